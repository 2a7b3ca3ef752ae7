/*
 * A horizontal bar that starts hidden and slides in from its bottom edge or back out when toggled.
 * Two flags hold its state: shown, and animating, which makes toggle ignore calls mid-slide.
 * Static setters let code outside the class, such as the animation listeners given this bar,
 * record those flags.
 */
package cn.zhui.client2170928.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;

/** A bar of the page's actions that slides in and out from the bottom. */
public class BaseMenuBar extends LinearLayout
{
	private boolean shown;
	private boolean animating;

	public BaseMenuBar(Context context)
	{
		this(context, null);
	}

	public BaseMenuBar(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setOrientation(HORIZONTAL);
		// Starts gone, matching shown being false.
		setVisibility(GONE);
	}

	public static void setShown(BaseMenuBar bar, boolean shown)
	{
		bar.shown = shown;
		// Hiding also makes the bar gone so it takes no space.
		if (!shown)
			bar.setVisibility(GONE);
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating)
	{
		bar.animating = animating;
	}

	/**
	 * Overrides View.isShown to report the flag, not the view's visibility.
	 */
	public boolean isShown()
	{
		return shown;
	}

	public boolean isAnimating()
	{
		return animating;
	}

	/** Shows a hidden bar or hides a shown one; does nothing while it slides. */
	public void toggle()
	{
		if (animating)
			return;
		Animation animation;
		if (shown)
		{
			// Moves from its place down by its own full height, out of sight.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			animation.setAnimationListener(new MenuBarHideAnimationListener(this));
		}
		else
		{
			// Made visible first, or the slide in would draw nothing.
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			animation.setAnimationListener(new MenuBarShowAnimationListener(this));
		}
		animation.setDuration(300);
		startAnimation(animation);
	}
}
