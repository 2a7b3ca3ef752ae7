/*
 * Serves as the cancel button of the login-or-register dialog from LogoutClickListener; the click
 * adds nothing to the dialog's own dismissal.
 */
package unnamed;

import android.content.DialogInterface;

final class ConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    ConfirmListener(LogoutClickListener logoutclicklistener)
    {
        parent = logoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    private LogoutClickListener parent;
}
