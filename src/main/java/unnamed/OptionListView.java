/*
 * Builds the option list screen. It inflates the shared option list layout and stores its ListView
 * on the activity with one-pixel dividers. Then it has the activity fill the list, calling
 * initList only after the ListView is stored.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.R;

public final class OptionListView extends RelativeLayout
{
	public OptionListView(OptionListActivity optionlistactivity, Context context)
	{
		super(context);
		inflate(context, R.layout.option_list, this);
		optionlistactivity.listView = (ListView)findViewById(R.id.option_listview);
		optionlistactivity.listView.setDividerHeight(1);
		OptionListActivity.initList(optionlistactivity);
	}
}
