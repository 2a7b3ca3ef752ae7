package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.OptionListActivity;

public final class OptionListView extends RelativeLayout
{
	public OptionListView(OptionListActivity optionlistactivity, Context context)
	{
		super(context);
		inflate(context, 2130903118, this);
		optionlistactivity.listView = (ListView)findViewById(2131296527);
		optionlistactivity.listView.setDividerHeight(1);
		OptionListActivity.initList(optionlistactivity);
	}
}
