package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form the server answers: its header, its actions (the submit first), its data for a refresh
 * and its fields (a JSON array, see ActionView).
 */
public class ShareResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	public UiCallback status;
	public ArrayList<ActionItem> items;
	public String data;
	public String fields;

	public ShareResult(String text) throws JSONException
	{
		JSONObject json = new JSONObject(text);
		status = new UiCallback(json.optJSONObject("status"));
		items = ActionItem.parseList(json.optJSONArray("items"));
		data = json.optString("data");
		fields = json.has("fields") ? json.getJSONArray("fields").toString() : "[]";
	}
}
