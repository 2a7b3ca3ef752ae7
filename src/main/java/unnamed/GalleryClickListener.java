/*
 * Reacts to a tap on a gallery image by setting the gallery view back to page 1 with the reset
 * flag on and pointing its request at that image's id. It then shows a spinner dialog and runs the
 * gallery's loader on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client2170928.R;
import cn.zhui.client2170928.view.CListGalleryView;

final class GalleryClickListener implements View.OnClickListener{

	private GalleryAdapter adapter;
	private ImageItem item;

	GalleryClickListener(GalleryAdapter adapter, ImageItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		CListGalleryView.setPage(adapter.view,1);
		CListGalleryView.getRequest(adapter.view).itemId = this.item.id;
		CListGalleryView.setReset(adapter.view, true);
		// A new dialog is created on every tap and stored on the gallery view, replacing the
		// earlier one. It can be dismissed with back or by touching outside it.
		CListGalleryView.setProgressDialog(adapter.view,new ProgressDialog(v.getContext()));
		CListGalleryView.getProgressDialog(adapter.view).setProgressStyle(
				ProgressDialog.STYLE_SPINNER);
		CListGalleryView.getProgressDialog(adapter.view).setMessage(
				v.getContext().getString(R.string.hold_on));
		CListGalleryView.getProgressDialog(adapter.view).setCancelable(true);
		CListGalleryView.getProgressDialog(adapter.view).setCanceledOnTouchOutside(true);
		CListGalleryView.getProgressDialog(adapter.view).show();

		new Thread(CListGalleryView.getLoader(adapter.view)).start();
	}

}
