/*
 * Opens an alert dialog when the login/logout text of UserInfoView is tapped. A non-empty login
 * string asks to confirm logout through LogoutConfirmListener or LogoutCancelListener. An empty
 * one offers login, register or cancel through OpenLoginListener, OpenRegisterListener and
 * ConfirmListener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.UserInfoActivity;

final class LogoutClickListener
    implements android.view.View.OnClickListener
{

    LogoutClickListener(UserInfoView userinfoview, UserInfoActivity userinfoactivity, String loginStr)
    {
        view = userinfoview;
        this.loginStr = loginStr;
    }

    public final void onClick(View v)
    {
        // loginStr is fixed at construction and must not be null, since equals is called on it.
        if(!loginStr.equals(""))
            new android.app.AlertDialog.Builder(view.activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(R.string.userinfo_double_check).setPositiveButton(R.string.logout_confirm, new LogoutConfirmListener(this)).setNegativeButton(R.string.logout_cancel, new LogoutCancelListener(this)).show();
        else
            new android.app.AlertDialog.Builder(view.activity).setIcon(R.drawable.ic_dialog_alert).setTitle(R.string.other_tips).setMessage(view.activity.getString(R.string.userinfo_reg_tips)).setPositiveButton(R.string.dialog_login, new OpenLoginListener(this)).setNeutralButton(R.string.dialog_register, new OpenRegisterListener(this)).setNegativeButton(R.string.dialog_cancel, new ConfirmListener(this)).show();
    }

    /**
     * Package-visible so the dialog listeners can reach the activity through it.
     */
    final UserInfoView view;
    private String loginStr;
}
