/*
 * In the background, asks the server to make an order from the pay info and code, then hands its
 * orderInfo to the Alipay SDK. The outcome becomes a message: the server's failure message, paid
 * or unpaid text with the order id, or the network error. On the UI thread, the activity's
 * progress dialog is dismissed and that message is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.alipay.android.app.sdk.AliPay;

import org.json.JSONObject;

import cn.zhui.client2170928.PaylistActivity;
import cn.zhui.client2170928.R;

/**
 * Asks the server for an order of the pay info, hands it to the payment service and tells the user
 * whether it was paid.
 */
final class PaymentTask extends AsyncTask
{
	private final PaylistActivity activity;
	private final String payInfo;
	private final Context context;
	private final int code;

	PaymentTask(PaylistActivity activity, String payInfo, Context context, int code)
	{
		this.activity = activity;
		this.payInfo = payInfo;
		this.context = context;
		this.code = code;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		try
		{
			// PayInfo is URL-encoded; the code is appended as a plain number.
			JSONObject order = new JSONObject(HttpUtil.request(context, ServerConfig.getServerUrl(context, "/pay/Order." + ServerConfig.extension + "?PayInfo=" + AppUtil.encode(payInfo) + "&PayCode=" + code) + ServerConfig.getCommonParams(context), 1, true, false));
			UiCallback status = new UiCallback(order.optJSONObject("status"));
			if (!status.success)
				return status.message;
			// The payment service answers "resultStatus={9000};..." for a paid order.
			String result = new AliPay(activity).pay(order.optString("orderInfo"));
			// Any result without the 9000 marker counts as unpaid. The orderId fills the string's
			// placeholder.
			return context.getString(result.indexOf("resultStatus={9000}") >= 0 ? R.string.pay_paid : R.string.pay_unpaid, order.optString("orderId"));
		}
		catch (Exception e)
		{
			AppUtil.log("PaymentTask", String.valueOf(e));
			// Any exception, from the network, JSON parsing or the SDK, ends as the network error
			// message.
			return context.getString(R.string.network_error);
		}
	}

	@Override
	protected final void onPostExecute(Object message)
	{
		// The dialog comes from the activity and may be null.
		ProgressDialog progress = PaylistActivity.getProgressDialog(activity);
		if (progress != null)
			progress.dismiss();
		new AlertDialog.Builder(activity).setMessage((String) message).setPositiveButton(R.string.ok, null).show();
	}
}
