/*
 * Builds a scroll page in code and fills a vertical column with one image view per entry of the
 * "piclist" string array extra. Each view gets a copy of its picture sized to the screen width.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.AppUtil;
import unnamed.ImageLoader;

/** Shows the pictures of "piclist" one under another, each as wide as the screen. */
public class AlbumActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ScrollView page = new ScrollView(this);
		LinearLayout album = new LinearLayout(this);
		album.setOrientation(LinearLayout.VERTICAL);
		page.addView(album);
		setContentView(page);
		int width = getResources().getDisplayMetrics().widthPixels;
		ImageLoader loader = new ImageLoader();
		for (String picture : getIntent().getStringArrayExtra("piclist"))
		{
			ImageView image = new ImageView(this);
			// Each view is width by width, so five pictures on a 720-pixel screen make a column
			// 3600 pixels tall.
			album.addView(image, new LinearLayout.LayoutParams(width, width));
			// The sized URL asks for the same square size that the view is laid out at.
			loader.display(this, AppUtil.getSizedImageUrl(this, picture, width, width), image, null, 0, 0, null, 0);
		}
	}
}
