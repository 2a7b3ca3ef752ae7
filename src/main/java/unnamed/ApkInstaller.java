package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

import cn.zhui.client2170928.R;

/**
 * Hands a downloaded installer to the package installer; runs on the UI thread once ApkDownloader
 * is done.
 */
final class ApkInstaller implements Runnable
{
	final Context context;
	ProgressDialog progress;
	/** The downloaded file, null when the download failed. */
	String apkPath;

	ApkInstaller(Context context)
	{
		this.context = context;
	}

	public final void run()
	{
		progress.dismiss();
		if (apkPath == null)
		{
			Toast.makeText(context, R.string.network_error, Toast.LENGTH_LONG).show();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
