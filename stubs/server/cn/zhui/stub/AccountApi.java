/* Stand-in server (see StubServer): users' registration, login and account changes, kept in server.users. */
package cn.zhui.stub;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

final class AccountApi
{
	static void register(final StubServer server)
	{
		server.route("/passport/UserLogin", p -> login(server, p));
		server.route("/passport/UserReg", p -> registerUser(server, p));
		server.route("/passport/ChangeUserName", p -> change(server, p, "username", "UserName"));
		server.route("/passport/ChangePassword", p -> change(server, p, "password", "PassWord"));
	}

	/** The login string of the user with this name, or null. */
	static String loginOf(StubServer server, String name)
	{
		for (Map.Entry<String, JSONObject> user : server.users.entrySet())
			if (user.getValue().optString("username").equals(name))
				return user.getKey();
		return null;
	}

	static String withLogin(String title, String login) throws Exception
	{
		return new JSONObject().put("status", StubServer.status(true, title, "")).put("data", login).toString();
	}

	static String login(StubServer server, Map<String, String> p) throws Exception
	{
		String login = loginOf(server, p.getOrDefault("u", ""));
		if (login == null || !server.users.get(login).optString("password").equals(p.get("p")))
			return StubServer.answer(false, "Login failed", "Wrong user name or password");
		return withLogin("Logged in", login);
	}

	static String registerUser(StubServer server, Map<String, String> p) throws Exception
	{
		String name = p.getOrDefault("UserName", "").trim();
		String password = p.getOrDefault("PassWord", "");
		if (name.isEmpty() || password.isEmpty())
			return StubServer.answer(false, "Registration failed", "A user name and a password are required");
		synchronized (server.users)
		{
			if (loginOf(server, name) != null)
				return StubServer.answer(false, "Registration failed", "The user name " + name + " is taken");
			String login = UUID.randomUUID().toString();
			server.users.put(login, new JSONObject().put("username", name).put("password", password).put("device", p.getOrDefault("DevID", ""))
					.put("phone", p.getOrDefault("UserPhone", "")).put("email", p.getOrDefault("UserEmail", "")));
			return withLogin("Registered", login);
		}
	}

	/** Changes the logged-in user's name (when not taken) or password (when the old one is given). */
	static String change(StubServer server, Map<String, String> p, String field, String param) throws Exception
	{
		JSONObject user = server.users.get(p.getOrDefault("LoginStr", ""));
		String value = p.getOrDefault(param, "").trim();
		if (user == null)
			return StubServer.answer(false, "Not changed", "Please log in first");
		if (value.isEmpty())
			return StubServer.answer(false, "Not changed", param + " is required");
		synchronized (server.users)
		{
			if (field.equals("username") && loginOf(server, value) != null)
				return StubServer.answer(false, "Not changed", "The user name " + value + " is taken");
			if (field.equals("password") && !user.optString("password").equals(p.get("OldPassWord")))
				return StubServer.answer(false, "Not changed", "The old password is wrong");
			user.put(field, value);
		}
		return StubServer.answer(true, "Changed", "Changed");
	}
}
