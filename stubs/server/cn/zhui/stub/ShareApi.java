/* Stand-in server (see StubServer): shares of an item, each answered with a form that sends it. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class ShareApi
{
	static void register(final StubServer server)
	{
		server.route("/content/share2aiidnew", p -> share(server, p));
	}

	/**
	 * Records a share of the item (an action) to a target the server takes (its "shareTargets") and
	 * answers the form that sends it; an unknown item or target is refused.
	 */
	static String share(StubServer server, Map<String, String> p) throws Exception
	{
		String id = StubServer.parse(p.getOrDefault("ActionItem", "")).getOrDefault("ActionID", "");
		String target = server.data.getJSONObject("shareTargets").optString(p.getOrDefault("sharetype", ""));
		if (server.stored(id) == null)
			return StubServer.answer(false, "Not shared", "There is no item " + id + " to share.");
		if (target.isEmpty())
			return StubServer.answer(false, "Not shared", "This item can't be shared there.");
		JSONArray shares = server.data.optJSONArray("shares");
		if (shares == null)
			server.data.put("shares", shares = new JSONArray());
		String title = p.getOrDefault("title", "");
		synchronized (shares)
		{
			shares.put(new JSONObject().put("item", id).put("target", target).put("title", title).put("image", p.getOrDefault("imgurl", "")).put("description", p.getOrDefault("description", "")));
		}
		JSONArray fields = new JSONArray().put(new JSONObject().put("type", "text").put("name", "Text").put("title", "Say something").put("value", title));
		if (!p.getOrDefault("imgurl", "").isEmpty())
			fields.put(new JSONObject().put("type", "image").put("image", p.get("imgurl")).put("sourceId", id));
		JSONObject send = server.action("share-send").put("title", "Share to " + target).put("actionParam", "&ShareID=" + shares.length());
		JSONObject page = new JSONObject().put("status", StubServer.status(true, "Share to " + target, "")).put("pageType", 3);
		return page.put("fields", fields).put("items", new JSONArray().put(send)).put("data", "").toString();
	}
}
