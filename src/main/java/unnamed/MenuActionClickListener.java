/*
 * Launches one fixed action on the given activity each time the view is clicked, without a dialog
 * request.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** A menu bar button launches its action. */
public final class MenuActionClickListener implements View.OnClickListener
{
	private Activity activity;
	private ActionItem item;

	public MenuActionClickListener(Activity activity, ActionItem item)
	{
		this.activity = activity;
		this.item = item;
	}

	public final void onClick(View v)
	{
		ActionLauncher.launch(activity, item, null);
	}
}
