package unnamed;

import android.os.Handler;
import android.view.View;

/** Shows and hides the image viewer's bar; a shown bar hides itself unless touched for a while. */
public final class ImageViewerController implements Runnable
{
	private static final int HIDE_DELAY = 3000;
	private final View bar;
	private final Handler handler = new Handler();

	public ImageViewerController(View bar)
	{
		this.bar = bar;
	}

	/** Keeps a shown bar for another while. */
	public void refresh()
	{
		handler.removeCallbacks(this);
		if (bar.getVisibility() == View.VISIBLE)
			handler.postDelayed(this, HIDE_DELAY);
	}

	public void toggle()
	{
		bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		refresh();
	}

	public void run()
	{
		bar.setVisibility(View.GONE);
	}
}
