package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The server's result header: whether it worked, what to say, and the actions it offers. */
public class UiCallback implements Serializable
{
	private static final long serialVersionUID = 1L;

	public boolean success;
	public String title = "";
	public String message = "";
	public String returnCode = "";
	public int status;
	public boolean noRetry;
	public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

	public UiCallback()
	{
	}

	public UiCallback(JSONObject json)
	{
		if (json == null)
			return;
		success = json.optBoolean("success");
		title = json.optString("title");
		message = json.optString("message");
		returnCode = json.optString("returnCode");
		status = json.optInt("status");
		noRetry = json.optBoolean("noRetry");
		actions = ActionItem.parseList(json.optJSONArray("actions"));
	}

	/** The "status" header of a server answer. */
	public static UiCallback parse(String text) throws org.json.JSONException
	{
		return new UiCallback(new JSONObject(text).optJSONObject("status"));
	}
}
