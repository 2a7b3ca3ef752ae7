/* Stand-in server (see StubServer): module pages and the search over their items. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

final class ModuleApi
{
	static void register(final StubServer server)
	{
		server.route("/module/Page", p -> page(server, p));
		server.route("/module/Search", p -> search(server, p));
	}

	/** The item with this id (of "moduleItems") as the app reads it, its action ids expanded. */
	static JSONObject item(StubServer server, String id) throws Exception
	{
		JSONObject item = new JSONObject(server.data.getJSONObject("moduleItems").getJSONObject(id).toString());
		return item.put("actions", server.actions(item.optJSONArray("actions")));
	}

	static String modulePage(String title, String message, JSONArray modules) throws Exception
	{
		return new JSONObject().put("status", StubServer.status(true, title, message)).put("pageType", 1).put("modules", modules).toString();
	}

	/** The action's "_modules", each module's item ids replaced by the items. */
	static String page(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject stored = server.stored(p.getOrDefault("ActionID", ""));
		if (stored == null || !stored.has("_modules"))
			return CoreApi.unknown(p.get("ActionID")).toString();
		JSONArray modules = new JSONArray(stored.getJSONArray("_modules").toString());
		for (int i = 0; i < modules.length(); i++)
		{
			JSONArray ids = modules.getJSONObject(i).optJSONArray("items");
			JSONArray items = new JSONArray();
			for (int j = 0; ids != null && j < ids.length(); j++)
				items.put(item(server, ids.getString(j)));
			modules.getJSONObject(i).put("items", items);
		}
		return modulePage(stored.optString("title"), "", modules);
	}

	/** The items whose title or detail holds the word (none for no word), as a page with one list. */
	static String search(StubServer server, Map<String, String> p) throws Exception
	{
		String word = p.getOrDefault("Word", "").trim().toLowerCase();
		JSONArray found = new JSONArray();
		JSONObject items = server.data.getJSONObject("moduleItems");
		for (Iterator<String> ids = items.keys(); ids.hasNext();)
		{
			String id = ids.next();
			JSONObject item = items.getJSONObject(id);
			if (word.length() > 0 && (item.optString("title") + " " + item.optString("detail")).toLowerCase().contains(word))
				found.put(item(server, id));
		}
		JSONObject list = new JSONObject().put("kind", 4).put("itemStyle", 8).put("dividerStyle", 2).put("imageSizeMode", 1).put("items", found);
		return modulePage("Search: " + word, word.length() == 0 ? "No words to search for" : found.length() + " found", new JSONArray().put(list));
	}
}
