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
	 * Requests the commodity page of the item at the URL (the item, its category and the page
	 * number sent) and reads it.
	 */
	public static CommodityResult request(Context context, String url, String id, String keyword, String category, int page, int sort, String latitude, String longitude, int status, UrlRequest request, boolean noCache) throws Exception
	{
		return new CommodityResult(HttpUtil.request(context, url + "&ItemID=" + encode(id) + "&Category=" + encode(category) + "&Page=" + page + ServerConfig.getCommonParams(context), 1, noCache, false));
	}
}
