package unnamed;

import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListFullView;

final class ShowFullViewClickListener implements
View.OnClickListener {
	private ListHolder owner;
	ShowFullViewClickListener(ListHolder hs) {owner = hs;}
	
    @Override
    public final void onClick(View v)
    {
        // Collapses the full view, swaps summary and load-more for the loading view inside the
        // clicked view, refreshes, then loads on a new thread.
        CListFullView.setExpanded(owner.view,false);
        v.findViewById(R.id.SummaryView).setVisibility(View.GONE);
        v.findViewById(R.id.LoadMoreView).setVisibility(View.GONE);
        v.findViewById(R.id.LoadingView).setVisibility(View.VISIBLE);
        CListFullView.refreshList(owner.view);
        new Thread(CListFullView.getLoadTask(owner.view)).start();
    }
}
