/*
 * Runs a press-and-hold scan: touching the lower finger image shows a bar that slides up and down
 * repeatedly and starts the fingerprint's frame animation. Every finished slide adds to count,
 * vibrates for one second and plays a scan sound. On release everything stops. If at least
 * target_repeat slides were counted, the app moves on to Calculating_Activity; otherwise a toast
 * asks to try again. An interstitial is requested at start and shown, if loaded, when leaving by a
 * good scan or by Back.
 */
package com.example.fingerbloodpressureprank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	TranslateAnimation anim_bar;

	ImageView img_Finger_Bar, img_Finger_Barr, img_Finger;
	AnimationDrawable rocketAnimation;
	AnimationDrawable rocketAnimation2;
	int windowheight, windowwidth;
	Vibrator vibrator;
	MediaPlayer scanningSound;

	/**
	 * With the bar's 1000 ms duration a slide completes about every second, so a hold must last
	 * about 4 seconds to reach this target.
	 */
	int target_repeat = 4;
	InterstitialAd interstitial;
	int count = 0;
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private com.google.android.gms.ads.AdView adView;
	int repeatCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ads();

		windowheight = getWindowManager().getDefaultDisplay().getHeight();
		windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		img_Finger = findViewById(R.id.image_fingerPrint);
		img_Finger_Bar = findViewById(R.id.image_finger_Bar);
		img_Finger_Barr = findViewById(R.id.image_finger_Barr);
		img_Finger_Bar.setVisibility(View.INVISIBLE);
		// Positions are fractions of the screen size in pixels; for example, on 1080 x 1920 the
		// bar goes to left 35640 / 100 = 356 and top 1152.
		setLeftAndTopMargins(img_Finger_Bar, (windowwidth * 33) / 100, (windowheight * 60) / 100);
		setLeftAndTopMargins(img_Finger_Barr, (windowwidth * 38) / 100, (windowheight * 53) / 100);
		setLeftAndTopMargins(img_Finger, (windowwidth * 44) / 100, (windowheight * 26) / 100);

		img_Finger.setBackgroundResource(R.drawable.spin_animation);
		rocketAnimation = (AnimationDrawable) img_Finger.getBackground();

		// Moves the bar vertically from 100 px above its laid-out position to 60 px below it, with
		// no horizontal movement.
		anim_bar = new TranslateAnimation(0, 0, -100, 60);
		anim_bar.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Resetting the count here makes each press start counting from zero.
				count = 0;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
				// Each completed scan pass counts towards the target
				count++;
				// Each pass creates a new MediaPlayer, plays the scan sound and vibrates for one
				// second. Each player is released once its sound has played.
				vibrator.vibrate(1000);
				scanningSound = MediaPlayer.create(MainActivity.this, R.raw.scanningsound);
				scanningSound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
				scanningSound.start();
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				img_Finger_Bar.clearAnimation();
				img_Finger_Bar.invalidate();
			}
		});
		img_Finger_Barr.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				// Duration, infinite repeat and reverse mode are set on each press before
				// starting, so the bar sweeps one way and then back until release.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					img_Finger_Bar.setVisibility(View.VISIBLE);
					anim_bar.setDuration(1000);
					anim_bar.setRepeatCount(Animation.INFINITE);
					anim_bar.setRepeatMode(Animation.REVERSE);
					anim_bar.setFillAfter(false);
					rocketAnimation.start();
					img_Finger_Bar.startAnimation(anim_bar);

				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					img_Finger_Bar.setVisibility(View.INVISIBLE);
					repeatCount = anim_bar.getRepeatCount();
					anim_bar.cancel();

					rocketAnimation.stop();

					// count grows only in onAnimationRepeat, so a short tap leaves it below the
					// target and shows the toast.
					if (count >= target_repeat) {

						Intent i = new Intent(MainActivity.this, Calculating_Activity.class);
						startActivity(i);
						finish();
						// The interstitial is shown before ads() replaces it with a fresh request
						// that has not loaded yet.
						displayInterstitial();
						ads();
					} else {
						Toast.makeText(MainActivity.this, "Please Try Again", Toast.LENGTH_LONG).show();
					}

					Log.e("Number of Count ", count + "");
				}
				// Consuming ACTION_DOWN is what keeps the later ACTION_UP coming to this listener.
				return true;
			}
		});
	}

	// Positions the view by setting its left and top margins
	public void setLeftAndTopMargins(View v, int marLeft, int MarTop) {
		ViewGroup.MarginLayoutParams marginParams1 = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
		marginParams1.setMargins(marLeft, MarTop, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams1);
		v.setLayoutParams(layoutParams);
	}

	public void displayInterstitial() {
		// The load started by ads() is asynchronous, so no ad appears if it has not finished.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}

	}

	public void ads() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");

		AdRequest adRequesti = new AdRequest.Builder().build();
		interstitial.loadAd(adRequesti);
		// Begin loading your interstitial.

	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {

		// Back is consumed here, so the default handling never runs.
		boolean checkBackKeyPressed = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Code to Execute on "Back" button pressed

			finish();
			displayInterstitial();
			ads();
			checkBackKeyPressed = true;
		}
		// If not the "Back" button listened, run other processes
		if (!checkBackKeyPressed) {
			return super.onKeyDown(keyCode, event);
		}

		return true;

	}

}
