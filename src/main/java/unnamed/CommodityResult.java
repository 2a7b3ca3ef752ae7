package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A commodity page the server answers: its header and, in its detail, the commodity. */
public class CommodityResult
{
	public UiCallback page;
	public Detail detail;

	public static class Detail
	{
		public CommodityDetail info;
	}

	/** No page yet. */
	public CommodityResult()
	{
	}

	public CommodityResult(String text) throws JSONException
	{
		JSONObject json = new JSONObject(text);
		page = new UiCallback(json.optJSONObject("status"));
		detail = new Detail();
		detail.info = new CommodityDetail(json);
	}
}
