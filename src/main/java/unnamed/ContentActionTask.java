package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;

import cn.zhui.client2170928.BaseActivity;

/** Requests a content page and opens it in the page host. */
public class ContentActionTask extends ActionTask
{
	public ContentActionTask(Context context, ActionItem item, ActionOption[] options, String param, int fromType, DialogRequest dialogRequest, ProgressDialog progress, Runnable onDone)
	{
		super(context, item, options, param, fromType, dialogRequest, progress, onDone);
	}

	@Override
	protected String getPath()
	{
		return "/action/Content";
	}

	@Override
	protected void onAnswer(String text) throws Exception
	{
		UiCallback status = UiCallback.parse(text);
		if (!status.success)
		{
			ActionLauncher.runOnUi((Activity) context, status.message, status);
			return;
		}
		Intent intent = new Intent(context, BaseActivity.class);
		intent.putExtra("ActionItem", item);
		intent.putExtra("InnerItem", dialogRequest);
		intent.putExtra("PageData", text);
		context.startActivity(intent);
	}
}
