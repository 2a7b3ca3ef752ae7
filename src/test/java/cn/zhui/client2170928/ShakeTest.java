/*
 * Robolectric tests cover the shake page. open() registers a shadow accelerometer, launches the
 * action as the launcher does and keeps the activity controller so tests can pause and resume the
 * page. shake() sends one reading with the given x and gravity on z to every listener, and each
 * strong shake asks the server for a result that is shown in one of the card layouts. view()
 * reaches the CShakeView above the result panel, whose static accessors expose its lock, hide
 * animation and sound player.
 */
package cn.zhui.client2170928;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;

import cn.zhui.client2170928.view.CShakeView;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

@RunWith(RobolectricTestRunner.class)
public class ShakeTest extends AppTestCase
{
	/**
	 * The same sensor object is registered and also set on every event, so listeners registered
	 * for it receive them.
	 */
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private BaseActivity page;
	private ActivityController<BaseActivity> controller;

	/** Opens the shake page of the action as the launcher does. */
	private void open(String id) throws Exception
	{
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Added before the page is built, so the page finds an accelerometer when it registers its
		// listener.
		shadowOf(sensors).addSensor(accelerometer);
		Activity home = Robolectric.buildActivity(Activity.class).setup().get();
		ActionLauncher.launch(home, new ActionItem(server.action(id)), null);
		controller = Robolectric.buildActivity(BaseActivity.class, nextStarted(home)).setup();
		page = controller.get();
	}

	private void shake(float x)
	{
		SensorManager sensors = (SensorManager) page.getSystemService(Context.SENSOR_SERVICE);
		// z holds gravity, and x varies the force: the tests treat x = 20 as a shake and x = 10 as
		// too weak.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { x, 0, 9.8f }).build());
	}

	private CShakeView view()
	{
		// Relies on the result panel sitting two levels below the CShakeView.
		return (CShakeView) page.findViewById(R.id.shake_result).getParent().getParent();
	}

	private String text(int id)
	{
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	private void shakeUntil(final int id, final String value) throws Exception
	{
		// Sends one strong shake, then waits until the result panel is visible and the field holds
		// the value; successive shakes step through the server's answers.
		shake(20);
		waitFor(() -> page.findViewById(R.id.shake_result).getVisibility() == View.VISIBLE && text(id).equals(value));
	}

	private int soundsPlayed()
	{
		// Counts plays of the shake sound resource, one for each shake that was accepted.
		return shadowOf(CShakeView.getSoundPlayer(view()).soundPool).getResourcePlaybacks(R.raw.shake).size();
	}

	@Test
	public void shakeShowsCardFromServerLaunchesItsItemAndShakingAgainReplacesIt() throws Exception
	{
		open("shake");
		shakeUntil(R.id.shake_title, "Li Lei");
		assertEquals("Distance: 1.2 km", text(R.id.shake_subtitle));
		assertEquals(View.INVISIBLE, page.findViewById(R.id.shake_hint).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.shake_card12).getVisibility());
		assertEquals(1, soundsPlayed());
		page.findViewById(R.id.shake_card11).performClick();
		Intent dial = nextStarted(page);
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());

		// A shake while a card is showing starts the hide animation on it; once the next result
		// arrives, the animation is cleared.
		shake(-20);
		assertSame(CShakeView.getHideAnimation(view()), page.findViewById(R.id.shake_card11).getAnimation());
		waitFor(() -> text(R.id.shake_title).equals("Han Meimei"));
		assertNull(page.findViewById(R.id.shake_card11).getAnimation());
	}

	@Test
	public void weakMovesShakesBehindAnotherPageAndShakesWhileLockedDoNothing() throws Exception
	{
		open("shake");
		// While the page is paused, a shake is ignored and leaves it unlocked.
		controller.pause();
		shake(20);
		assertFalse(CShakeView.isLocked(view()));
		controller.resume();
		// x = 10 is too weak: the hint stays visible and no sound plays.
		shake(10);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, page.findViewById(R.id.shake_hint).getVisibility());
		assertEquals(0, soundsPlayed());
		// Two strong shakes in a row give one sound and one result, because the second arrives
		// while the first request holds the lock.
		shake(20);
		shake(20);
		waitFor(() -> text(R.id.shake_title).equals("Li Lei"));
		assertEquals(1, soundsPlayed());
	}

	@Test
	public void footerCardAddsColonAndHidesAnEmptyIcon() throws Exception
	{
		open("shake-goods");
		// The footer card adds a colon to its label; the second result has no icon, so the icon
		// becomes GONE.
		shakeUntil(R.id.shake_footer_value, "12.00");
		assertEquals("Price:", text(R.id.shake_footer_label));
		assertEquals(View.VISIBLE, page.findViewById(R.id.shake_footer_icon).getVisibility());
		shakeUntil(R.id.shake_footer_value, "8.50");
		assertEquals(View.GONE, page.findViewById(R.id.shake_footer_icon).getVisibility());
	}

	@Test
	public void secondaryCardShowsTheFlagIconOfTheResult() throws Exception
	{
		open("shake-friends");
		shakeUntil(R.id.shake_secondary_title, "Wang Fang");
		assertEquals("Likes tea", text(R.id.shake_secondary_subtitle));
		assertEquals("500 m", text(R.id.shake_secondary_extra));
		ImageView flag = (ImageView) page.findViewById(R.id.shake_secondary_icon);
		// The flag image is checked by the resource it was created from; each of the two results
		// gives a different one.
		assertEquals(0x7f0200d8, shadowOf(flag.getDrawable()).getCreatedFromResId());
		shakeUntil(R.id.shake_secondary_title, "Zhao Lin");
		assertEquals(0x7f0200d7, shadowOf(flag.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void buttonCardLaunchesTheResultsItem() throws Exception
	{
		open("shake-prize");
		shake(20);
		waitFor(() -> page.findViewById(R.id.shake_result).getVisibility() == View.VISIBLE);
		// A button result hides card11 and shows card19, whose click opens the item's URL.
		assertEquals(View.GONE, page.findViewById(R.id.shake_card11).getVisibility());
		page.findViewById(R.id.shake_card19).performClick();
		assertEquals("http://127.0.0.1:8170/web/index.html", nextStarted(page).getDataString());
	}

	@Test
	public void failedShakeShowsTheErrorDialog() throws Exception
	{
		open("shake");
		// With the server stopped, the request fails: an error dialog appears and the lock is
		// released, so the user can shake again.
		server.stop();
		shake(20);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(0x7f0700c8), shadowOf(dialog).getMessage());
		assertFalse(CShakeView.isLocked(view()));
	}
}
