/* Stand-in for Facebook Audience Network's InterstitialAdListener: callbacks of a full-screen ad. */
package com.facebook.ads;

/**
 * AdListener that also hears when an interstitial is shown and closed.
 */
public interface InterstitialAdListener extends AdListener {

    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
