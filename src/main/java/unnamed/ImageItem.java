package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A picture of a list, grid or gallery page; its id names what it drills down to. */
public class ImageItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String title;
	public String image;

	public ImageItem(JSONObject json)
	{
		id = json.optString("id");
		title = json.optString("title");
		image = json.optString("image");
	}
}
