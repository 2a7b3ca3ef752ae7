package unnamed;

import org.json.JSONException;

/** What the server answers to a sent action. */
public class ActionResult
{
	public UiCallback response;

	public ActionResult(String text) throws JSONException
	{
		response = UiCallback.parse(text);
	}
}
