/*
 * Carries an unsuccessful page result from CommodityHtmlLoader to the page's handler and shows it
 * on the commodity page with the page's activity.
 */
package unnamed;

import cn.zhui.client2170928.view.CommodityDetailPageView;

final class CommodityResultPoster implements Runnable {
    private UiCallback result;
    private CommodityHtmlLoader loader;
    
    CommodityResultPoster(CommodityHtmlLoader loader, UiCallback result) {
        this.loader = loader;
        this.result = result;
    }
    
    @Override
    public final void run() {
        loader.pageView.showResult(CommodityDetailPageView.getActivity(loader.pageView), result);
    }
}
