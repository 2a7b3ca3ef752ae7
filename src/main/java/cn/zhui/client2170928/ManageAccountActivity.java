/*
 * Shows a ManageAccountView, built with this activity twice, in the base page frame; listView is
 * not set here.
 */
package cn.zhui.client2170928;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		showContent(new ManageAccountView(this, this));
	}
}
