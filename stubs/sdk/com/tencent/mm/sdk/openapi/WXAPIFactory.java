/* Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi), which no registry serves under this package: only the members the app calls. */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public final class WXAPIFactory
{
	static final String PACKAGE = "com.tencent.mm";
	static final String ACTION_SEND = "com.tencent.mm.sdk.openapi.SEND";

	public static IWXAPI createWXAPI(final Context context, final String appId)
	{
		return new IWXAPI()
		{
			public boolean isWXAppInstalled()
			{
				try
				{
					context.getPackageManager().getPackageInfo(PACKAGE, 0);
					return true;
				}
				catch (PackageManager.NameNotFoundException e)
				{
					return false;
				}
			}

			public boolean registerApp(String id)
			{
				return isWXAppInstalled();
			}

			/** Hands the message to the WeChat app as a broadcast that it receives. */
			public boolean sendReq(SendMessageToWX.Req req)
			{
				if (!isWXAppInstalled())
					return false;
				Intent intent = new Intent(ACTION_SEND);
				intent.setPackage(PACKAGE);
				intent.putExtra("appId", appId);
				intent.putExtra("transaction", req.transaction);
				intent.putExtra("scene", req.scene);
				intent.putExtra("title", req.message.title);
				intent.putExtra("description", req.message.description);
				intent.putExtra("thumbData", req.message.thumbData);
				intent.putExtra("webpageUrl", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
				context.sendBroadcast(intent);
				return true;
			}
		};
	}
}
