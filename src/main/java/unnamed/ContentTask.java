/*
 * Runs as a Runnable off the UI thread, so the config request blocks here while every view change
 * is posted to the host's handler. The host's latch holds the splash until the home is ready. It
 * is released here at once when the config has no banner image. Otherwise the wait lasts until the
 * latch is counted down elsewhere or 20 seconds pass. After that, the banner (if shown) and the
 * fade-out are posted.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2170928.main;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Loads the app's config on a worker thread, builds the home, waits for the banner image, shows
 * it, and fades the splash out; a failed load offers to load again.
 */
public final class ContentTask implements Runnable
{
	final main host;

	public ContentTask(main host)
	{
		this.host = host;
	}

	public final void run()
	{
		final AppConfig config;
		try
		{
			// One retry and no cache; a failed request or a failed parse of the answer both land
			// in the catch below.
			config = new AppConfig(HttpUtil.request(host, ServerConfig.getServerUrl(host, "/config/AppConfig." + ServerConfig.extension + "?") + ServerConfig.getCommonParams(host), 1, true, false));
		}
		catch (Exception e)
		{
			AppUtil.log("ContentTask", String.valueOf(e));
			main.setLoading(host, false);
			// On failure the splash is never faded. The retry dialog is posted instead and this
			// run ends.
			main.getHandler(host).post(new ContentLoader(this));
			return;
		}
		final CountDownLatch latch = host.newLatch();
		main.getHandler(host).post(new Runnable()
		{
			public void run()
			{
				host.showHome(config);
				if (config.banner.imageUrl != null && config.banner.imageUrl.length() > 0)
					new BitmapLoadTask(host, host, main.getBannerView(host), config.banner.actions).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) new String[] { AppUtil.getSizedImageUrl(host, config.banner.imageUrl, 0, 0) });
				else
					latch.countDown();
			}
		});
		try
		{
			// The wait can end on an interrupt or on the timeout; either way the splash still
			// fades below.
			latch.await(20, TimeUnit.SECONDS);
		}
		catch (InterruptedException e)
		{
		}
		if (main.isBannerShown(host))
			main.getHandler(host).post(new ShowBannerRunnable(this));
		main.getHandler(host).post(new FadeOutTask(host));
		main.setLoading(host, false);
	}
}
