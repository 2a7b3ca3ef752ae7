package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.net.URLEncoder;

import cn.zhui.client2170928.HtmlModeActivity;
import cn.zhui.client2170928.MediaPlayerActivity;
import cn.zhui.client2170928.PhoneGap;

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

	public static android.app.ProgressDialog showProgress(Context context, String title, String message, boolean cancelable)
	{
		return android.app.ProgressDialog.show(context, title, message, true, cancelable);
	}

	/**
	 * The app's link router (README, "Link forms"): "actionitems:<n>" launches action n, the
	 * app's screen forms open their screen with the URL after the colon (one starting with "/" is
	 * on the server), "actiongroup:<n>" is handed back to the caller, and any other link loads in
	 * the web view.
	 */
	public static UriParam handleUri(Activity activity, String url)
	{
		UriParam param = new UriParam();
		String scheme = url.indexOf(':') < 0 ? "" : url.substring(0, url.indexOf(':')).toLowerCase();
		param.value = url.substring(url.indexOf(':') + 1);
		Class screen = null;
		if (scheme.equals("actionitems"))
		{
			param.type = UriType.ACTIONITEMS;
			ActionLauncher.loadItem(activity, Long.parseLong(param.value));
		}
		else if (scheme.equals("actiongroup"))
			param.type = UriType.ACTIONGROUP;
		else if (scheme.equals("htmlmode"))
		{
			param.type = UriType.HTMLMODE;
			screen = HtmlModeActivity.class;
		}
		else if (scheme.equals("phonegap"))
		{
			param.type = UriType.PHONEGAP;
			screen = PhoneGap.class;
		}
		else if (scheme.equals("media"))
		{
			param.type = UriType.MEDIA;
			screen = MediaPlayerActivity.class;
		}
		else
		{
			param.type = UriType.WEB;
			param.value = url;
			param.openInWebView = true;
		}
		if (screen != null)
		{
			if (param.value.startsWith("/"))
				param.value = ServerConfig.getServerUrl(activity, param.value);
			activity.startActivity(new Intent(activity, screen).putExtra("Url", param.value));
		}
		return param;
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

	/** Requests one page of the list that the query names: pageSize entries at pageIndex (from 1). */
	public static ListModel requestList(Context context, String query, String keyword, int pageIndex, int pageSize, String category) throws Exception
	{
		String url = ServerConfig.getServerUrl(context, "/list/Page." + ServerConfig.extension + "?" + query + "&Keyword=" + encode(keyword) + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + "&Category=" + encode(category)) + ServerConfig.getCommonParams(context);
		return new ListModel(new org.json.JSONObject(HttpUtil.request(context, url, 1, true, false)));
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
