package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client2170928.main;

public final class CancelClickListener implements DialogInterface.OnClickListener
{
    private main activity;

    public CancelClickListener(main activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // The activity is not finished here.
        activity.setResult(Activity.RESULT_CANCELED);
    }
}
