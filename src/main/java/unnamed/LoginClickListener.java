/*
 * Login button handler: it reads the trimmed user name and password and, when both are non-empty,
 * runs LoginTask on a new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client2170928.LoginActivity;

final class LoginClickListener implements android.view.View.OnClickListener {

	/**
	 * Kept for LoginTask, which reaches the activity through this view.
	 */
	final LoginView view;
	private EditText username;
	private EditText password;
	
	LoginClickListener(LoginView view, LoginActivity activity, EditText username, EditText password){
		this.view = view;
		this.username = username;
		this.password = password;
	}
	
	@Override
	public void onClick(View v) {
		String user = username.getText().toString().trim();
		String pass = password.getText().toString().trim();
		if (user==null||pass==null||user.equals("")||pass.equals("")) return;
		new Thread(new LoginTask(this, user, pass)).start();
	}

}
