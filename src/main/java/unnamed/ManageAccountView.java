package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.ManageAccountActivity;

public final class ManageAccountView extends RelativeLayout
{
	final ManageAccountActivity activity;

	public ManageAccountView(ManageAccountActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, 2130903118, this);
		activity.listView = ((ListView)findViewById(2131296527));
		activity.listView.setDividerHeight(1);
		String[] options = new String[4];
		options[0] = activity.getString(2131165329);
		options[1] = activity.getString(2131165243);
		options[2] = activity.getString(2131165331);
		options[3] = activity.getString(2131165332);
		ArrayAdapter adapter = new ArrayAdapter(activity, 17367043, options);
		activity.listView.setAdapter(adapter);
		activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
		activity.setTitleBar(getResources().getString(2131165269), null);
	}
}
