package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2170928.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads a banner bitmap from a per-URL file cache or the network, shows it, and always counts down
 * the latch.
 */
public final class BitmapLoadTask extends AsyncTask {
	private ImageView imageView;
	private Context context;
	ArrayList items;
	final main activity;
	
	@Override
	protected final Object doInBackground(Object aobj[])
	{
		return loadBitmap((String[])aobj);
	}

	@Override
	protected final void onPostExecute(Object aobj)
	{
		Bitmap bitmap = (Bitmap)aobj;
		if(bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			imageView.setOnClickListener(new BitmapClickListener(this));
			main.setBannerShown(activity, true);
		}
		main.getLatch(activity).countDown();
	}

	public BitmapLoadTask(main activity, Context context, ImageView imageView, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	
	private Bitmap loadBitmap(String as[])
	{
		Bitmap bitmap = null;
		try
		{
			String url = as[0];
			// Cache file name is "ZHUI_ICONCACHE_" plus the hash of the URL plus ".png", kept in
			// the app's private files.
			String cacheName = "ZHUI_ICONCACHE_" + ResourceUtil.hash(url) + ".png";
			if(activity.getFileStreamPath(cacheName).exists())
			{
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(cacheName).getAbsolutePath());
			} else
			{
				Bitmap source = HttpUtil.getBitmap(context, url);
				int height = source.getHeight();
				int width = source.getWidth();
				// Scales to 60% of display width and keeps the aspect ratio: a 480px display and a
				// 200x100 source give 288x144.
				int scaledWidth = (60 * activity.getWindowManager().getDefaultDisplay().getWidth()) / 100;
				int scaledHeight = (height * scaledWidth) / width;
				bitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
				source.recycle();
				FileOutputStream fileoutputstream = activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
				boolean written = false;
				try
				{
					written = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileoutputstream);
				}
				finally
				{
					fileoutputstream.close();
					// A partly written file would be read as the cache on later runs.
					if(!written)
						activity.deleteFile(cacheName);
				}
			}
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
			// Any failure returns null, so the view keeps its image and listener.
			bitmap = null;
		}
		return bitmap;
	}
}
