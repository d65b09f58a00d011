// Stand-in for the ad SDK's banner view: no registry here serves the ad SDK. It is a plain, empty
// View; no ad network is reached and nothing is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Never checks that a size and unit id were set, whereas the SDK's loadAd throws
	 * IllegalStateException without them.
	 */
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}
