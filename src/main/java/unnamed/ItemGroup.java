package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A named group of actions on the home screen. */
public class ItemGroup implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String title;
	public ArrayList<ActionItem> items;

	public ItemGroup(JSONObject json)
	{
		title = json.optString("title");
		items = ActionItem.parseList(json.optJSONArray("items"));
	}
}
