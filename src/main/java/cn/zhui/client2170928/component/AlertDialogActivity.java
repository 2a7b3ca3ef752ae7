/*
 * Shows a non-cancelable alert whose message is the "ReturnCode" extra and whose only button is
 * labelled with the action's title, or OK when that title is empty. The click and key listeners
 * read the action and the "UIControl" result type back through the static getters. A missing extra
 * gives result type 0.
 */
package cn.zhui.client2170928.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2170928.R;
import unnamed.ActionItem;
import unnamed.AlertClickListener;
import unnamed.AlertKeyListener;

/**
 * Asks about a result's action. With a result type (the action's UIControl) the answer is that
 * result; without, the action is launched.
 */
public class AlertDialogActivity extends Activity
{
	private ActionItem action;
	private int resultType;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		resultType = getIntent().getIntExtra("UIControl", 0);
		String message = getIntent().getStringExtra("ReturnCode");
		new AlertDialog.Builder(this).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(message)
				.setPositiveButton(action.title.length() > 0 ? action.title : getString(R.string.ok), new AlertClickListener(this))
				.setOnKeyListener(new AlertKeyListener(this)).setCancelable(false).show();
	}

	public static boolean isFinishOnConfirm(AlertDialogActivity activity)
	{
		// True for any non-zero result type: for example, UIControl 3 gives true, and a missing
		// extra (0) gives false.
		return activity.resultType != 0;
	}

	public static int getResultType(AlertDialogActivity activity)
	{
		return activity.resultType;
	}

	public static ActionItem getAction(AlertDialogActivity activity)
	{
		return activity.action;
	}
}
