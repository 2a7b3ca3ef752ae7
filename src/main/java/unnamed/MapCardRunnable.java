/*
 * Copies the loaded card into the header views registered by MapCardHeaderView. It starts an image
 * load sized to the activity's image width and height, sets the name, address, description and
 * phone text, and makes the phone row dial the number. It also puts the card name in the title
 * bar. Because it sets view text, it has to run on the UI thread.
 */
package unnamed;

import cn.zhui.client2170928.MapCardActivity;

public final class MapCardRunnable
	implements Runnable
{
	/**
	 * Shared with MapCardCallListener, which reads the card through it.
	 */
	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity mapcardactivity)
	{
		this.activity = mapcardactivity;
	}

	public final void run()
	{
		// AppUtil.getSizedImageUrl rewrites the card image URL for the target width and height,
		// and defaultImage goes to the loader along with the target view.
		activity.imageLoader.display(activity, AppUtil.getSizedImageUrl(activity, MapCardActivity.getCard(activity).image, MapCardActivity.getImageWidth(activity), MapCardActivity.getImageHeight(activity)), MapCardActivity.getImageView(activity), activity.defaultImage, 0, 0, null, 0);
		
		MapCardActivity.getNameView(activity).setText(MapCardActivity.getCard(activity).name);
		MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCard(activity).address);
		MapCardActivity.getDescriptionView(activity).setText(MapCardActivity.getCard(activity).description);
		MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCard(activity).phone);
		// A new listener is attached on each run, replacing any earlier one.
		MapCardActivity.getPhoneLayout(activity).setOnClickListener(new MapCardCallListener(this));
		activity.setTitleBar(MapCardActivity.getCard(activity).name, null);
	}
}
