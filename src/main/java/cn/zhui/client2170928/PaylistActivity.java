/*
 * Fetches the pay options for the current action from the server's PayList page, using the
 * action's own parameters as the query. It then reads the answer's status, payInfo and payList
 * array and shows them in a ListView through PaylistAdapter. The progress dialog field has no
 * other use here; it is reached only through the two static accessors.
 */
package cn.zhui.client2170928;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.AppUtil;
import unnamed.PayItem;
import unnamed.PaylistAdapter;
import unnamed.ServerConfig;
import unnamed.UiCallback;

/** The ways to pay for the started action's order, as the server lists them. */
public class PaylistActivity extends BaseActivity
{
	public ArrayList payList = new ArrayList();
	/** What the server needs to make the order. */
	public String payInfo;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The query string is the action's parameters as toParamString renders them, after a path
		// whose extension comes from ServerConfig.
		fetchData("/pay/PayList." + ServerConfig.extension + "?" + actionItem.toParamString(), null);
	}

	/** Shows the pay list that the server answered. */
	@Override
	public void openPage(String json)
	{
		// A parse failure is only logged, and the list view below is still shown, holding whatever
		// items were added before the failure.
		try
		{
			JSONObject page = new JSONObject(json);
			bindData(new UiCallback(page.optJSONObject("status")));
			payInfo = page.optString("payInfo");
			JSONArray list = page.optJSONArray("payList");
			// A missing payList array leaves the list empty instead of failing; entries are
			// appended in server order.
			for (int i = 0; list != null && i < list.length(); i++)
				payList.add(new PayItem(list.getJSONObject(i)));
		}
		catch (Exception e)
		{
			AppUtil.log("PaylistActivity", String.valueOf(e));
		}
		ListView listView = new ListView(this);
		listView.setAdapter(new PaylistAdapter(this, this));
		showContent(listView);
	}

	public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog)
	{
		activity.progressDialog = dialog;
	}

	public static ProgressDialog getProgressDialog(PaylistActivity activity)
	{
		return activity.progressDialog;
	}
}
