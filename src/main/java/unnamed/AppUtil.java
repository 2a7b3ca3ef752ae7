package unnamed;

import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

public final class AppUtil
{
	public static void log(String tag, String message)
	{
		Log.d(tag, String.valueOf(message));
	}

	public static String encode(String value)
	{
		try
		{
			return URLEncoder.encode(value == null ? "" : value, "UTF-8");
		}
		catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * The image's URL on the server (a relative one is taken from the server's address), asking
	 * for width x height when both are given.
	 */
	public static String getSizedImageUrl(Context context, String url, int width, int height)
	{
		if (url == null || url.length() == 0)
			return url;
		if (!url.startsWith("http://") && !url.startsWith("https://"))
			url = ServerConfig.getServerUrl(context, url.startsWith("/") ? url : "/" + url);
		if (width > 0 && height > 0)
			url = url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
		return url;
	}

	/** Requests one page of the list that the query names: pageSize entries at pageIndex (from 1). */
	public static ListModel requestList(Context context, String query, String keyword, int pageIndex, int pageSize, String category) throws Exception
	{
		String url = ServerConfig.getServerUrl(context, "/list/Page." + ServerConfig.extension + "?" + query + "&Keyword=" + encode(keyword) + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&Category=" + encode(category)) + ServerConfig.getCommonParams(context);
		return new ListModel(new org.json.JSONObject(HttpUtil.request(context, url, 1, true, false)));
	}
}
