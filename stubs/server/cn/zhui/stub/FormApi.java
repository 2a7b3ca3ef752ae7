/* Stand-in server (see StubServer): the forms that form actions (actionType 3) open. */
package cn.zhui.stub;

import org.json.JSONObject;

import java.util.Map;

final class FormApi
{
	static void register(final StubServer server)
	{
		server.route("/action/Form", p -> form(server, p));
	}

	/** The action's `_form`: its fields, its items (the submit first) and its data, as a form page. */
	static String form(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject stored = server.stored(p.getOrDefault("ActionID", ""));
		if (stored == null || !stored.has("_form"))
			return CoreApi.unknown(p.get("ActionID")).toString();
		JSONObject form = stored.getJSONObject("_form");
		JSONObject page = new JSONObject().put("status", StubServer.status(true, stored.optString("title"), "")).put("pageType", 3);
		page.put("fields", form.getJSONArray("fields")).put("items", server.actions(form.getJSONArray("items")));
		return page.put("data", form.optString("data")).toString();
	}
}
