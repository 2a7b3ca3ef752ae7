package cn.zhui.client2170928;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionAdapter;
import unnamed.OptionItem;
import unnamed.OptionItemClickListener;
import unnamed.OptionListView;

/** The home's extras entry: back to home, local settings, the update check and, unless hidden, the account. */
public class OptionListActivity extends BaseActivity
{
	/** The account entry's value: OptionAdapter gives its row no listener, the list's item click opens it. */
	public static final int ACCOUNT = 7;
	public ListView listView;
	public View noticeView;
	public View lineView;
	public Handler handler = new Handler();
	private boolean checking;
	private Runnable pendingFinish;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showContent(new OptionListView(this, this));
		lineView = findViewById(R.id.option_line);
		setTitleBar(getString(R.string.mobile_extends), null);
	}

	public static void initList(OptionListActivity activity)
	{
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		items.add(new OptionItem(activity, activity.getString(R.string.option_home), 1));
		items.add(new OptionItem(activity, activity.getString(R.string.option_settings), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		if (!activity.getIntent().getBooleanExtra("HideAccount", false))
			items.add(new OptionItem(activity, activity.getString(R.string.manage_account), ACCOUNT));
		activity.listView.setAdapter(new OptionAdapter(activity, activity, items));
		activity.listView.setOnItemClickListener(new OptionItemClickListener(activity));
	}

	/** Dialog 4: the update check runs. */
	@Override
	protected Dialog onCreateDialog(int id)
	{
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setMessage(getString(R.string.update_checking));
		return dialog;
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog)
	{
		checking = true;
	}

	/**
	 * Closing waits while an update check runs (its dialog may have been cancelled): the check's
	 * answer then finishes instead of showing.
	 */
	public boolean beforeFinish(Runnable finish)
	{
		if (checking)
			pendingFinish = finish;
		return checking;
	}

	/** Ends an update check; false when the page closes instead of showing the answer. */
	public static boolean endCheck(OptionListActivity activity)
	{
		activity.checking = false;
		activity.removeDialog(4);
		if (activity.pendingFinish == null)
			return true;
		activity.pendingFinish.run();
		return false;
	}
}
