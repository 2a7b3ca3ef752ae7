package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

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
		showPage(text);
	}

	/** Shows the answered page: in a new page host. */
	protected void showPage(String text)
	{
		openPage("PageData", text);
	}
}
