/*
 * Opens the phone dialer prefilled with the current card's phone number when the phone row is
 * clicked. It reaches the card through the activity held by the MapCardRunnable that created it.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2170928.MapCardActivity;

final class MapCardCallListener
	implements View.OnClickListener
{
	private MapCardRunnable runnable;

	MapCardCallListener(MapCardRunnable runnable)
	{
		this.runnable = runnable;
	}

	public final void onClick(View view)
	{
		// The number is read from the card at click time, not when the listener was built.
		// ACTION_DIAL only fills the dialer, so the user still places the call.
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(this.runnable.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		this.runnable.activity.startActivity(intent);
	}
}
