/*
 * Click handler that closes the ImageViewerActivity it was built with, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.ImageViewerActivity;

public final class FinishClickListener implements View.OnClickListener{
	private ImageViewerActivity activity;
	
	public FinishClickListener(ImageViewerActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
