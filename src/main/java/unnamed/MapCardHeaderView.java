/*
 * Builds the header of the map card screen. It inflates the header layout and hands each child
 * view (image, name, address, description, phone and phone row) to the activity through static
 * setters. Only then does it ask the activity to load the card. The setters run first so that code
 * which later fills the card, such as MapCardRunnable, finds the views already registered.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2170928.MapCardActivity;
import cn.zhui.client2170928.R;

public final class MapCardHeaderView extends LinearLayout
{
	public MapCardHeaderView(MapCardActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.map_card_header, this);
		MapCardActivity.setImageView(activity, (ImageView)findViewById(R.id.map_card_image));
		MapCardActivity.setNameView(activity, (TextView)findViewById(R.id.title));
		MapCardActivity.setAddressView(activity, (TextView)findViewById(R.id.map_card_address));
		MapCardActivity.setDescriptionView(activity, (TextView)findViewById(R.id.map_card_description));
		MapCardActivity.setPhoneView(activity, (TextView)findViewById(R.id.map_card_phone));
		MapCardActivity.setPhoneLayout(activity, (RelativeLayout)findViewById(R.id.map_card_phone_layout));
		// Called last, after every view has been registered.
		MapCardActivity.loadCard(activity);
	}
}
