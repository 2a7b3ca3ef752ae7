/*
 * Opens LoginActivity from the login-or-register dialog, sending isExtends as true, and closes the
 * user info activity so it is not left behind the login screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2170928.LoginActivity;

final class OpenLoginListener
    implements android.content.DialogInterface.OnClickListener
{

    OpenLoginListener(LogoutClickListener logoutclicklistener)
    {
        parent = logoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.setClass(parent.view.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        parent.view.activity.startActivity(intent);
        // finish comes after startActivity, so the launch is made from a live activity.
        parent.view.activity.finish();
    }

    private LogoutClickListener parent;
}
