/*
 * Parses a module page entry from JSON: its texts, image URL, target and actions. Target and Info
 * form a chain: a target may carry info, and an info may carry a banner Info of its own, parsed
 * recursively.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An entry of a module page with its actions. */
public class MenuItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String title;
	public String detail;
	public String date;
	public String imageUrl;
	public Target target;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public MenuItem(JSONObject json)
	{
		title = json.optString("title");
		detail = json.optString("detail");
		date = json.optString("date");
		imageUrl = json.optString("imageUrl");
		// A target is always made. When the key is missing, its type stays 0 and its info stays
		// null.
		target = new Target(json.optJSONObject("target"));
		actions = ActionItem.parseList(json.optJSONArray("actions"));
	}

	/** What the item stands for; of type 2 it is another item whose images it can show. */
	public static class Target implements Serializable
	{
		private static final long serialVersionUID = 1L;

		public int type;
		public Info info;

		Target(JSONObject json)
		{
			if (json == null)
				return;
			type = json.optInt("type");
			// Info is built only when the key exists; otherwise it stays null.
			if (json.has("info"))
				info = new Info(json.optJSONObject("info"));
		}
	}

	public static class Info implements Serializable
	{
		private static final long serialVersionUID = 1L;

		public String imageUrl;
		public Info banner;

		Info(JSONObject json)
		{
			imageUrl = json.optString("imageUrl");
			// The recursion ends at the first Info that has no banner key.
			if (json.has("banner"))
				banner = new Info(json.optJSONObject("banner"));
		}
	}
}
