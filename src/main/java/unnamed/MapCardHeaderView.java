package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2170928.MapCardActivity;

public final class MapCardHeaderView extends LinearLayout
{
	public MapCardHeaderView(MapCardActivity activity, Context context)
	{
		super(context);
		inflate(context, 2130903088, this);
		MapCardActivity.setImageView(activity, (ImageView)findViewById(2131296474));
		MapCardActivity.setNameView(activity, (TextView)findViewById(2131296425));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(2131296479));
		MapCardActivity.setDescriptionView(activity, (TextView)findViewById(2131296477));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(2131296483));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(2131296481));
		MapCardActivity.loadCard(activity);
	}
}
