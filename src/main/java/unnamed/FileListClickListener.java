package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2170928.FileListActivity;
import cn.zhui.client2170928.view.ActionView;

public final class FileListClickListener implements View.OnClickListener {
	private ActionView actionView;
	public FileListClickListener(ActionView v) {
		actionView = v;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(v.getContext(), FileListActivity.class);
		intent.putExtra("isExtends", true);
		// Request code 3 tells the file-list result apart from camera capture, which uses request
		// code 1.
		ActionView.getActivity(actionView).startActivityForResult(intent, 3);
	}

}
