/*
 * Checks that the calculating screen waits four seconds of main-looper time before it starts the
 * result screen and finishes, and that it starts nothing once torn down sooner. Time moves only
 * through Robolectric's main looper, so the tests control exactly when any delayed work is due.
 */
package com.example.fingerbloodpressureprank;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Calculating_ActivityTest {

	@Test
	public void waitsFourSecondsThenOpensResult() {
		// Read before setup so that 3999 ms is measured from creation: if setup used 48 ms, the
		// idle below runs 3951 ms, leaving the screen 1 ms short of four seconds.
		long start = SystemClock.uptimeMillis();
		Calculating_Activity activity = Robolectric.buildActivity(Calculating_Activity.class).setup().get();
		// Setup itself moves the clock on by a few frames.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3999 - SystemClock.uptimeMillis()));
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		// This last millisecond brings the total to exactly 4000 ms, the first moment at which the
		// result screen must have been started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		MainActivityTest.assertOpenedAndFinished(activity, Final_Activity.class);
	}

	@Test
	public void leftBeforeFourSecondsOpensNothing() {
		Calculating_Activity activity = Robolectric.buildActivity(Calculating_Activity.class).setup().pause().stop()
				.destroy().get();
		// Idling the full 4000 ms after destroy lets any delayed start come due, so a start that
		// survives destruction would show up here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}
}
