package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2170928.main;

public final class CancelClickListener implements DialogInterface.OnClickListener
{
    private main activity;

    public CancelClickListener(main m)
    {
        activity = m;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Result code 0 is Activity.RESULT_CANCELED; the activity is not finished here.
        activity.setResult(0);
    }
}
