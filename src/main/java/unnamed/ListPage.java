package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a grid, gallery or map page: its header, its nav items and its items. */
public class ListPage
{
	public UiCallback status;
	public ArrayList<ActionItem> navItems;
	public ArrayList<MapItem> mapItems;
	public ArrayList<ImageItem> imageItems;

	public ListPage(String text) throws org.json.JSONException
	{
		JSONObject json = new JSONObject(text);
		status = new UiCallback(json.optJSONObject("status"));
		navItems = ActionItem.parseList(json.optJSONArray("navItems"));
		mapItems = MapItem.parseList(json.optJSONArray("mapItems"));
		imageItems = ImageItem.parseList(json.optJSONArray("imageItems"));
	}
}
