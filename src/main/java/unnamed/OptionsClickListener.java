package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2170928.OptionListActivity;
import cn.zhui.client2170928.main;

final class OptionsClickListener implements View.OnClickListener {
	private IconListAdapter adapter;
	OptionsClickListener(IconListAdapter adapter) {this.adapter = adapter;}
	
    @Override
    public final void onClick(View v)
    {
        // Opens the options list in extends mode and passes the config's hideAccount flag as
        // HideAccount.
        Intent intent = new Intent(adapter.activity, OptionListActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("HideAccount", main.getConfig(adapter.activity).hideAccount);
        adapter.activity.startActivity(intent);
    }
}
