/* Stand-in for Facebook Audience Network's AdListener: the callbacks of an ad's life. */
package com.facebook.ads;

/**
 * Receives an ad's load result, clicks and impressions.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
