/*
 * Handles a click on the shake result's button view by launching the first item of the shake
 * view's current model in the view's activity; the model is read at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CShakeView;

final class ShakeButtonClickListener implements View.OnClickListener {
    private ShakeViewUpdater updater;

    ShakeButtonClickListener(ShakeViewUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(CShakeView.getActivity(updater.shakeView),
                              CShakeView.getModel(updater.shakeView).items.get(0), 
                              null);
    }
}
