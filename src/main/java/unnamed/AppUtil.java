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

	/**
	 * Loads a page of the request's items: the keyword searched for, the page (from 1), its size (0: the
	 * server's) and extra query parameters that start with "&".
	 */
	public static ListPage loadData(Context context, ListRequest request, String keyword, int page, int pageSize, String extra) throws Exception
	{
		String url = ServerConfig.getServerUrl(context, "/items/Page." + ServerConfig.extension + "?Page=" + page + "&PageSize=" + pageSize + "&ItemID=" + encode(request.itemId) + "&Keyword=" + encode(keyword) + extra + request.action.toParamString()) + ServerConfig.getCommonParams(context);
		return new ListPage(HttpUtil.request(context, url, 1, true, false));
	}
}
