/*
 * Shows a RegView as this screen's content, passing the activity in as both its context and host.
 */
package cn.zhui.client2170928;

import android.os.Bundle;

import unnamed.RegView;

public class RegActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showContent(new RegView(this, this));
	}
}
