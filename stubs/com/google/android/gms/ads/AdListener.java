/* Stand-in for the ad network's AdListener: with no ad network nothing loads, so it is never called. */
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
