/* Stand-in server (see StubServer): the shake page's results. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ShakeApi
{
	static void register(final StubServer server)
	{
		server.route("/shake/Shake", p -> shake(server, p));
	}

	/** The shake action's next result in turn, with its card type; refused when it keeps none. */
	static String shake(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject stored = server.stored(p.getOrDefault("ActionID", ""));
		JSONArray results = stored == null ? null : stored.optJSONArray("_results");
		if (results == null || results.length() == 0)
			return StubServer.answer(false, "Nothing found", "Nothing to find by shaking here");
		JSONObject result;
		synchronized (stored)
		{
			int next = stored.optInt("_next");
			stored.put("_next", next + 1);
			result = new JSONObject(results.getJSONObject(next % results.length()).toString());
		}
		result.put("status", StubServer.status(true, "", "")).put("type", stored.getInt("_shakeType"));
		return result.put("items", server.actions(result.getJSONArray("items"))).toString();
	}
}
