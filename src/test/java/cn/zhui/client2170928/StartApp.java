/*
 * Builds the home activity, waits for the splash to hide and for loading to settle, then prints
 * the title, icon titles, group names, banner state and stored username. It then draws the decor
 * view into a bitmap and saves it as PNG; the NATIVE graphics mode lets drawing produce real
 * pixels.
 */
package cn.zhui.client2170928;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActionItem;

/** The README's start command: runs the app's home against the stand-in server, prints it and writes target/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase
{
	@Test
	public void start() throws Exception
	{
		final main home = Robolectric.buildActivity(main.class).setup().get();
		waitFor(() -> main.getSplashView(home).getVisibility() == View.GONE);
		// The sleep gives background loads time to finish, and the always-true waitFor sends
		// control back through that helper once more before anything is read.
		Thread.sleep(300);
		waitFor(() -> true);
		System.out.println("Title: " + ((TextView) home.findViewById(R.id.home_title)).getText());
		GridView icons = (GridView) home.findViewById(R.id.icon_grid);
		// The grid's last icon is the extras entry, so it is printed by its label string instead
		// of an item title.
		for (int i = 0; i < icons.getAdapter().getCount() - 1; i++)
			System.out.println("Icon: " + ((ActionItem) icons.getAdapter().getItem(i)).title);
		System.out.println("Icon: " + home.getString(R.string.mobile_extends) + " (extras)");
		ListView groups = (ListView) home.findViewById(R.id.group_list);
		for (int i = 0; i < groups.getAdapter().getCount(); i++)
			System.out.println("Group: " + groups.getAdapter().getItem(i));
		System.out.println("Banner shown: " + (main.getBannerView(home).getVisibility() == View.VISIBLE));
		// "?" is printed when no username is stored.
		System.out.println("Logged in as: " + home.getSharedPreferences("login", 0).getString("username", "?"));
		View root = home.getWindow().getDecorView();
		// The decor view already has a size from setup(); a zero width or height would make
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png"))
		{
			// PNG is lossless, so the quality argument of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/home.png");
	}
}
