package unnamed;

import android.view.View;

import cn.zhui.client2170928.HtmlModeActivity;

/** Hides the title and tool bars; the full-screen view shows until a touch brings them back. */
public final class FullScreenListener implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public FullScreenListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		activity.displayState.fullScreen = true;
		HtmlModeActivity.getTitleBar(activity).setVisibility(View.GONE);
		HtmlModeActivity.getToolBar(activity).setVisibility(View.GONE);
		HtmlModeActivity.getFullScreenView(activity).setVisibility(View.VISIBLE);
	}
}
