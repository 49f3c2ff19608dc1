package com.drasano.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;

/**
 * Told of each result of a LoganAds load: the AdMob view first, then the Facebook native ad.
 * Every callback does nothing unless overridden.
 */
public abstract class LoganAdsListener {

    public void onAdmobLoaded() {
    }

    public void onAdmobError(int errorCode) {
    }

    public void onAdmobOpened() {
    }

    public void onFbNativeLoaded(NativeAd nativeAd, Ad ad) {
    }

    public void onFbNativeManagerLoaded(NativeAdsManager adsManager) {
    }

    public void onFbError(Ad ad, AdError error) {
    }

    public void onFbClicked(NativeAd nativeAd, Ad ad) {
    }

    public void onLoggingImpression(NativeAd nativeAd, Ad ad) {
    }
}
