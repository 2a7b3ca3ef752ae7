/*
 * Asks for one page of a form by appending Page to the parameter string. The answer opens in the
 * page host, or the server's failure message is shown.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/** Requests a page of a form and opens it in the page host, as ShareTask does. */
public class PagedActionTask extends ActionTask
{
	public PagedActionTask(Context context, ActionItem item, ActionOption[] options, String param, int page, int fromType, DialogRequest dialogRequest, ProgressDialog progress, Runnable onDone)
	{
		// With param "A=1" and page 2, the task sends "A=1&Page=2".
		super(context, item, options, param + "&Page=" + page, fromType, dialogRequest, progress, onDone);
	}

	@Override
	protected String getPath()
	{
		return "/action/Form";
	}

	@Override
	protected void onAnswer(String text) throws Exception
	{
		ShareResult result = new ShareResult(text);
		if (!result.status.success)
		{
			ActionLauncher.runOnUi((Activity) context, result.status.message, result.status);
			return;
		}
		// The page is opened as ApiFormShowList only after a success status.
		openPage("ApiFormShowList", result);
	}
}
