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
        inflate(context, R.layout.userinfo_main, this);
        activity.setTitleBar(getResources().getString(R.string.userinfo_label), null);
        // Reads the same "login" preferences that a confirmed logout clears.
        SharedPreferences sharedpreferences = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String s = sharedpreferences.getString("username", "");
        String s1 = sharedpreferences.getString("password", "");
        ((TextView)findViewById(R.id.userinfo_tv_username)).setText(activity.getString(R.string.reg_et_username) + "：" + s);
        TextView textview = (TextView)findViewById(R.id.userinfo_tv_password);
        // An empty stored password is shown as a placeholder text instead.
        if(s1.equals(""))
            s1 = activity.getString(R.string.userinfo_password_null);
        textview.setText(activity.getString(R.string.reg_et_password) + "：" + s1);
        TextView textview1 = (TextView)findViewById(R.id.userinfo_tv_logout);
        String s2 = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // Without a login string, the logout label is changed to read as a login prompt.
        if(s2.equals(""))
            textview1.setText(getResources().getString(R.string.userinfo_login));
        // The login string is captured now, so the listener never sees later changes to the
        // preference.
        textview1.setOnClickListener(new LogoutClickListener(this, activity, s2));
    }
}
