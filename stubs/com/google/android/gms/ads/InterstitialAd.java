// Stand-in for the ad SDK's interstitial: no registry here serves the ad SDK. No ad network is
// reached: it counts as loaded once loadAd was called, and show() displays nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * The SDK loads over the network asynchronously, so isLoaded stays false until a reply
	 * arrives, and it can fail.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
	}
}
