/*
 * Turns a click on an account form into a request. It reads the trimmed new value, and the old
 * password when that field exists, and builds the server URL with the key, the encoded value and
 * the common params. It then runs an AccountChangeTask, which stores a new user name only when the
 * key is "UserName".
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

/** Sends an account change: the new value under its key, with the old password when the form asks it. */
public final class AccountChangeListener implements View.OnClickListener
{
	private Activity activity;
	private String path;
	private String key;
	private EditText oldField;
	private EditText newField;

	public AccountChangeListener(Activity activity, String path, String key, EditText oldField, EditText newField)
	{
		this.activity = activity;
		this.path = path;
		this.key = key;
		this.oldField = oldField;
		this.newField = newField;
	}

	public final void onClick(View v)
	{
		String value = newField.getText().toString().trim();
		// A null oldField means the form asks no old password; old stays null and skips both the
		// empty check and the OldPassWord parameter.
		String old = oldField == null ? null : oldField.getText().toString().trim();
		if (value.equals("") || "".equals(old))
			return;
		String url = ServerConfig.getServerUrl(activity, path + "." + ServerConfig.extension + "?" + key + "=" + AppUtil.encode(value));
		if (old != null)
			url = url + "&OldPassWord=" + AppUtil.encode(old);
		// Only a "UserName" change passes the value on; any other key passes null, which makes the
		// task clear the stored password instead.
		new AccountChangeTask(activity, url + ServerConfig.getCommonParams(activity), key.equals("UserName") ? value : null).execute();
	}
}
