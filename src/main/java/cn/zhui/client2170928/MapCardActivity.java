/*
 * Reads the "mapitem" location extra and sizes the card image to the screen's width by half of it.
 * It then shows a MapCardHeaderView built with this activity. The view fields start null and are
 * filled through the static setters. loadCard posts a MapCardRunnable on the handler, and the
 * runnable, given this activity, reads the location, sizes and views through the static getters.
 */
package cn.zhui.client2170928;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardHeaderView;
import unnamed.MapCardRunnable;
import unnamed.MapItem;

/** A map item's card (the "mapitem" extra, its location): picture, name, address, description and a phone row that dials. */
public class MapCardActivity extends BaseActivity
{
	/**
	 * Null when the intent has no mapitem extra.
	 */
	private MapItem.Location card;
	private int imageWidth;
	private int imageHeight;
	/**
	 * This and the other view fields stay null until set through their static setters.
	 */
	private ImageView imageView;
	private TextView nameView;
	private TextView addressView;
	private TextView descriptionView;
	private TextView phoneView;
	private RelativeLayout phoneLayout;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		card = (MapItem.Location) getIntent().getSerializableExtra("mapitem");
		imageWidth = screenWidth;
		// Integer division: a 1080-pixel screen gives 1080 by 540, and an odd 721 gives 721 by
		// 360.
		imageHeight = screenWidth / 2;
		showContent(new MapCardHeaderView(this, this));
	}

	/** Shows the card once the views are in place. */
	public static void loadCard(MapCardActivity activity)
	{
		// Posting instead of running defers the work to a later turn of the main loop, after the
		// current call returns.
		activity.handler.post(new MapCardRunnable(activity));
	}

	public static MapItem.Location getCard(MapCardActivity activity)
	{
		return activity.card;
	}

	public static int getImageWidth(MapCardActivity activity)
	{
		return activity.imageWidth;
	}

	public static int getImageHeight(MapCardActivity activity)
	{
		return activity.imageHeight;
	}

	public static ImageView getImageView(MapCardActivity activity)
	{
		return activity.imageView;
	}

	public static void setImageView(MapCardActivity activity, ImageView view)
	{
		activity.imageView = view;
	}

	public static TextView getNameView(MapCardActivity activity)
	{
		return activity.nameView;
	}

	public static void setNameView(MapCardActivity activity, TextView view)
	{
		activity.nameView = view;
	}

	public static TextView getAddressView(MapCardActivity activity)
	{
		return activity.addressView;
	}

	public static void setAddressView(MapCardActivity activity, TextView view)
	{
		activity.addressView = view;
	}

	public static TextView getDescriptionView(MapCardActivity activity)
	{
		return activity.descriptionView;
	}

	public static void setDescriptionView(MapCardActivity activity, TextView view)
	{
		activity.descriptionView = view;
	}

	public static TextView getPhoneView(MapCardActivity activity)
	{
		return activity.phoneView;
	}

	public static void setPhoneView(MapCardActivity activity, TextView view)
	{
		activity.phoneView = view;
	}

	public static RelativeLayout getPhoneLayout(MapCardActivity activity)
	{
		return activity.phoneLayout;
	}

	public static void setPhoneLayout(MapCardActivity activity, RelativeLayout layout)
	{
		activity.phoneLayout = layout;
	}
}
