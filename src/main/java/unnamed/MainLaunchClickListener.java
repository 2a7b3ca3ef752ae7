/*
 * Click handler that returns to the main activity; CLEAR_TOP with SINGLE_TOP brings an existing
 * main instance forward and closes the activities above it instead of stacking a new one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2170928.main;

final class MainLaunchClickListener implements android.view.View.OnClickListener {

	private ImageViewerAdapter adapter;
	
	MainLaunchClickListener(ImageViewerAdapter adapter){
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.context, main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(intent);
	}
}
