/*
 * Runnable for the main activity's splash view. It starts a one-second alpha fade from opaque to
 * clear on that view, then sets the view GONE in the same run.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2170928.main;

public final class FadeOutTask implements Runnable
{
  private main mainActivity;

  public FadeOutTask(main mainActivity)
  {
    this.mainActivity = mainActivity;
  }
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    main.getSplashView(this.mainActivity).startAnimation(animation);
    main.getSplashView(this.mainActivity).setVisibility(View.GONE);
  }
}
