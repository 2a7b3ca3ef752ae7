package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A picture of a list, grid or gallery page; its id names what it drills down to. */
public class ImageItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String id;
	public String title;
	public String image;

	public static ArrayList<ImageItem> parseList(JSONArray array)
	{
		ArrayList<ImageItem> list = new ArrayList<ImageItem>();
		for (int i = 0; array != null && i < array.length(); i++)
			list.add(new ImageItem(array.optJSONObject(i)));
		return list;
	}

	public ImageItem(JSONObject json)
	{
		id = json.optString("id");
		title = json.optString("title");
		image = json.optString("image");
	}
}
