/*
 * Drives the scan screen by touch, time and keys. Pressing the lower bar image starts timed
 * passes, each with a vibration and a sound; releasing after four passes opens the calculating
 * screen, while an early release asks again and resets the count. press and hold supply the finger
 * and the frame clock, and the static helpers assertOpenedAndFinished and assertMargins are shared
 * with the other screen tests in this package.
 */
package com.example.fingerbloodpressureprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void openScanScreen() {
		Context context = RuntimeEnvironment.getApplication();
		// The host registers the app's own sound, so MediaPlayer.create can open it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName()
				+ "/" + R.raw.scanningsound), new ShadowMediaPlayer.MediaInfo());
		// Built after the sound is registered, so that any player the screen creates can already
		// open that resource.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Resolves the launcher entry from the manifest, so this fails if another activity becomes
		// the launcher, then starts that class with the same intent.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		ActivityInfo info = context.getPackageManager().resolveActivity(launch, 0).activityInfo;
		assertEquals(MainActivity.class.getName(), info.name);
		Activity started = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
				launch.setClassName(context, info.name)).setup().get();

		// The bar stays hidden until a finger is held down.
		assertEquals(View.INVISIBLE, started.findViewById(R.id.image_finger_Bar).getVisibility());
		assertMargins(started, R.id.image_finger_Bar, 356, 1152);
		assertMargins(started, R.id.image_finger_Barr, 410, 1017);
		assertMargins(started, R.id.image_fingerPrint, 475, 499);
	}

	@Test
	public void holdingScansVibratesAndPlaysSound() {
		press(MotionEvent.ACTION_DOWN);
		// 1100 ms covers one full pass plus a margin, which is why count is 1 here.
		hold(1100);
		assertEquals(View.VISIBLE, activity.img_Finger_Bar.getVisibility());
		assertTrue(activity.anim_bar.hasStarted());
		assertTrue(activity.rocketAnimation.isRunning());
		assertEquals(1, activity.count);
		// Reads the duration of the last vibration requested from the system service.
		assertEquals(1000, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(activity.scanningSound.isPlaying());
		// Once its sound has played, each pass's player is released.
		MediaPlayer first = activity.scanningSound;
		// A further 1000 ms brings the next pass, after which the first pass's player must have
		// reached END.
		hold(1000);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
	}

	@Test
	public void releaseAfterFourPassesOpensCalculating() {
		press(MotionEvent.ACTION_DOWN);
		// 4100 ms gives four passes, enough for a release to count as a full scan.
		hold(4100);
		press(MotionEvent.ACTION_UP);
		assertOpenedAndFinished(activity, Calculating_Activity.class);
	}

	@Test
	public void releaseTooEarlyAsksAgainAndNextPressCountsFromZero() {
		press(MotionEvent.ACTION_DOWN);
		// 2100 ms is only two passes, too few.
		hold(2100);
		press(MotionEvent.ACTION_UP);
		assertEquals("Please Try Again", ShadowToast.getTextOfLatestToast());
		press(MotionEvent.ACTION_DOWN);
		// A second two-pass hold must not add to the first: 2 + 2 would reach four if the count
		// carried over.
		hold(2100);
		press(MotionEvent.ACTION_UP);
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		assertEquals(View.INVISIBLE, activity.img_Finger_Bar.getVisibility());
	}

	@Test
	public void backFinishesAndOtherKeysGoOn() {
		// A key other than Back is not consumed and leaves the screen open.
		assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertFalse(activity.isFinishing());
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}

	// The screen has started the next one and finished, so Back does not return to it.
	static void assertOpenedAndFinished(Activity activity, Class<? extends Activity> next) {
		// If nothing was started, getNextStartedActivity gives null and the chained call fails
		// with a NullPointerException instead of an assertion message.
		assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	static void assertMargins(Activity activity, int id, int left, int top) {
		// The cast requires the view's parent to be a RelativeLayout; any other layout fails with
		// a ClassCastException.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.findViewById(id).getLayoutParams();
		assertEquals(left, params.leftMargin);
		assertEquals(top, params.topMargin);
	}

	void press(int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, so each press is its own gesture; (10, 10) lies
		// inside the view.
		activity.img_Finger_Barr.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	// Plays the display's frame clock: the bar's animation is stepped every 16 ms while held.
	void hold(long millis) {
		// Steps in 16 ms frames until millis is reached, so the time held is rounded up:
		// hold(1100) runs 69 frames, 1104 ms, and hold(4100) runs 257 frames, 4112 ms.
		for (long t = 0; t < millis; t += 16) {
			// Asking for the transformation at the current time moves the animation on as a drawn
			// frame would, and that is when Animation fires its start, repeat and end callbacks.
			activity.anim_bar.getTransformation(SystemClock.uptimeMillis(), new Transformation());
			// Runs the main-looper messages due within the next 16 ms and advances SystemClock, so
			// the next frame sees a later time.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
		}
	}
}
