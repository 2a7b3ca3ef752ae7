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

	public BitmapLoadTask(main m, Context c, ImageView v, ArrayList f)
	{
		super();
		activity = m;
		context = c;
		imageView = v;
		items = f;
	}
	
	private Bitmap loadBitmap(String as[])
	{
		Bitmap bitmap = null;
		try
		{
			String s = as[0];
			// Cache file name is "ZHUI_ICONCACHE_" plus the hash of the URL plus ".png", kept in
			// the app's private files.
			String s1 = "ZHUI_ICONCACHE_" + ResourceUtil.hash(s) + ".png";
			if(activity.getFileStreamPath(s1).exists())
			{
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(s1).getAbsolutePath());
			} else
			{
				Bitmap bitmap1 = HttpUtil.getBitmap(context, s);
				int i = bitmap1.getHeight();
				int j = bitmap1.getWidth();
				// Scales to 60% of display width and keeps the aspect ratio: a 480px display and a
				// 200x100 source give 288x144.
				int k = (60 * activity.getWindowManager().getDefaultDisplay().getWidth()) / 100;
				int l = (i * k) / j;
				bitmap = Bitmap.createScaledBitmap(bitmap1, k, l, true);
				bitmap1.recycle();
				FileOutputStream fileoutputstream = activity.openFileOutput(s1, 0);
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
						activity.deleteFile(s1);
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
