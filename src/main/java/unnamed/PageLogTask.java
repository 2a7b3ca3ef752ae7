/*
 * Reports a shown page's URL and log type to the server's page log on a new thread. The answer is
 * dropped, and a failure is only logged.
 */
package unnamed;

import android.content.Context;

/** Tells the server that a page was shown, in the background. */
final class PageLogTask implements Runnable
{
	private final Context context;
	private final String url;
	private final int logType;

	PageLogTask(Context context, String url, int logType)
	{
		this.context = context;
		this.url = url;
		this.logType = logType;
	}

	void start(Object[] params)
	{
		// params plays no part; each call starts a fresh thread running this task.
		new Thread(this).start();
	}

	public void run()
	{
		try
		{
			// The page URL is encoded because it travels inside a query parameter.
			HttpUtil.request(context, ServerConfig.getServerUrl(context, "/log/PageLog." + ServerConfig.extension + "?Url=" + AppUtil.encode(url) + "&LogType=" + logType) + ServerConfig.getCommonParams(context), 0, true, true);
		}
		catch (Exception e)
		{
			AppUtil.log("PageLogTask", String.valueOf(e));
		}
	}
}
