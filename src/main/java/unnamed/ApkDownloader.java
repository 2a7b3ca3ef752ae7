/*
 * Fetches the installer bytes, writes them to apkPath and then posts the installer through a
 * handler. The installer's path is set only after the file is written, so a failure leaves it null
 * and the installer reports the error.
 */
package unnamed;

import android.os.Handler;

import java.io.FileOutputStream;

/** Downloads the Alipay client's installer from the server to a file, then lets the installer run. */
final class ApkDownloader implements Runnable
{
	private final ApkInstaller installer;
	private final String apkPath;
	/**
	 * Built in the constructor, so the installer runs on the thread that created this object, not
	 * the thread running run.
	 */
	private final Handler handler = new Handler();

	ApkDownloader(ApkInstaller installer, String apkPath)
	{
		this.installer = installer;
		this.apkPath = apkPath;
	}

	public final void run()
	{
		try
		{
			byte[] data = HttpUtil.fetch(ServerConfig.getServerUrl(installer.context, "/pay/Installer." + ServerConfig.extension + "?") + ServerConfig.getCommonParams(installer.context), true);
			FileOutputStream out = new FileOutputStream(apkPath);
			out.write(data);
			out.close();
			installer.apkPath = apkPath;
		}
		catch (Exception e)
		{
			AppUtil.log("ApkDownloader", String.valueOf(e));
		}
		// Posted on both success and failure, so the installer always dismisses its progress
		// dialog.
		handler.post(installer);
	}
}
