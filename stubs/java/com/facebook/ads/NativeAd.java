/* Stand-in for Facebook Audience Network's NativeAd: a native ad that never loads (no fill). */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/**
 * Native ad. Every load fails with AdError.NO_FILL, reported later on the main thread, so its
 * texts and icon stay null and there is nothing to show or register.
 */
public class NativeAd implements Ad {

    private AdListener adListener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        final AdListener listener = adListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NativeAd.this, AdError.NO_FILL);
            }
        });
    }

    public String getAdTitle() {
        return null;
    }

    public String getAdBody() {
        return null;
    }

    public String getAdCallToAction() {
        return null;
    }

    public Image getAdIcon() {
        return null;
    }

    /**
     * Shows a loaded ad's image in the view; as no ad loads, there is never an image to show.
     */
    public static void downloadAndDisplayImage(Image image, ImageView imageView) {
    }

    /**
     * Makes the view clickable for a loaded ad; as no ad loads, there is nothing to register.
     */
    public void registerViewForInteraction(View view) {
    }

    /**
     * An image of a loaded ad; never created, since no ad loads.
     */
    public static class Image {

        private Image() {
        }
    }
}
