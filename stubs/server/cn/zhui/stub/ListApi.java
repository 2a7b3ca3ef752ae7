/* Stand-in server (see StubServer): the lists that list pages show, served a page at a time. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ListApi
{
	static void register(final StubServer server)
	{
		server.route("/list/Page", p -> page(server, p));
	}

	/**
	 * PageSize entries at PageIndex (from 1) of the list the action names, their action ids expanded, with the page
	 * and entry counts.
	 */
	static String page(StubServer server, Map<String, String> p) throws Exception
	{
		String id = p.getOrDefault("ActionID", "");
		JSONObject stored = server.stored(id);
		JSONObject list = stored == null ? null : server.data.getJSONObject("listData").optJSONObject(stored.optString("_items"));
		if (list == null)
			return StubServer.answer(false, "Not found", "No list " + id);
		String key = list.has("maps") ? "maps" : "images";
		JSONArray items = list.getJSONArray(key);
		int size = Integer.parseInt(p.getOrDefault("PageSize", "50"));
		int index = Integer.parseInt(p.getOrDefault("PageIndex", "1"));
		int pages = Math.max(1, (items.length() + size - 1) / size);
		if (index < 1 || index > pages)
			return StubServer.answer(false, "Not found", "No page " + index);
		JSONArray page = new JSONArray();
		for (int i = (index - 1) * size; i < Math.min(items.length(), index * size); i++)
		{
			JSONObject item = items.getJSONObject(i);
			page.put(new JSONObject(item.toString()).put("actions", server.actions(item.optJSONArray("actions"))));
		}
		JSONObject answer = new JSONObject().put("status", StubServer.status(true, stored.optString("title"), ""));
		answer.put("actions", server.actions(stored.optJSONArray("_actions"))).put(key, page);
		return answer.put("paging", new JSONObject().put("total", pages).put("count", items.length())).toString();
	}
}
