/*
 * Builds the registration screen. It inflates the reg layout and looks up the username, password,
 * phone and email fields and the submit text view. It then attaches a RegSubmitListener that reads
 * those fields on click, and sets the title bar to the registration title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.RegActivity;

public final class RegView extends RelativeLayout
{
	/**
	 * Kept for RegSubmitListener and RegRequestTask, which set the result on it and finish it.
	 */
	final RegActivity activity;

	public RegView(RegActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, R.layout.reg, this);
		EditText nameField = (EditText)findViewById(R.id.reg_username);
		EditText passwordField = (EditText)findViewById(R.id.reg_password);
		EditText phoneField = (EditText)findViewById(R.id.reg_phone);
		EditText emailField = (EditText)findViewById(R.id.reg_email);
		TextView submitView = (TextView)findViewById(R.id.reg_submit);
		submitView.setOnClickListener(new RegSubmitListener(this, activity, nameField, passwordField, phoneField, emailField));
		activity.setTitleBar(getResources().getString(R.string.reg_title), null);
	}
}
