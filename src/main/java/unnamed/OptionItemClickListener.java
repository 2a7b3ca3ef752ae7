package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2170928.ManageAccountActivity;
import cn.zhui.client2170928.OptionListActivity;

/** The rows without their own listener: the account entry (the item id is the option's value). */
public final class OptionItemClickListener implements AdapterView.OnItemClickListener
{
	private OptionListActivity activity;

	public OptionItemClickListener(OptionListActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		if (id != OptionListActivity.ACCOUNT)
			return;
		Intent intent = new Intent(activity, ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		activity.startActivity(intent);
	}
}
