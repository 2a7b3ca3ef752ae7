/* Stand-in server (see StubServer): the items of grid, gallery and map pages, a page at a time. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ItemsApi
{
	static void register(final StubServer server)
	{
		server.route("/items/Page", p -> page(server, p));
	}

	/**
	 * The action's items under the item drilled into (ItemID, none: the top; at the top only those of
	 * the nav item chosen, NavID) with the keyword in their title, page Page of PageSize (6 when 0).
	 */
	static String page(StubServer server, Map<String, String> p) throws Exception
	{
		String id = p.getOrDefault("ActionID", "");
		JSONObject stored = server.stored(id);
		if (stored == null || !(stored.has("_mapItems") || stored.has("_imageItems")))
			return CoreApi.unknown(id).toString();
		String parent = p.getOrDefault("ItemID", "");
		if (!parent.isEmpty() && !has(stored.optJSONArray("_mapItems"), parent) && !has(stored.optJSONArray("_imageItems"), parent))
			return new JSONObject().put("status", StubServer.status(false, "Not found", "No item " + parent)).toString();
		int size = Integer.parseInt(p.getOrDefault("PageSize", "0"));
		size = size > 0 ? size : 6;
		int from = (Math.max(1, Integer.parseInt(p.getOrDefault("Page", "1"))) - 1) * size;
		JSONObject answer = new JSONObject().put("status", StubServer.status(true, stored.optString("title"), ""));
		answer.put("navItems", server.actions(stored.optJSONArray("_nav")));
		for (String key : new String[] {"mapItems", "imageItems"})
		{
			JSONArray all = stored.optJSONArray("_" + key);
			JSONArray found = new JSONArray();
			for (int i = 0; all != null && i < all.length(); i++)
			{
				JSONObject item = all.getJSONObject(i);
				if (item.optString("_parent").equals(parent) && item.optString("title").contains(p.getOrDefault("Keyword", ""))
						&& (!parent.isEmpty() || p.getOrDefault("NavID", "").isEmpty() || item.optString("_nav").equals(p.get("NavID"))))
					found.put(item);
			}
			JSONArray list = new JSONArray();
			for (int i = from; i < found.length() && i < from + size; i++)
			{
				JSONObject item = new JSONObject(found.getJSONObject(i).toString());
				item.remove("_parent");
				item.remove("_nav");
				if (item.has("actions"))
					item.put("actions", server.actions(item.getJSONArray("actions")));
				list.put(item);
			}
			answer.put(key, list);
		}
		return answer.toString();
	}

	static boolean has(JSONArray items, String id) throws Exception
	{
		for (int i = 0; items != null && i < items.length(); i++)
			if (items.getJSONObject(i).optString("id").equals(id))
				return true;
		return false;
	}
}
