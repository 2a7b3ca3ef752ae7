/*
 * Turns a tap on one of the four account-option rows into an activity launch. The row position
 * picks the target screen and matches the order of the options array built by ManageAccountView.
 * The owning view supplies the activity, which serves both as the Intent context and as the
 * launcher.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2170928.ChangePasswordActivity;
import cn.zhui.client2170928.ChangeUsernameActivity;
import cn.zhui.client2170928.LoginActivity;
import cn.zhui.client2170928.ManageAccountActivity;
import cn.zhui.client2170928.UserInfoActivity;

final class ManageAccountItemClickListener
	implements AdapterView.OnItemClickListener
{
	/**
	 * Kept so its activity field can be read at click time.
	 */
	private ManageAccountView view;

	/**
	 * The activity argument is not stored; only the view is kept.
	 */
	ManageAccountItemClickListener(ManageAccountView view, ManageAccountActivity manageaccountactivity)
	{
		this.view = view;
	}

	public final void onItemClick(AdapterView parent, View itemView, int position, long id)
	{
		Intent intent = new Intent();
		// Position 0 is change username, 1 is change password, 2 is log in as another user and 3
		// is user info, in the same order as the adapter's labels.
		switch (position)
		{
		default:
			break;

		case 0:
			intent.setClass(this.view.activity, ChangeUsernameActivity.class);
			break;

		case 1:
			intent.setClass(this.view.activity, ChangePasswordActivity.class);
			break;

		case 2:
			intent.setClass(this.view.activity, LoginActivity.class);
			break;

		case 3:
			intent.setClass(this.view.activity, UserInfoActivity.class);
			break;
		}
		// This extra is added whichever row was tapped.
		intent.putExtra("isExtends", true);
		this.view.activity.startActivity(intent);
	}
}
