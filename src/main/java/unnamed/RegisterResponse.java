package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to a device registration: the login it made. */
public class RegisterResponse
{
	public UiCallback status;
	public String loginStr;
	public String username;
	public String password;

	public RegisterResponse(String text) throws JSONException
	{
		JSONObject json = new JSONObject(text);
		status = new UiCallback(json.optJSONObject("status"));
		loginStr = json.optString("loginStr");
		username = json.optString("username");
		password = json.optString("password");
	}
}
