/*
 * Shows a LoginView, built with this activity twice, in the base page frame. The view can reach
 * this activity's handler through the static getHandler.
 */
package cn.zhui.client2170928;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

public class LoginActivity extends BaseActivity
{
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showContent(new LoginView(this, this));
	}

	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}
}
