/*
 * Posts the action to the list path and reads the answer. On a success status the returned actions
 * go to the chooser; otherwise the status message goes to the UI.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import org.json.JSONObject;

/** Requests a list of actions and offers them in the chooser. */
public class ListActionTask extends ActionTask
{
	public ListActionTask(Context context, ActionItem item, ActionOption[] options, String param, int fromType, DialogRequest dialogRequest, ProgressDialog progress, Runnable onDone)
	{
		super(context, item, options, param, fromType, dialogRequest, progress, onDone);
	}

	@Override
	protected String getPath()
	{
		return "/action/List";
	}

	@Override
	protected void onAnswer(String text) throws Exception
	{
		JSONObject json = new JSONObject(text);
		UiCallback status = header(json);
		// Both branches cast context to Activity, so the task must be built with an Activity.
		if (status.success)
			ActionLauncher.showActionChooser((Activity) context, ActionItem.parseList(json.optJSONArray("actions")), dialogRequest);
		else
			ActionLauncher.runOnUi((Activity) context, status.message, status);
	}
}
