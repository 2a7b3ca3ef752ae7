/*
 * Builds the account-management screen. It inflates the shared option list layout, fills the list
 * with four localized labels and sends taps to ManageAccountItemClickListener. It also writes the
 * found ListView into the activity's listView field, so the activity and this view share that
 * list, and it sets the title bar text.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.ManageAccountActivity;
import cn.zhui.client2170928.R;

public final class ManageAccountView extends RelativeLayout
{
	/**
	 * Read by the click listener to start activities.
	 */
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option_list, this);
		// The list is stored on the activity rather than here, so the activity can reach it.
		activity.listView = (ListView)findViewById(R.id.option_listview);
		activity.listView.setDividerHeight(1);
		// The label order fixes what each position means in the click listener, so a reorder here
		// must be matched there.
		String[] options = new String[4];
		options[0] = activity.getString(R.string.change_username);
		options[1] = activity.getString(R.string.change_password);
		options[2] = activity.getString(R.string.login_other);
		options[3] = activity.getString(R.string.userinfo_label);
		// simple_list_item_1 renders each string as a single text row.
		ArrayAdapter adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, options);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleBar(getResources().getString(R.string.manage_account), null);
	}
}
