package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** The server's answer to the update check: a newer version and where to download it, or why not. */
public class UpdateInfo
{
	/** status is true when a newer version is out; the message says why not otherwise. */
	public static class Result
	{
		public boolean status;
		public String message;
	}

	public Result response = new Result();
	public String version;
	public String publishTime;
	public String downloadUrl;

	public UpdateInfo(String text) throws JSONException
	{
		JSONObject json = new JSONObject(text);
		UiCallback header = new UiCallback(json.optJSONObject("status"));
		response.status = header.success;
		response.message = header.message;
		version = json.optString("version");
		publishTime = json.optString("publishTime");
		downloadUrl = json.optString("downloadUrl");
	}
}
