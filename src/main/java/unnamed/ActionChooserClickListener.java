/*
 * Maps a chooser dialog's item index straight to the same index in actionItems, so the two lists
 * must line up entry for entry.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/** A choice in the action chooser launches that action; the last entry, cancel, only closes. */
final class ActionChooserClickListener implements DialogInterface.OnClickListener
{
	private final CharSequence[] choices;
	private final Activity activity;
	private final ArrayList actionItems;
	private final DialogRequest dialogRequest;

	ActionChooserClickListener(CharSequence[] choices, Activity activity, ArrayList actionItems, DialogRequest dialogRequest)
	{
		this.choices = choices;
		this.activity = activity;
		this.actionItems = actionItems;
		this.dialogRequest = dialogRequest;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// With three actions plus cancel, choices has length 4: indexes 0 to 2 launch actions, and
		// index 3 does nothing.
		if (which < choices.length - 1)
			ActionLauncher.launch(activity, (ActionItem) actionItems.get(which), dialogRequest);
	}
}
