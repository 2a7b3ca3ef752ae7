/* Stand-in server (see StubServer): the app's config, device registration, actions and images. */
package cn.zhui.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

final class CoreApi
{
	static void register(final StubServer server)
	{
		server.route("/config/AppConfig", p -> config(server));
		server.route("/passport/UserRegAuto", p -> registerDevice(server, p));
		server.route("/action/Task", p -> task(server, p));
		server.route("/action/List", p -> list(server, p));
		server.route("/action/Content", p -> page(server, p, "_page"));
		server.route("/action/Submit", p -> submit(server, p));
		server.route("/action/Item", p -> item(server, p));
		server.route("/image/*", p -> image(p));
	}

	static String config(StubServer server) throws Exception
	{
		JSONObject app = server.data.getJSONObject("app");
		JSONObject answer = new JSONObject().put("status", StubServer.status(true, "", ""));
		answer.put("title", app.getString("title")).put("hideAccount", app.optBoolean("hideAccount"));
		answer.put("actions", server.actions(app.getJSONArray("actions")));
		JSONArray groups = new JSONArray();
		JSONArray stored = app.getJSONArray("groups");
		for (int i = 0; i < stored.length(); i++)
			groups.put(new JSONObject().put("title", stored.getJSONObject(i).getString("title")).put("items", server.actions(stored.getJSONObject(i).getJSONArray("items"))));
		answer.put("groups", groups);
		JSONObject banner = new JSONObject(app.getJSONObject("banner").toString());
		banner.put("actions", server.actions(banner.getJSONArray("actions")));
		return answer.put("banner", banner).toString();
	}

	/** Makes a user for the device, with a generated name and password. */
	static String registerDevice(StubServer server, Map<String, String> p) throws Exception
	{
		String device = p.getOrDefault("DevID", "");
		if (device.isEmpty())
			return StubServer.answer(false, "Registration failed", "No device id");
		String name = p.getOrDefault("DevName", "device") + (server.users.size() + 1);
		String password = UUID.randomUUID().toString().substring(0, 8);
		String login = UUID.randomUUID().toString();
		server.users.put(login, new JSONObject().put("username", name).put("password", password).put("device", device));
		return new JSONObject().put("status", StubServer.status(true, "Registered", "")).put("loginStr", login).put("username", name).put("password", password).toString();
	}

	static JSONObject unknown(String id) throws Exception
	{
		return new JSONObject().put("status", StubServer.status(false, "Not found", "No action " + id));
	}

	/** A task's result: its header and the actions it offers. */
	static String task(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject stored = server.stored(p.getOrDefault("ActionID", ""));
		if (stored == null || !stored.has("_result"))
			return unknown(p.get("ActionID")).toString();
		JSONObject result = stored.getJSONObject("_result");
		JSONObject status = StubServer.status(result.optBoolean("success", true), result.optString("title"), result.optString("message"));
		status.put("returnCode", result.optString("message")).put("actions", server.actions(result.optJSONArray("actions")));
		return new JSONObject().put("status", status).toString();
	}

	static String list(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject stored = server.stored(p.getOrDefault("ActionID", ""));
		if (stored == null || !stored.has("_list"))
			return unknown(p.get("ActionID")).toString();
		return new JSONObject().put("status", StubServer.status(true, stored.optString("title"), "")).put("actions", server.actions(stored.getJSONArray("_list"))).toString();
	}

	/** A page kept with the action under this key, with a header. */
	static String page(StubServer server, Map<String, String> p, String key) throws Exception
	{
		JSONObject stored = server.stored(p.getOrDefault("ActionID", ""));
		if (stored == null || !stored.has(key))
			return unknown(p.get("ActionID")).toString();
		JSONObject page = new JSONObject(stored.getJSONObject(key).toString());
		return page.put("status", StubServer.status(true, stored.optString("title"), "")).toString();
	}

	/** Takes a sent action: every value it requires must be given. */
	static String submit(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject stored = server.stored(p.getOrDefault("ActionID", ""));
		if (stored == null)
			return unknown(p.get("ActionID")).toString();
		JSONArray required = stored.optJSONArray("_required");
		for (int i = 0; required != null && i < required.length(); i++)
			if (p.getOrDefault(required.getString(i), "").trim().isEmpty())
			{
				JSONObject status = StubServer.status(false, "Not sent", required.getString(i) + " is required");
				return new JSONObject().put("status", status.put("returnCode", required.getString(i) + " is required")).toString();
			}
		JSONObject status = StubServer.status(true, "Sent", "Sent: " + stored.optString("title"));
		status.put("returnCode", "Sent: " + stored.optString("title")).put("actions", server.actions(stored.optJSONArray("_answer")));
		return new JSONObject().put("status", status).toString();
	}

	static String item(StubServer server, Map<String, String> p) throws Exception
	{
		JSONObject action = server.action(p.getOrDefault("ItemID", ""));
		if (action == null)
			return unknown(p.get("ItemID")).toString();
		return new JSONObject().put("status", StubServer.status(true, "", "")).put("item", action).toString();
	}

	/** A solid picture in a colour of its name, w x h (64 x 64 when not given). */
	static StubServer.Reply image(Map<String, String> p) throws Exception
	{
		String name = p.get("_path");
		int w = Integer.parseInt(p.getOrDefault("w", "64"));
		int h = Integer.parseInt(p.getOrDefault("h", "64"));
		BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.5f, 0.85f)));
		g.fillRect(0, 0, w, h);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return new StubServer.Reply("image/png", out.toByteArray(), 200);
	}
}
