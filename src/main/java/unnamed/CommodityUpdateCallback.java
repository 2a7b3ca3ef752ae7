/*
 * On update, asks the commodity page to load itself again, passing the page's own activity.
 */
package unnamed;

import cn.zhui.client2170928.view.CommodityDetailPageView;

public final class CommodityUpdateCallback implements LoadAction {
    private CommodityDetailPageView pageView;

    public CommodityUpdateCallback(CommodityDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void onUpdate() {
        CommodityDetailPageView.loadPage(this.pageView, CommodityDetailPageView.getActivity(pageView));
    }
}
