/*
 * Builds the user info screen: inflates userinfo_main, sets the title bar, shows the username and
 * password stored in the login preferences, and wires the login/logout text to
 * LogoutClickListener.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.UserInfoActivity;

/**
 *  用户信息类
 */
public final class UserInfoView extends RelativeLayout
{
	 /**
     * 父活动
     */
	final UserInfoActivity activity;
	/**
     * 利用LayoutInflater填充R.layout.userinfo_main
     */
    public UserInfoView(UserInfoActivity useractivity, Context context)
    {
        super(context);
        activity = useractivity;
        // Inflate must run before the findViewById calls below, which look up its children.
        inflate(context, R.layout.userinfo_main, this);
        activity.setTitleBar(getResources().getString(R.string.userinfo_label), null);
        SharedPreferences preferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        // Missing keys read as empty strings, so with nothing stored the username is blank and the
        // password shows the placeholder text.
        String username = preferences.getString("username", "");
        String password = preferences.getString("password", "");
        ((TextView)findViewById(R.id.userinfo_tv_username)).setText(activity.getString(R.string.reg_et_username) + "：" + username);
        TextView passwordView = (TextView)findViewById(R.id.userinfo_tv_password);
        if(password.equals(""))
            password = activity.getString(R.string.userinfo_password_null);
        passwordView.setText(activity.getString(R.string.reg_et_password) + "：" + password);
        TextView logoutView = (TextView)findViewById(R.id.userinfo_tv_logout);
        String loginString = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // An empty stored login string switches the label to the login text; LogoutClickListener
        // then offers login or register instead of logout.
        if(loginString.equals(""))
            logoutView.setText(getResources().getString(R.string.userinfo_login));
        logoutView.setOnClickListener(new LogoutClickListener(this, activity, loginString));
    }
}
