/*
 * Handles a click on the shake result's secondary action view by launching the first item of the
 * shake view's current model; the model is read at click time.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.view.CShakeView;

final class ShakeSecondaryClickListener implements View.OnClickListener {
    private ShakeViewUpdater updater;

    ShakeSecondaryClickListener(ShakeViewUpdater updater) {
        this.updater = updater;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(CShakeView.getActivity(updater.shakeView),
                              CShakeView.getModel(updater.shakeView).items.get(0),
                              null);
    }
}
