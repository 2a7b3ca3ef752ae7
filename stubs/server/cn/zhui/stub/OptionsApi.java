/* Stand-in server (see StubServer): the update check, and the push server: bound push ids and the queued messages. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

final class OptionsApi
{
	/** How long a push connection waits for a message before answering none. */
	static final long HOLD = 15000;

	static void register(final StubServer server)
	{
		server.route("/utility/Update", p -> update(server));
		server.route("/apns/Bind", p -> bind(server, p));
		server.route("/apns/Send", p -> send(server, p));
		server.route("/apns/CheckNew", p -> messages(server, p, false));
		server.route("/apns/Connect", p -> messages(server, p, true));
	}

	/** Whether dotted version a is after b. */
	static boolean newer(String a, String b)
	{
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++)
		{
			int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
			if (d != 0)
				return d > 0;
		}
		return false;
	}

	static String update(StubServer server) throws Exception
	{
		JSONObject update = server.data.getJSONObject("update");
		String app = update.getString("appVersion");
		if (!newer(update.getString("version"), app))
			return StubServer.answer(false, "No update", "You have the latest version (" + app + ").");
		String url = update.getString("downloadUrl");
		return new JSONObject().put("status", StubServer.status(true, "Update", "")).put("version", update.getString("version"))
				.put("publishTime", update.getString("publishTime")).put("downloadUrl", url.startsWith("/") ? server.url() + url : url).toString();
	}

	static String bind(StubServer server, Map<String, String> p) throws Exception
	{
		String token = p.getOrDefault("TOKEN", "");
		if (token.isEmpty())
			return StubServer.answer(false, "Not bound", "No push id");
		server.data.getJSONObject("bound").put(token, p.getOrDefault("LoginStr", ""));
		return StubServer.answer(true, "Bound", "");
	}

	/** Queues a message for every device. */
	static String send(StubServer server, Map<String, String> p) throws Exception
	{
		JSONArray messages = server.data.getJSONArray("messages");
		synchronized (messages)
		{
			JSONObject message = new JSONObject().put("id", messages.length() + 1).put("title", p.getOrDefault("Title", "")).put("text", p.getOrDefault("Text", ""));
			messages.put(message);
			messages.notifyAll();
			return new JSONObject().put("status", StubServer.status(true, "Sent", "")).put("id", message.getInt("id")).toString();
		}
	}

	/**
	 * The messages after Since. A push connection (hold) needs a bound push id and is held until
	 * there is one or HOLD has passed.
	 */
	static String messages(StubServer server, Map<String, String> p, boolean hold) throws Exception
	{
		if (hold && !server.data.getJSONObject("bound").has(p.getOrDefault("TOKEN", "")))
			return StubServer.answer(false, "Not bound", "Unknown push id");
		int since = Integer.parseInt(p.getOrDefault("Since", "0"));
		JSONArray messages = server.data.getJSONArray("messages");
		JSONArray after = new JSONArray();
		synchronized (messages)
		{
			long end = System.currentTimeMillis() + (hold ? HOLD : 0);
			while (messages.length() <= since && System.currentTimeMillis() < end)
				messages.wait(Math.max(1, end - System.currentTimeMillis()));
			for (int i = since; i < messages.length(); i++)
				after.put(messages.get(i));
		}
		return new JSONObject().put("status", StubServer.status(true, "", "")).put("messages", after).toString();
	}
}
