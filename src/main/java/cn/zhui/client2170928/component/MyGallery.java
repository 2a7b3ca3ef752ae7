package cn.zhui.client2170928.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A Gallery that the auto-play threads may step: the step is made on the UI thread, by selection
 * (no fling), and stops at the ends.
 */
public class MyGallery extends Gallery implements Handler.Callback
{
	private Handler handler = new Handler(Looper.getMainLooper(), this);

	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void scrollToNext()
	{
		handler.sendEmptyMessage(1);
	}

	public void scrollToPrevious()
	{
		handler.sendEmptyMessage(-1);
	}

	public boolean handleMessage(Message msg)
	{
		int position = getSelectedItemPosition() + msg.what;
		if (position >= 0 && position < getCount())
			setSelection(position, true);
		return true;
	}
}
