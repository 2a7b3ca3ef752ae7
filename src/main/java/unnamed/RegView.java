package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2170928.RegActivity;

public final class RegView extends RelativeLayout
{
	final RegActivity activity;

	public RegView(RegActivity activity, Context context)
	{
		super(context);
		this.activity = activity;
		inflate(context, 2130903137, this);
		EditText nameField = (EditText)findViewById(2131296581);
		EditText passwordField = (EditText)findViewById(2131296582);
		EditText phoneField = (EditText)findViewById(2131296583);
		EditText emailField = (EditText)findViewById(2131296584);
		TextView submitView = (TextView)findViewById(2131296585);
		submitView.setOnClickListener(new RegSubmitListener(this, activity, nameField, passwordField, phoneField, emailField));
		activity.setTitleBar(getResources().getString(2131165357), null);
	}
}
