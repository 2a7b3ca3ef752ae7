/*
 * doInBackground fetches the image bytes uncached and writes them to the app's external pictures
 * directory, returning the file or null. onPostExecute then shows a failure toast, or a dialog
 * with the saved path. That dialog's view button opens the picture through an activity-based or a
 * context-based listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client2170928.ImageViewerActivity;
import cn.zhui.client2170928.R;

/** Downloads the picture of a source id into the pictures folder and says where it is. */
public final class ImageLoadTask extends AsyncTask
{
	private final Context context;
	private final String sourceId;

	public ImageLoadTask(Context context, String sourceId)
	{
		this.context = context;
		this.sourceId = sourceId;
	}

	@Override
	protected Object doInBackground(Object[] params)
	{
		try
		{
			// The bytes are written as received under a .png name, whatever format the server
			// sent.
			byte[] data = HttpUtil.fetch(ImageViewerActivity.getImageUrl(context, sourceId), true);
			File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), sourceId + ".png");
			FileOutputStream out = new FileOutputStream(file);
			out.write(data);
			out.close();
			return file;
		}
		catch (Exception e)
		{
			// Any failure, network or file, returns null so onPostExecute shows the toast.
			AppUtil.log("ImageLoadTask", String.valueOf(e));
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result)
	{
		if (result == null)
		{
			Toast.makeText(context, R.string.pic_save_failed, Toast.LENGTH_LONG).show();
			return;
		}
		DialogInterface.OnClickListener view;
		// The listener is picked by context kind, since the two listener classes take an Activity
		// or a plain Context.
		if (context instanceof Activity)
			view = new OpenImageViewerActivityListener((Activity) context, sourceId);
		else
			view = new OpenImageViewerContextListener(context, sourceId);
		// The negative button has a null listener, so it only closes the dialog.
		new AlertDialog.Builder(context).setTitle(R.string.loadpic).setMessage(context.getString(R.string.pic_saved, ((File) result).getPath()))
				.setPositiveButton(R.string.view_pic, view).setNegativeButton(R.string.ok, null).show();
	}
}
