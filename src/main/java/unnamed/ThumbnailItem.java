package unnamed;

import org.json.JSONObject;

/** A variant's thumbnail: its picture, its label and the action that opens the variant. */
public class ThumbnailItem
{
	public String imageUrl;
	public String label;
	public ActionItem action;

	public ThumbnailItem(JSONObject json)
	{
		imageUrl = json.optString("imageUrl");
		label = json.optString("label");
		action = CommodityDetail.action(json);
	}
}
