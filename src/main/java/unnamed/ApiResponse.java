package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to a login or a registration: its header and the login it hands out. */
public class ApiResponse
{
	public UiCallback status;
	public String data;

	public ApiResponse(String text) throws JSONException
	{
		JSONObject json = new JSONObject(text);
		status = new UiCallback(json.optJSONObject("status"));
		data = json.optString("data");
	}
}
