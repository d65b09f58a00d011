/*
 * Shows a result screen: one of ten drawables is picked at random and placed at a fixed fraction
 * of the screen, while a banner ad loads into the admob container. An interstitial is requested as
 * the screen opens. Tapping the female image or pressing Back finishes the screen, shows that
 * interstitial if it has loaded by then, and requests a fresh one. Tapping the image also reopens
 * MainActivity.
 */
package com.example.fingerbloodpressureprank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Final_Activity extends Activity {

	ImageView img_Female;
	/**
	 * Holds ten entries, so randm.nextInt(randmimages.length) in onCreate yields an index from 0
	 * to 9 and every pick is in range.
	 */
	int[] randmimages = { R.drawable.hone, R.drawable.htwo, R.drawable.hthree, R.drawable.hfour, R.drawable.hfive,
			R.drawable.hsix, R.drawable.hseven, R.drawable.height, R.drawable.hnine, R.drawable.hten };
	ImageView img_result;
	Random randm;
	int windowheight, windowwidth;
	InterstitialAd interstitial;

	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private com.google.android.gms.ads.AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_activity);

		ads();

		// Create the adView
		adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		final RelativeLayout layout_Banner = findViewById(R.id.admob); 
		layout_Banner.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		randm = new Random();
		windowheight = getWindowManager().getDefaultDisplay().getHeight();
		windowwidth = getWindowManager().getDefaultDisplay().getWidth();
		img_result = findViewById(R.id.image_result); // image Result
		img_Female = findViewById(R.id.image_Female);

		int imgrand = randm.nextInt(randmimages.length);

		img_result.setImageResource(randmimages[imgrand]);
		// Multiplying before dividing keeps the fraction: on a 1080 x 1920 display the left margin
		// is 45360 / 100 = 453 and the top is 63360 / 100 = 633, both truncated by integer
		// division.
		setLeftAndTopMargins(img_result, (windowwidth * 42) / 100, (windowheight * 33) / 100);

		img_Female.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent i = new Intent(Final_Activity.this, MainActivity.class);
				startActivity(i);
				finish();
				// This check has to come before ads(), which replaces interstitial with a new ad
				// that has not loaded yet.
				displayInterstitial();
				ads();

			}
		});

	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	// Positions the view by setting its left and top margins
	public void setLeftAndTopMargins(View v, int marLeft, int MarTop) {
		// Copying the current params keeps the view's width and height, and the new RelativeLayout
		// params assume the parent is a RelativeLayout.
		ViewGroup.MarginLayoutParams marginParams1 = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
		marginParams1.setMargins(marLeft, MarTop, 0, 0);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginParams1);
		v.setLayoutParams(layoutParams);
	}

	public void displayInterstitial() {
		// Loading is asynchronous, so nothing shows if the ad requested by ads() has not finished
		// loading.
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
