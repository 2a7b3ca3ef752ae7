package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a grid, gallery or map page: its header, its nav items and its items. */
public class ListPage
{
	public UiCallback status;
	public ArrayList<ActionItem> navItems;
	public ArrayList<MapItem> mapItems = new ArrayList<MapItem>();
	public ArrayList<ImageItem> imageItems = new ArrayList<ImageItem>();

	public ListPage(String text) throws org.json.JSONException
	{
		JSONObject json = new JSONObject(text);
		status = new UiCallback(json.optJSONObject("status"));
		navItems = ActionItem.parseList(json.optJSONArray("navItems"));
		JSONArray list = json.optJSONArray("mapItems");
		for (int i = 0; list != null && i < list.length(); i++)
			mapItems.add(new MapItem(list.getJSONObject(i)));
		list = json.optJSONArray("imageItems");
		for (int i = 0; list != null && i < list.length(); i++)
			imageItems.add(new ImageItem(list.getJSONObject(i)));
	}
}
