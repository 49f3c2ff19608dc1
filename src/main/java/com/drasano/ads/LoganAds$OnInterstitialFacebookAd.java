package com.drasano.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;

public interface LoganAds$OnInterstitialFacebookAd {

    void onInterstitialDisplayed(InterstitialAd interstitialAd);

    void onInterstitialDismissed(InterstitialAd interstitialAd);

    void onError(InterstitialAd interstitialAd, com.facebook.ads.Ad ad, AdError adError);

    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdClicked(InterstitialAd interstitialAd);

    void onLoggingImpression(InterstitialAd interstitialAd);

    void onInterstitialAdClose();
}
