/*
 * Starts a payment for the tapped row of the payment list, branching on the item's code. For code
 * 1 it first scans the installed packages for one name. If it finds that package it runs a
 * PaymentTask; if not, it shows a download progress dialog and downloads an APK to the cache
 * directory on a background thread. For code 2 it shows a paying dialog on the activity and runs
 * the PaymentTask directly, and other codes do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.pm.PackageInfo;
import android.view.View;

import cn.zhui.client2170928.PaylistActivity;
import cn.zhui.client2170928.R;

import java.util.List;

final class PaylistItemClickListener
	implements View.OnClickListener
{
	private PaylistAdapter adapter;
	private int position;

	PaylistItemClickListener(PaylistAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View view)
	{
		switch (((PayItem)this.adapter.items.get(this.position)).code) {
		case 1:
			// The Alipay client has to be installed first; download it when missing
			ApkInstaller installer = new ApkInstaller(this.adapter.activity);
			// Flags 0 asks for basic package info only; the loop compares names case-insensitively
			// and stops at the first match.
			List<PackageInfo> packages = installer.context.getPackageManager().getInstalledPackages(0);
			boolean installed = false;
			for (int j = 0; j < packages.size(); j++) {
				if (!packages.get(j).packageName.equalsIgnoreCase("com.alipay.android.app"))
					continue;
				installed = true;
				break;
			}
			
			if (!installed) {
				// The file path is fixed as temp.apk under the app cache directory.
				String apkPath = installer.context.getCacheDir().getAbsolutePath() + "/temp.apk";
				installer.progress = AppUtil.showProgress(installer.context, null, installer.context.getString(R.string.pay_downloading), false);
				// The download runs off the UI thread, and the progress dialog is kept on the
				// installer rather than on the activity.
				new Thread(new ApkDownloader(installer, apkPath)).start();
			}
			// No payment starts on this click when the package was missing.
			if (installed)
				new PaymentTask(this.adapter.activity, this.adapter.activity.payInfo, this.adapter.context, ((PayItem)this.adapter.items.get(this.position)).code).execute();
			
			break;
		case 2:
			// Code 2 shows a paying dialog stored on the activity before the task runs; code 1
			// shows none.
			PaylistActivity.setProgressDialog(this.adapter.activity, ProgressDialog.show(this.adapter.activity, "", this.adapter.activity.getString(R.string.pay_paying)));
			new PaymentTask(this.adapter.activity, this.adapter.activity.payInfo, this.adapter.context, ((PayItem)this.adapter.items.get(this.position)).code).execute();
			break;
		default:
			break;
		}
	}
}
