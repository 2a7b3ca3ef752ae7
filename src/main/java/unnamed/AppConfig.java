/*
 * Parses the home configuration JSON into a status header, title, account flag, groups, actions
 * and banner. A missing groups array leaves groups empty, and a missing actions array gives an
 * empty list.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/** The app's home as the server configures it: groups, action icons, banner. */
public class AppConfig
{
	public static class Banner
	{
		public int backgroundColor;
		public long hideDelay;
		public String imageUrl;
		public ArrayList<ActionItem> actions;
	}

	public UiCallback status;
	public String title;
	public boolean hideAccount;
	public ArrayList<ItemGroup> groups = new ArrayList<ItemGroup>();
	public ArrayList<ActionItem> actions;
	/**
	 * Always non-null; without a "banner" key its fields stay 0, 0, null and null.
	 */
	public Banner banner = new Banner();

	public AppConfig(String text) throws JSONException
	{
		JSONObject json = new JSONObject(text);
		status = new UiCallback(json.optJSONObject("status"));
		title = json.optString("title");
		hideAccount = json.optBoolean("hideAccount");
		JSONArray array = json.optJSONArray("groups");
		if (array != null)
			for (int i = 0; i < array.length(); i++)
				groups.add(new ItemGroup(array.getJSONObject(i)));
		actions = ActionItem.parseList(json.optJSONArray("actions"));
		JSONObject banner = json.optJSONObject("banner");
		if (banner != null)
		{
			// A missing color gives opaque black; an unparseable string makes Color.parseColor
			// throw IllegalArgumentException.
			this.banner.backgroundColor = Color.parseColor(banner.optString("backgroundColor", "#000000"));
			// Falls back to 3000 when the key is absent.
			this.banner.hideDelay = banner.optLong("hideDelay", 3000);
			this.banner.imageUrl = banner.optString("imageUrl");
			this.banner.actions = ActionItem.parseList(banner.optJSONArray("actions"));
		}
	}
}
