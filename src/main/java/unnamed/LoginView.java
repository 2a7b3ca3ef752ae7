/*
 * Login screen layout: it inflates the login form into itself, wires the button to
 * LoginClickListener with the two edit texts, and sets the activity's title bar to the welcome
 * text.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.zhui.client2170928.LoginActivity;
import cn.zhui.client2170928.R;

public final class LoginView extends RelativeLayout {
	final LoginActivity activity;
	
	public LoginView(LoginActivity activity, Context context){
		super(context);
		this.activity = activity;
		inflate(context, R.layout.login, this);
		// By the order they are passed to LoginClickListener, edittext is the user name field and
		// edittext1 the password field.
		EditText username = (EditText)findViewById(R.id.edittext);
		EditText password = (EditText)findViewById(R.id.edittext1);
		findViewById(R.id.button).setOnClickListener(new LoginClickListener(this, activity, username, password));
		activity.setTitleBar(getResources().getString(R.string.welcome), null);
	}

}
