/* Stand-in server (see StubServer): the web pages the app shows, their page logs and the files they link. */
package cn.zhui.stub;

import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

final class WebApi
{
	static void register(final StubServer server)
	{
		server.route("/web/*", p -> file(server, "pages", p, "text/html; charset=utf-8"));
		server.route("/download/*", p -> file(server, "downloads", p, "application/octet-stream"));
		server.route("/log/PageLog", p -> pageLog(server, p));
		server.route("/media/*", p -> media(server, p));
	}

	/** A kept text by its file name, or none. */
	static StubServer.Reply file(StubServer server, String key, Map<String, String> p, String type) throws Exception
	{
		String name = p.get("_path").substring(p.get("_path").lastIndexOf('/') + 1);
		String text = server.data.getJSONObject(key).optString(name, null);
		return text == null ? null : new StubServer.Reply(type, text.getBytes(StandardCharsets.UTF_8), 200);
	}

	/** Records a shown page. */
	static String pageLog(StubServer server, Map<String, String> p) throws Exception
	{
		if (p.getOrDefault("Url", "").isEmpty())
			return StubServer.answer(false, "Not logged", "No page");
		synchronized (server)
		{
			server.data.getJSONArray("pageLogs").put(new JSONObject().put("url", p.get("Url")).put("logType", p.get("LogType")).put("login", p.get("LoginStr")));
		}
		return StubServer.answer(true, "Logged", "");
	}

	/** A silent WAV (8 kHz, 8 bit, mono) as long as `media` keeps for its name, in seconds. */
	static StubServer.Reply media(StubServer server, Map<String, String> p) throws Exception
	{
		String name = p.get("_path").substring(p.get("_path").lastIndexOf('/') + 1);
		int seconds = server.data.getJSONObject("media").optInt(name);
		if (seconds <= 0)
			return null;
		ByteBuffer wav = ByteBuffer.allocate(44 + 8000 * seconds).order(ByteOrder.LITTLE_ENDIAN);
		wav.put("RIFF".getBytes()).putInt(36 + 8000 * seconds).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1);
		wav.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000 * seconds);
		while (wav.hasRemaining())
			wav.put((byte) 0x80);
		return new StubServer.Reply("audio/wav", wav.array(), 200);
	}
}
