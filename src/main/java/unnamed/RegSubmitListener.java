/*
 * Checks the registration form on submit and starts the request thread. All four fields are
 * trimmed. The request starts only when both username and password are non-empty, while phone and
 * email may be blank.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2170928.RegActivity;

final class RegSubmitListener
	implements View.OnClickListener
{
	/**
	 * RegRequestTask reaches the activity through this view.
	 */
	final RegView view;
	private EditText nameField;
	private EditText passwordField;
	private EditText phoneField;
	private EditText emailField;

	/**
	 * The activity argument is not stored.
	 */
	RegSubmitListener(RegView view, RegActivity activity, EditText nameField, EditText passwordField, EditText phoneField, EditText emailField)
	{
		this.view = view;
		this.nameField = nameField;
		this.passwordField = passwordField;
		this.phoneField = phoneField;
		this.emailField = emailField;
	}

	public final void onClick(View v)
	{
		String name = this.nameField.getText().toString().trim();
		String password = this.passwordField.getText().toString().trim();
		String phone = this.phoneField.getText().toString().trim();
		String email = this.emailField.getText().toString().trim();
		// Example: a username of only spaces trims to "" and the click does nothing; each valid
		// click starts a new thread.
		if ((name != null) && (password != null) && (!name.equals("")) && (!password.equals("")))
			new Thread(new RegRequestTask(this, name, password, phone, email)).start();
	}
}
