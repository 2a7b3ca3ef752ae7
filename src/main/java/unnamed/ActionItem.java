/*
 * Holds one server action, built empty, from a URL request or from its JSON. parseList turns a
 * JSON array into actions in order and gives an empty list for null. copy makes a field-by-field
 * duplicate, and toParamString writes the identifying ids as query parameters.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One action the server offers: what it opens (actionType, pageType) and with which ids. */
public class ActionItem implements Serializable
{
	/**
	 * Fixed so a serialized action, such as one put into an Intent extra, reads back under this
	 * class.
	 */
	private static final long serialVersionUID = 1L;

	public int actionType;
	public int taskFlag;
	public int pageType;
	public int closeAction;
	public int uiControl;
	public int viewMode;
	/**
	 * The empty-string defaults keep string fields non-null even for the no-argument constructor,
	 * so toParamString and startsWith checks work on such items.
	 */
	public String actionId = "";
	public String zid = "";
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String iconUrl = "";
	public String imageSource = "";
	public String description = "";
	public boolean keepHistory;
	public boolean extraFlag;
	public boolean isDefault;

	public ActionItem()
	{
	}

	/** An action that opens the page at the request's URL. */
	public ActionItem(UrlRequest request)
	{
		actionType = 10;
		pageType = request.pageType;
		sourceId = request.url;
	}

	public ActionItem(JSONObject json)
	{
		// Each opt call gives 0, "" or false for a missing key, so absent fields keep a usable
		// default.
		actionType = json.optInt("actionType");
		taskFlag = json.optInt("taskFlag");
		pageType = json.optInt("pageType");
		closeAction = json.optInt("closeAction");
		uiControl = json.optInt("uiControl");
		viewMode = json.optInt("viewMode");
		actionId = json.optString("actionId");
		zid = json.optString("zid");
		sourceId = json.optString("sourceId");
		actionParam = json.optString("actionParam");
		title = json.optString("title");
		iconUrl = json.optString("iconUrl");
		imageSource = json.optString("imageSource");
		description = json.optString("description");
		keepHistory = json.optBoolean("keepHistory");
		extraFlag = json.optBoolean("extraFlag");
		isDefault = json.optBoolean("isDefault");
	}

	public static ArrayList<ActionItem> parseList(JSONArray array)
	{
		ArrayList<ActionItem> list = new ArrayList<ActionItem>();
		if (array != null)
			for (int i = 0; i < array.length(); i++)
				list.add(new ActionItem(array.optJSONObject(i)));
		return list;
	}

	/**
	 * Strings are immutable, so sharing them keeps the copy independent of this item.
	 */
	public ActionItem copy()
	{
		ActionItem item = new ActionItem();
		item.actionType = actionType;
		item.taskFlag = taskFlag;
		item.pageType = pageType;
		item.closeAction = closeAction;
		item.uiControl = uiControl;
		item.viewMode = viewMode;
		item.actionId = actionId;
		item.zid = zid;
		item.sourceId = sourceId;
		item.actionParam = actionParam;
		item.title = title;
		item.iconUrl = iconUrl;
		item.imageSource = imageSource;
		item.description = description;
		item.keepHistory = keepHistory;
		item.extraFlag = extraFlag;
		item.isDefault = isDefault;
		return item;
	}

	/** The ids that name this action to the server, as query parameters. */
	public String toParamString()
	{
		// actionParam is appended raw, so it must already be encoded and start with "&". For
		// example, actionId "a b" and sourceId "/x" give "&ActionID=a+b&ZID=&SourceID=%2Fx".
		return "&ActionID=" + AppUtil.encode(actionId) + "&ZID=" + AppUtil.encode(zid) + "&SourceID=" + AppUtil.encode(sourceId) + actionParam;
	}
}
