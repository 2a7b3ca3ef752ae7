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
		Intent intent3 = new Intent(adapter.context, main.class);
		intent3.setFlags(67108864);
		intent3.addFlags(0x20000000);
		adapter.context.startActivity(intent3);
	}
}
