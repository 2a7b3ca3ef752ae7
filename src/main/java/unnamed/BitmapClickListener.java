package unnamed;

import android.view.View;

import cn.zhui.client2170928.main;

final class BitmapClickListener implements
View.OnClickListener {
	private BitmapLoadTask task;
	BitmapClickListener(BitmapLoadTask g) {task = g;}
	
    @Override
    public final void onClick(View v)
    {
        // With items, cancels the pending hide, hides the banner now and launches the first item;
        // otherwise the click does nothing.
        if(task.items.size() > 0)
        {
        	main.getHandler(task.activity).removeCallbacks(main.getHideTask(task.activity));
        	main.getBannerView(task.activity).setVisibility(View.GONE);
            ActionLauncher.launch(task.activity, (ActionItem)task.items.get(0), null);
        }
    }
}
