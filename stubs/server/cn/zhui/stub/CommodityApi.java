/* Stand-in server (see StubServer): commodity detail pages, each variant a commodity of its own. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class CommodityApi
{
	static void register(final StubServer server)
	{
		server.route("/commodity/Detail", p -> detail(server, p));
	}

	/**
	 * The commodity `ItemID` of "commodities": its parts with their action ids expanded, a promo icon
	 * path made a URL of this server, and a thumbnail for each of its `variants` that opens it with
	 * the commodity's `opener` action pointed at the variant.
	 */
	static String detail(StubServer server, Map<String, String> p) throws Exception
	{
		String id = p.getOrDefault("ItemID", "");
		JSONObject commodities = server.data.getJSONObject("commodities");
		if (!commodities.has(id))
			return StubServer.answer(false, "Not found", "No commodity " + id);
		JSONObject stored = commodities.getJSONObject(id);
		JSONObject page = new JSONObject().put("status", StubServer.status(true, stored.getJSONObject("product").getString("title"), ""));
		for (String part : new String[] { "product", "shop", "extra", "promo" })
		{
			JSONObject copy = new JSONObject(stored.optJSONObject(part) == null ? "{}" : stored.getJSONObject(part).toString());
			if (copy.has("action"))
				copy.put("action", server.action(copy.getString("action")));
			if (copy.optString("icon").startsWith("/"))
				copy.put("icon", server.url() + copy.getString("icon"));
			page.put(part, copy);
		}
		JSONArray thumbnails = new JSONArray();
		JSONArray variants = stored.optJSONArray("variants");
		for (int i = 0; variants != null && i < variants.length(); i++)
		{
			JSONObject variant = commodities.getJSONObject(variants.getString(i)).getJSONObject("product");
			JSONObject open = server.action(stored.getString("opener")).put("title", variant.getString("title")).put("sourceId", variants.getString(i));
			thumbnails.put(new JSONObject().put("imageUrl", variant.getJSONArray("pictures").getString(0)).put("label", variant.getString("price")).put("action", open));
		}
		return page.put("thumbnails", thumbnails).toString();
	}
}
