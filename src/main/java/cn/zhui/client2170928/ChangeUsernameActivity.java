/*
 * Reuses the change_account form in the base page frame for a user name. The old-value field is
 * hidden and passed as null. Submit hands the new field to an AccountChangeListener for the
 * ChangeUserName path with the UserName key.
 */
package cn.zhui.client2170928;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import unnamed.AccountChangeListener;

/** A form for a new user name. */
public class ChangeUsernameActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View form = View.inflate(this, R.layout.change_account, null);
		showContent(form);
		setTitleBar(getString(R.string.change_username), null);
		form.findViewById(R.id.change_old).setVisibility(View.GONE);
		EditText field = (EditText) form.findViewById(R.id.change_new);
		field.setHint(R.string.reg_et_username);
		form.findViewById(R.id.change_submit).setOnClickListener(new AccountChangeListener(this, "/passport/ChangeUserName", "UserName", null, field));
	}
}
