package unnamed;

import org.json.JSONObject;

/** A way to pay: 1 through the Alipay client, 2 at once. */
public class PayItem
{
	public int code;
	public String label;

	public PayItem(JSONObject json)
	{
		code = json.optInt("code");
		label = json.optString("label");
	}
}
