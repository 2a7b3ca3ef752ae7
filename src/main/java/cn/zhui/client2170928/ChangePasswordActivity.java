/*
 * Puts the shared change_account form into the base page frame and titles it. Its new-value field
 * becomes a password field. Submit hands the old and new fields to an AccountChangeListener for
 * the ChangePassword path with the PassWord key.
 */
package cn.zhui.client2170928;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import unnamed.AccountChangeListener;

/** A form for a new password, with the old one. */
public class ChangePasswordActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		View form = View.inflate(this, R.layout.change_account, null);
		showContent(form);
		// Null actions leave the menu bar as the base activity set it.
		setTitleBar(getString(R.string.change_password), null);
		EditText field = (EditText) form.findViewById(R.id.change_new);
		field.setHint(R.string.new_password);
		field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		form.findViewById(R.id.change_submit).setOnClickListener(new AccountChangeListener(this, "/passport/ChangePassword", "PassWord", (EditText) form.findViewById(R.id.change_old), field));
	}
}
