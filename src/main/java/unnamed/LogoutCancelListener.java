/*
 * Handles the negative button of LogoutClickListener's logout confirmation; the click does nothing
 * beyond the dialog's own dismissal, so the user stays logged in.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    LogoutCancelListener(LogoutClickListener logoutclicklistener)
    {
        parent = logoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }

    private LogoutClickListener parent;
}
