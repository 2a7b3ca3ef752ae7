/*
 * On refresh, rebinds the commodity page's activity to the page result held in the page's current
 * model.
 */
package unnamed;

import cn.zhui.client2170928.view.CommodityDetailPageView;

public final class CommodityRefreshCallback implements RefreshAction {
    private CommodityDetailPageView pageView;

    public CommodityRefreshCallback(CommodityDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onRefresh() {
        CommodityDetailPageView.getActivity(pageView).bindData(CommodityDetailPageView.getModel(pageView).page);
    }
}
