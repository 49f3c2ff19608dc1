/* Stand-in for Facebook Audience Network's NativeAdsManager: loads a batch of native ads, never
 * getting any (no fill). */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads up to a number of native ads. Every load fails with AdError.NO_FILL, reported later on
 * the main thread, so it never holds an ad.
 */
public class NativeAdsManager {

    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        final Listener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onAdError(AdError.NO_FILL);
            }
        });
    }

    public int getUniqueNativeAdCount() {
        return 0;
    }

    /**
     * Receives the result of loadAds.
     */
    public interface Listener {

        void onAdsLoaded();

        void onAdError(AdError adError);
    }
}
