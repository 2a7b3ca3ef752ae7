/*
 * Parses a shake answer into its card type, its action list and three cards: header, footer and
 * secondary. A missing "detail" or card object is replaced by an empty JSON object. Every card
 * therefore exists, and each of its fields holds optString's empty string or optBoolean's false
 * instead of null.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** A shake's result: the card type, the actions it offers and what its card shows. */
public class ShakeResult
{
	public int type;
	public ArrayList<ActionItem> items;
	public Detail detail;

	public ShakeResult(JSONObject json)
	{
		// optInt yields 0 when "type" is absent.
		type = json.optInt("type");
		items = ActionItem.parseList(json.optJSONArray("items"));
		detail = new Detail(json.optJSONObject("detail"));
	}

	public static class Detail
	{
		public Card header;
		public Card footer;
		public Card secondary;

		Detail(JSONObject json)
		{
			if (json == null)
				json = new JSONObject();
			header = new Card(json.optJSONObject("header"));
			footer = new Card(json.optJSONObject("footer"));
			secondary = new Card(json.optJSONObject("secondary"));
		}
	}

	/** What one card shows; each card type reads its own fields. */
	public static class Card
	{
		public String imageUrl;
		public String title;
		public String subtitle;
		public String label;
		public String value;
		public String iconUrl;
		public String extra;
		public boolean flag;

		Card(JSONObject json)
		{
			if (json == null)
				json = new JSONObject();
			imageUrl = json.optString("imageUrl");
			title = json.optString("title");
			subtitle = json.optString("subtitle");
			label = json.optString("label");
			value = json.optString("value");
			iconUrl = json.optString("iconUrl");
			extra = json.optString("extra");
			flag = json.optBoolean("flag");
		}
	}
}
