/*
 * Checks the result screen: it shows one of ten result pictures at fixed margins with an ad
 * holder, a tap on the picture restarts the scan, and Back finishes it. Each test gets a fresh
 * screen from openResultScreen, built on a fixed 360x640 dp xxhdpi display so that pixel margins
 * stay predictable.
 */
package com.example.fingerbloodpressureprank;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class Final_ActivityTest {
	Final_Activity activity;

	@Before
	public void openResultScreen() {
		activity = Robolectric.buildActivity(Final_Activity.class).setup().get();
	}

	@Test
	public void showsOneOfTenResults() {
		// Asks the shadow which resource id the drawable was made from, then matches its entry
		// name, so any of the ten pictures passes.
		int shown = shadowOf(activity.img_result.getDrawable()).getCreatedFromResId();
		assertTrue(activity.getResources().getResourceEntryName(shown)
				.matches("h(one|two|three|four|five|six|seven|eight|nine|ten)"));
		// Margins are in pixels; at xxhdpi one dp is three pixels.
		MainActivityTest.assertMargins(activity, R.id.image_result, 453, 633);
		// The first child of the admob container must be an AdView; the AdView here is a plain
		// empty View.
		assertTrue(((ViewGroup) activity.findViewById(R.id.admob)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void tapOnPictureStartsScanAgain() {
		activity.img_Female.performClick();
		MainActivityTest.assertOpenedAndFinished(activity, MainActivity.class);
	}

	@Test
	public void backFinishes() {
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(activity.isFinishing());
	}
}
