/*
 * display first records the URL the view wants, then serves a cached bitmap, or shows the default
 * and loads the URL on a two-thread pool. The bitmap cache is static, so every loader shares it,
 * and it is guarded by locking on it. The pending map belongs to one loader and holds its views as
 * weak keys.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images into views off the UI thread, showing a default image meanwhile. */
public class ImageLoader
{
	private static final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler handler = new Handler(Looper.getMainLooper());

	public void display(final Context context, final String url, final ImageView view, Bitmap defaultImage, int width, int height, String cacheName, int flags)
	{
		// Recording the URL first lets a late load tell whether the view has since been given
		// another URL.
		pending.put(view, url);
		synchronized (cache)
		{
			if (cache.containsKey(url))
			{
				view.setImageBitmap(cache.get(url));
				return;
			}
		}
		if (defaultImage != null)
			view.setImageBitmap(defaultImage);
		// A null or empty URL leaves just the default image, if any.
		if (url == null || url.length() == 0)
			return;
		executor.execute(new Runnable()
		{
			public void run()
			{
				try
				{
					final Bitmap bitmap = HttpUtil.getBitmap(context, url);
					synchronized (cache)
					{
						cache.put(url, bitmap);
					}
					handler.post(new Runnable()
					{
						public void run()
						{
							// A view that was given another URL meanwhile is left alone, so a
							// reused view does not get this older image.
							if (url.equals(pending.get(view)))
								view.setImageBitmap(bitmap);
						}
					});
				}
				catch (Exception e)
				{
					AppUtil.log("ImageLoader", url + ": " + e);
				}
			}
		});
	}
}
