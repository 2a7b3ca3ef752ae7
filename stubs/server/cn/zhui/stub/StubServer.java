/*
 * Stand-in for the app maker's server, which can't be had: a small HTTP server that answers the
 * app's requests from its own data (stubs/server/data.json) and what it is sent. stubs/README.md
 * lists its endpoints and the JSON it speaks.
 */
package cn.zhui.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer
{
	/** Answers one request: a String is sent as JSON, a Reply as it is. */
	public interface Route
	{
		Object handle(Map<String, String> params) throws Exception;
	}

	public static final class Reply
	{
		final String type;
		final byte[] body;
		final int code;

		public Reply(String type, byte[] body, int code)
		{
			this.type = type;
			this.body = body;
			this.code = code;
		}
	}

	public final JSONObject data;
	/** Registered users by their login string. */
	public final Map<String, JSONObject> users = new java.util.concurrent.ConcurrentHashMap<String, JSONObject>();
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final HttpServer http;

	public StubServer(int port) throws Exception
	{
		File folder = new File(System.getProperty("stub.data", "stubs/server"));
		data = read(new File(folder, "data.json"));
		File[] parts = folder.listFiles();
		java.util.Arrays.sort(parts);
		for (File part : parts)
			if (part.getName().startsWith("data-") && part.getName().endsWith(".json"))
				merge(read(part));
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.setExecutor(Executors.newFixedThreadPool(4));
		http.createContext("/", this::serve);
		CoreApi.register(this);
		PhotoApi.register(this);
		ShakeApi.register(this);
		PayApi.register(this);
		WebApi.register(this);
		ItemsApi.register(this);
		ListApi.register(this);
		ModuleApi.register(this);
		FormApi.register(this);
		ShareApi.register(this);
		CommodityApi.register(this);
		AccountApi.register(this);
		OptionsApi.register(this);
	}

	private static JSONObject read(File file) throws Exception
	{
		return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
	}

	/**
	 * Takes in a part of the data (data-*.json): its actions join the others, its "home" ids join
	 * the home's actions, and its other keys are added as they are.
	 */
	private void merge(JSONObject part) throws Exception
	{
		for (java.util.Iterator<String> keys = part.keys(); keys.hasNext();)
		{
			String key = keys.next();
			if (key.equals("actions"))
				for (java.util.Iterator<String> ids = part.getJSONObject(key).keys(); ids.hasNext();)
				{
					String id = ids.next();
					data.getJSONObject("actions").put(id, part.getJSONObject(key).get(id));
				}
			else if (key.equals("home"))
				for (int i = 0; i < part.getJSONArray(key).length(); i++)
					data.getJSONObject("app").getJSONArray("actions").put(part.getJSONArray(key).get(i));
			else
				data.put(key, part.get(key));
		}
	}

	public static StubServer start(int port) throws Exception
	{
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public void stop()
	{
		http.stop(0);
	}

	public String url()
	{
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** Routes are named by path without the page extension, e.g. "/action/Task". */
	public void route(String path, Route route)
	{
		routes.put(path, route);
	}

	private void serve(HttpExchange exchange)
	{
		Reply reply;
		try
		{
			String path = exchange.getRequestURI().getPath();
			Route route = routes.get(path.replaceFirst("\\.aspx$", ""));
			if (route == null && path.lastIndexOf('/') > 0)
				route = routes.get(path.substring(0, path.lastIndexOf('/')) + "/*");
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			params.put("_path", path);
			if ("POST".equals(exchange.getRequestMethod()))
				params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
			Object answer = route == null ? null : route.handle(params);
			if (answer == null)
				reply = new Reply("text/plain", ("no such page: " + path).getBytes(StandardCharsets.UTF_8), 404);
			else if (answer instanceof Reply)
				reply = (Reply) answer;
			else
				reply = new Reply("application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8), 200);
		}
		catch (Exception e)
		{
			reply = new Reply("text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8), 500);
		}
		try
		{
			exchange.getResponseHeaders().set("Content-Type", reply.type);
			exchange.sendResponseHeaders(reply.code, reply.body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply.body);
			out.close();
		}
		catch (Exception e)
		{
			exchange.close();
		}
	}

	static Map<String, String> parse(String query) throws Exception
	{
		Map<String, String> params = new HashMap<String, String>();
		if (query == null)
			return params;
		for (String pair : query.split("&"))
		{
			if (pair.length() == 0)
				continue;
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
			params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return params;
	}

	/** A result header. */
	public static JSONObject status(boolean success, String title, String message) throws Exception
	{
		return new JSONObject().put("success", success).put("title", title).put("message", message);
	}

	/** The answer with only a header. */
	public static String answer(boolean success, String title, String message) throws Exception
	{
		return new JSONObject().put("status", status(success, title, message)).toString();
	}

	/** The action with this id as the app reads it, without the server's own keys. */
	public JSONObject action(String id) throws Exception
	{
		JSONObject stored = stored(id);
		if (stored == null)
			return null;
		JSONObject action = new JSONObject();
		for (java.util.Iterator<String> keys = stored.keys(); keys.hasNext();)
		{
			String key = keys.next();
			if (!key.startsWith("_"))
				action.put(key, stored.get(key));
		}
		return action.put("actionId", id);
	}

	/** The actions with these ids. */
	public JSONArray actions(JSONArray ids) throws Exception
	{
		JSONArray list = new JSONArray();
		for (int i = 0; ids != null && i < ids.length(); i++)
			list.put(action(ids.getString(i)));
		return list;
	}

	/** The server's own keys (those starting with "_") of the action with this id. */
	public JSONObject stored(String id) throws Exception
	{
		return data.getJSONObject("actions").optJSONObject(id);
	}

	public static void main(String[] args) throws Exception
	{
		System.setProperty("java.awt.headless", "true");
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8170);
		System.out.println("stand-in server at " + server.url());
	}
}
