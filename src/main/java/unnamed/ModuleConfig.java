/*
 * Reads a module's display settings from JSON. A missing number or flag becomes 0 or false, and a
 * missing string becomes empty.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/** A module's settings on a module page: its kind and how it shows its items. */
public class ModuleConfig
{
	public int kind;
	public String title;
	/** The layout a sized content module shows. */
	public String layout;
	public int columns;
	public int imageRatio;
	public int imageSizeMode;
	public boolean hideTitle;
	public int itemStyle;
	public int dividerStyle;
	public int displayMode;
	public int alignment;
	public int textColor;
	public int selectedTextColor;
	public String searchUrl;

	public ModuleConfig(JSONObject json)
	{
		kind = json.optInt("kind");
		title = json.optString("title");
		layout = json.optString("layout");
		columns = json.optInt("columns");
		imageRatio = json.optInt("imageRatio");
		imageSizeMode = json.optInt("imageSizeMode");
		hideTitle = json.optBoolean("hideTitle");
		itemStyle = json.optInt("itemStyle");
		dividerStyle = json.optInt("dividerStyle");
		displayMode = json.optInt("displayMode");
		alignment = json.optInt("alignment");
		// A missing color falls back to #333333 for text and #FF6600 for selected text. A value
		// Color.parseColor cannot read throws IllegalArgumentException out of the constructor.
		textColor = Color.parseColor(json.optString("textColor", "#333333"));
		selectedTextColor = Color.parseColor(json.optString("selectedTextColor", "#FF6600"));
		searchUrl = json.optString("searchUrl");
	}
}
