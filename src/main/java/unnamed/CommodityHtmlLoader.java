/*
 * Runs one load of a commodity page's content and routes the outcome; the retry listener starts it
 * on a new thread. A loading flag kept on the page stops a second run while one is active. An
 * unsuccessful page result goes to CommodityResultPoster on the page's handler, and success sets
 * the UI from the model's detail. An exception clears the flag, dismisses the progress dialog and
 * posts CommodityErrorDialogRunnable.
 */
package unnamed;

import cn.zhui.client2170928.view.CommodityDetailPageView;

public final class CommodityHtmlLoader implements Runnable {
    /**
     * Package-visible so the posted result and error runnables can reach the page.
     */
    final CommodityDetailPageView pageView;

    public CommodityHtmlLoader(CommodityDetailPageView view) {
        pageView = view;
    }

    @Override
    public final void run() {
        // This method sets the flag back to false only in its exception path, so after a run that
        // ends without an exception, later runs return at once.
        if (!CommodityDetailPageView.isLoading(pageView)) {
            CommodityDetailPageView.setLoading(pageView, true);
            AppUtil.log("AppDebug", "StartLoadingHtml");
            try {
                // Url, id and category come from the page's info, which is also passed whole; the
                // other positional constants are passed as they stand.
                CommodityDetailPageView.setHtml(pageView, AppUtil.request(CommodityDetailPageView.getActivity(pageView), 
                                                                                           CommodityDetailPageView.getInfo(pageView).url, 
                                                                                           CommodityDetailPageView.getInfo(pageView).id, 
                                                                                           "", 
                                                                                           CommodityDetailPageView.getInfo(pageView).category, 
                                                                                           1, 
                                                                                           0, 
                                                                                           "", 
                                                                                           "", 
                                                                                           200, 
                                                                                           CommodityDetailPageView.getInfo(pageView), 
                                                                                           true));
                AppUtil.log("AppDebug", "EndLoadingHtml");
                // On success, setUI and the dismiss of the progress dialog run on this thread
                // itself, not through the handler.
                if (!CommodityDetailPageView.getModel(pageView).page.success) {
                    UiCallback result = CommodityDetailPageView.getModel(pageView).page;
                    CommodityDetailPageView.getHandler(pageView).post(new CommodityResultPoster(this, result));
                } else {
                    this.pageView.setUI(CommodityDetailPageView.getActivity(pageView), 
                                            CommodityDetailPageView.getModel(pageView).detail.info);
                    CommodityDetailPageView.getProgressDialog(pageView).dismiss();
                }
            } catch (Exception e) {
                CommodityDetailPageView.setLoading(pageView, false);
                CommodityDetailPageView.getProgressDialog(pageView).dismiss();
                CommodityDetailPageView.getHandler(pageView).post(new CommodityErrorDialogRunnable(this, e));
            }
        }
    }
}
