/*
 * Logs out when the confirm button is pressed. It clears the in-memory login string and the stored
 * login string, username and password, then updates the app preferences through PrefsEditor. Last
 * it sets result 1 and closes the user info activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    LogoutConfirmListener(LogoutClickListener logoutclicklistener)
    {
        parent = logoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        ServerConfig.loginString = "";
        SharedPreferences.Editor editor = parent.view.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        editor.putString("loginstr", "");
        editor.putString("username", "");
        editor.putString("password", "");
        // commit writes synchronously, so the cleared values are stored before the activity
        // finishes.
        editor.commit();
        // setResult comes before finish so the caller receives code 1.
        parent.view.activity.setResult(1);

        SharedPreferences prefs = parent.view.activity.getBaseContext().getSharedPreferences("cn.zhui.client2170928_preferences", Context.MODE_PRIVATE);

        PrefsEditor prefsEditor = new PrefsEditor(prefs);
        prefsEditor.putString("TSID", "");

        //退出登录时清空TSID并重置发送标记
        prefsEditor.putBoolean("haveSend", false);
        parent.view.activity.finish();
    }

    private LogoutClickListener parent;
}
