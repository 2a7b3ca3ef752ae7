package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a list from the server: its header, its actions, its map or image items and where it is in the list. */
public class ListModel
{
	public static class Paging
	{
		/** How many pages the list has. */
		public int total;
		/** How many entries the list has. */
		public int count;
	}

	public UiCallback page;
	public ArrayList<ActionItem> actions;
	public ArrayList<MapItem> maps = new ArrayList<MapItem>();
	public ArrayList<ImageItem> images = new ArrayList<ImageItem>();
	public Paging paging = new Paging();

	/** An empty page, shown until the first one is loaded. */
	public ListModel()
	{
		page = new UiCallback();
		actions = new ArrayList<ActionItem>();
	}

	public ListModel(JSONObject json)
	{
		page = new UiCallback(json.optJSONObject("status"));
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		maps = MapItem.parseList(json.optJSONArray("maps"));
		images = ImageItem.parseList(json.optJSONArray("images"));
		JSONObject p = json.optJSONObject("paging");
		if (p != null)
		{
			paging.total = p.optInt("total");
			paging.count = p.optInt("count");
		}
	}
}
