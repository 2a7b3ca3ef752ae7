/*
 * Opens LocalSettingsActivity when its options row is tapped, starting it from the adapter's
 * OptionListActivity, which is not finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.zhui.client2170928.LocalSettingsActivity;

/**
 * 打开本地设置菜单
 *
 */
final class OpenLocalSettingsListener implements OnClickListener
{

    /**
     * Keeps the adapter only to reach its activity.
     */
    OpenLocalSettingsListener(OptionAdapter  adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        Intent intent = new Intent(adapter.activity, LocalSettingsActivity.class);
        adapter.activity.startActivity(intent);
    }

    private OptionAdapter adapter;
}
