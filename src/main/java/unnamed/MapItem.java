/*
 * Parses a place from server JSON: its texts, its actions and an optional location block that
 * fills the nested Location. A missing key becomes an empty string through optString. Without a
 * location block, every Location field keeps its empty default.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A place of a list, grid or map page: what it shows, its actions, and where it is. */
public class MapItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	/** Where the place is, and its card: picture, name, address, description, phone. */
	public static class Location implements Serializable
	{
		private static final long serialVersionUID = 1L;

		/**
		 * An empty string, not null, means no value. MapLoadTask keeps only items whose latitude
		 * and longitude are both non-empty.
		 */
		public String latitude = "";
		public String longitude = "";
		public String title = "";
		public String image = "";
		public String name = "";
		public String address = "";
		public String description = "";
		public String phone = "";
	}

	public static class Info implements Serializable
	{
		private static final long serialVersionUID = 1L;

		public Location location = new Location();
	}

	public String title;
	public String text;
	public String image;
	public ArrayList<ActionItem> actions;
	public Info info = new Info();

	public static ArrayList<MapItem> parseList(JSONArray array)
	{
		ArrayList<MapItem> list = new ArrayList<MapItem>();
		// A null array gives an empty list, because the null check sits in the loop condition.
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new MapItem(array.optJSONObject(i)));
		return list;
	}

	public MapItem(JSONObject json)
	{
		title = json.optString("title");
		text = json.optString("text");
		image = json.optString("image");
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		JSONObject location = json.optJSONObject("location");
		// Without a location object, the fields below stay as empty strings.
		if (location != null)
		{
			Location l = info.location;
			l.latitude = location.optString("latitude");
			l.longitude = location.optString("longitude");
			// The location title falls back to the item's title, which is why title is read first.
			l.title = location.optString("title", title);
			l.image = location.optString("image");
			l.name = location.optString("name");
			l.address = location.optString("address");
			l.description = location.optString("description");
			l.phone = location.optString("phone");
		}
	}
}
