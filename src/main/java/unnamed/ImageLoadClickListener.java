/*
 * Click handler from ImageViewerAdapter that starts an ImageLoadTask for the viewer activity's
 * source ID; each click starts a new task.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2170928.ImageViewerActivity;

final class ImageLoadClickListener implements android.view.View.OnClickListener {

	private ImageViewerAdapter adapter;
	
	ImageLoadClickListener(ImageViewerAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		new ImageLoadTask(adapter.activity, ImageViewerActivity.getSourceId(adapter.activity)).execute();
	}

}
