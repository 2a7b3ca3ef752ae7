package unnamed;

import org.json.JSONObject;

/** A picture of a form: its image and the source the image viewer shows for it. */
public class ImageEntry
{
	public String sourceId;
	public String imageUrl;

	public ImageEntry(JSONObject json)
	{
		sourceId = json.optString("sourceId");
		imageUrl = json.optString("image");
	}
}
