/*
 * Shows the picture for the "SourceID" extra in a dialog layout, loading it from the URL that
 * ImageViewerActivity builds. The view button's listener gets this activity and can read the id
 * back through getSourceId.
 */
package cn.zhui.client2170928;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageLoader;
import unnamed.ImageViewerOpenListener;

/** A dialog with the picture of the "SourceID" extra; its button opens the full viewer. */
public class ImageViewDialogActivity extends Activity
{
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_dialog);
		sourceId = getIntent().getStringExtra("SourceID");
		new ImageLoader().display(this, ImageViewerActivity.getImageUrl(this, sourceId), (ImageView) findViewById(R.id.dialog_image), null, 0, 0, null, 0);
		findViewById(R.id.btn_view).setOnClickListener(new ImageViewerOpenListener(this));
	}

	public static String getSourceId(ImageViewDialogActivity activity)
	{
		return activity.sourceId;
	}
}
