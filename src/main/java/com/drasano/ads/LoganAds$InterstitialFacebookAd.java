package com.drasano.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

public abstract class LoganAds$InterstitialFacebookAd implements LoganAds$OnInterstitialFacebookAd {

    final LoganAds loganAds;
    public LoganAds$InterstitialFacebookAd(LoganAds ads) {
        loganAds = ads;
    }

    @Override
    public void onInterstitialDisplayed(InterstitialAd interstitialAd) {

    }

    @Override
    public void onInterstitialDismissed(InterstitialAd interstitialAd) {

    }

    @Override
    public void onError(InterstitialAd interstitialAd, Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {

    }

    @Override
    public void onAdClicked(InterstitialAd interstitialAd) {

    }

    @Override
    public void onLoggingImpression(InterstitialAd interstitialAd) {

    }

    @Override
    public void onInterstitialAdClose() {

    }
}
