package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2170928.main;

public final class GroupClickListener implements AdapterView.OnItemClickListener {
	private main activity;
	public GroupClickListener(main activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView a, View v, int i, long l) {
		// Ignores clicks from the activity's own list view; other adapter views index into config
		// groups.
		if(a != main.getListView(activity))
		{
			if(main.getConfig(activity).groups.size() > i)
			{
				// With several items, launches the first with a dialog request for the group;
				// empty groups do nothing.
				if(main.getConfig(activity).groups.get(i).items.size() > 1){
					DialogRequest d = new DialogRequest(true, main.getConfig(activity).groups.get(i), null);
					ActionLauncher.launch(activity, main.getConfig(activity).groups.get(i).items.get(0), d);
				}
				else if(main.getConfig(activity).groups.get(i).items.size() == 1) {
					ActionLauncher.launch(activity, main.getConfig(activity).groups.get(i).items.get(0), null);
				}
				
			}
		}
	}

}
