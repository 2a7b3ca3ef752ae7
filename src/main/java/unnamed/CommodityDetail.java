/*
 * Parses a commodity's detail JSON into four parts plus thumbnails. part substitutes an empty
 * object for a missing section, so product, shop, extra and promo are never null. The nested
 * constructors share the static action and button helpers, which build an ActionItem or a Button
 * only when that key holds an object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A commodity as its detail page shows it: the product, its shop, an extra button, a promotion and
 * the thumbnails of its variants. Missing texts are empty, missing actions and buttons null.
 */
public class CommodityDetail
{
	public Product product;
	public Shop shop;
	public Extra extra;
	public Promo promo;
	public ArrayList<ThumbnailItem> thumbnails = new ArrayList<ThumbnailItem>();

	public CommodityDetail(JSONObject json)
	{
		// With no "product" key, this gives a Product with empty texts, no pictures, a null action
		// and a null button.
		product = new Product(part(json, "product"));
		shop = new Shop(part(json, "shop"));
		extra = new Extra(part(json, "extra"));
		promo = new Promo(part(json, "promo"));
		JSONArray list = json.optJSONArray("thumbnails");
		// The null check in the condition lets a missing "thumbnails" key leave the list empty.
		for (int i = 0; list != null && i < list.length(); i++)
			thumbnails.add(new ThumbnailItem(list.optJSONObject(i)));
	}

	private static JSONObject part(JSONObject json, String name)
	{
		JSONObject part = json.optJSONObject(name);
		return part == null ? new JSONObject() : part;
	}

	/**
	 * Package-private and static so the nested part classes can all read their own "action" the
	 * same way.
	 */
	static ActionItem action(JSONObject json)
	{
		JSONObject action = json.optJSONObject("action");
		return action == null ? null : new ActionItem(action);
	}

	static Button button(JSONObject json)
	{
		JSONObject button = json.optJSONObject("button");
		return button == null ? null : new Button(button);
	}

	/** A button's look: style 0-2, or the style-0 look and no action when disabled. */
	public static class Button
	{
		/**
		 * Both flags are false when the key is absent, so a button without "visible" starts
		 * hidden.
		 */
		public boolean visible;
		public boolean disabled;
		public int style;
		public String text;

		Button(JSONObject json)
		{
			visible = json.optBoolean("visible");
			disabled = json.optBoolean("disabled");
			style = json.optInt("style");
			text = json.optString("text");
		}
	}

	public static class Product
	{
		public String title;
		public String subtitle;
		public String price;
		public String originalPrice;
		public String discount;
		public String sales;
		public String note;
		public String[] pictures;
		public ActionItem action;
		public Button button;

		Product(JSONObject json)
		{
			title = json.optString("title");
			subtitle = json.optString("subtitle");
			price = json.optString("price");
			originalPrice = json.optString("originalPrice");
			discount = json.optString("discount");
			sales = json.optString("sales");
			note = json.optString("note");
			JSONArray list = json.optJSONArray("pictures");
			// An absent "pictures" key gives a zero-length array, never null, and the loop then
			// runs zero times.
			pictures = new String[list == null ? 0 : list.length()];
			for (int i = 0; i < pictures.length; i++)
				pictures[i] = list.optString(i);
			action = action(json);
			button = button(json);
		}
	}

	public static class Shop
	{
		public String name;
		public String info;
		public String detail;
		public ActionItem action;

		Shop(JSONObject json)
		{
			name = json.optString("name");
			info = json.optString("info");
			detail = json.optString("detail");
			action = action(json);
		}
	}

	public static class Extra
	{
		public ActionItem action;
		public Button button;

		Extra(JSONObject json)
		{
			action = action(json);
			button = button(json);
		}
	}

	/** A promotion: its text, image and icon (a bundled drawable's name, else a URL). */
	public static class Promo
	{
		public String text;
		public String imageUrl;
		public String icon;
		public ActionItem action;

		Promo(JSONObject json)
		{
			text = json.optString("text");
			imageUrl = json.optString("imageUrl");
			icon = json.optString("icon");
			action = action(json);
		}
	}
}
