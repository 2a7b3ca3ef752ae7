/*
 * Shows a UserInfoView as this screen's content, with the activity given as both context and host.
 */
package cn.zhui.client2170928;

import android.os.Bundle;

import unnamed.UserInfoView;

public class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showContent(new UserInfoView(this, this));
	}
}
