/*
 * Opens RegActivity from the login-or-register dialog, sending isExtends as true, and closes the
 * user info activity so it is not left behind the register screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2170928.RegActivity;

final class OpenRegisterListener
    implements android.content.DialogInterface.OnClickListener
{

    OpenRegisterListener(LogoutClickListener logoutclicklistener)
    {
        parent = logoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.setClass(parent.view.activity, RegActivity.class);
        intent.putExtra("isExtends", true);
        parent.view.activity.startActivity(intent);
        // finish comes after startActivity, so the launch is made from a live activity.
        parent.view.activity.finish();
    }

    private LogoutClickListener parent;
}
