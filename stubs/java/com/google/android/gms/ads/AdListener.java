/* Stand-in for Google Mobile Ads' AdListener: the callbacks an ad view reports its load result to. */
package com.google.android.gms.ads;

/**
 * Ad view callbacks; each does nothing unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
