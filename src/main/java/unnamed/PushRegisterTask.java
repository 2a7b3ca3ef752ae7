/*
 * Registers for push messages according to the pushtype string resource. The token in main.tsid
 * and a sent flag are kept through main.getSpUtil(), so the bind request is repeated only when it
 * was never sent or the token has changed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2170928.CheckNewService;
import cn.zhui.client2170928.R;
import cn.zhui.client2170928.main;
import cn.zhui.push.TuisongService;

public final class PushRegisterTask implements Runnable
{
	private Context context;

	public PushRegisterTask(Context c)
	{
		this.context = c;
	}
	/**
	 * The pushtype string decides the path: "socket" binds the token and runs
	 * TuisongService, and "http" runs CheckNewService.
	 */
	public final void run()
	{
		try
		{
			AppUtil.log("PushRegisterTask", "mSPUtil.getBoolean(haveSend) = " + main.getSpUtil().getBoolean("haveSend"));
			AppUtil.log("PushRegisterTask", "mSPUtil.getString(TSID) = " + main.getSpUtil().getString("TSID"));
			AppUtil.log("PushRegisterTask", "TSID = " + main.tsid);
			// Binds only for "socket", and only when haveSend is false or the stored TSID differs
			// from main.tsid.
			if (((!main.getSpUtil().getBoolean("haveSend")) || (!main.getSpUtil().getString("TSID").equals(main.tsid))) && (this.context.getString(R.string.pushtype).equals("socket")))
			{
				AppUtil.log("PushRegisterTask", "sendToken");
				String url = ServerConfig.getServerUrl(this.context, "") + "/apns/Bind." + ServerConfig.extension + "?TOKEN=" + main.tsid + ServerConfig.getCommonParams(this.context);
				new HttpRequestTask(HttpUtil.request(this.context, url, 0, false, true));
				// Written after the request call, so a throw there skips these writes.
				main.getSpUtil().putString("TSID", main.tsid);
				main.getSpUtil().putBoolean("haveSend", true);
			}
			// Each service is started only when main.isServiceRunning reports that it is not
			// already running.
			if ((this.context.getString(R.string.pushtype).equals("http")) && (!main.isServiceRunning(this.context, "cn.zhui.client2170928.CheckNewService")))
				this.context.startService(new Intent(this.context, CheckNewService.class));

			if ((this.context.getString(R.string.pushtype).equals("socket")) && (!main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")))
				this.context.startService(new Intent(this.context, TuisongService.class));
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Clearing TSID and haveSend makes the next run with a "socket" pushtype send the bind
			// again.
			main.getSpUtil().putString("TSID", "");
			main.getSpUtil().putBoolean("haveSend", false);
		}
	}
}
