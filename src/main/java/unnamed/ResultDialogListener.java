package unnamed;

import android.content.DialogInterface;

final class ResultDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    ResultDialogListener(ShowResultRunnable showresultrunnable)
    {
        owner = showresultrunnable;
    }

    /**
     * Pressing close only dismisses the dialog.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    final ShowResultRunnable owner;
}
