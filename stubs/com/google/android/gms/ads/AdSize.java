// Stand-in for the ad SDK's AdSize: no registry here serves the ad SDK.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * Has no width or height, unlike the SDK's 320x50 dp banner size.
	 */
	public static final AdSize BANNER = new AdSize();
}
