/* Stand-in for the ad network's AdRequest: no ad service here, so a request carries nothing. */
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
