/*
 * Reacts to ad-loading callbacks on the share screen from two networks, AdMob and Facebook
 * Audience Network. Each callback records an analytics event through the activity's eventTracker
 * and logs its name. The two load-success callbacks also replace the contents of the activity's
 * mLayoutAd container with the loaded ad. Any exception while building or inserting an ad view is
 * caught and reported to Firebase Crash. A failed insert therefore leaves the screen without an ad
 * but does not crash it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.crash.FirebaseCrash;
import com.drasano.ads.LoganAdsListener;
import com.drasano.helper.Logger;

public class ShareAdsListener extends LoganAdsListener {

    final ShareActivity activity;
    /**
     * The AdMob view is created by the caller; this listener only places it into the container
     * once loading succeeds.
     */
    final NativeExpressAdView adView;

    public ShareAdsListener(ShareActivity activity, NativeExpressAdView adView) {
        this.activity = activity;
        this.adView = adView;
    }

    @Override
    public void onAdmobError(int errCode) {
        activity.eventTracker.trackEvent("ADMOB_NT_SHARE_LOAD_ERROR");
        Logger.loge("onAdmobError");
    }

    @Override
    public void onAdmobLoaded() {
        Logger.loge("onAdmobLoaded");
        activity.eventTracker.trackEvent("ADMOB_NT_SHARE_LOADED");
        // Clearing the container first means a later load replaces an earlier ad instead of
        // stacking a second one. The AdMob view must not already have a parent, or addView throws,
        // which lands in the catch below.
        try {
            activity.mLayoutAd.removeAllViews();
            activity.mLayoutAd.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.log("Admob Native Share ads init error");
        }
    }

    @Override
    public void onAdmobOpened() {
        activity.eventTracker.trackEvent("ADMOB_NT_SHARE_CLICKED");
        Logger.loge("onAdmobOpened");
    }

    @Override
    public void onFbClicked(NativeAd nativeAd, Ad ad) {
        activity.eventTracker.trackEvent("FB_NT_SHARE_CLICKED");
        Logger.loge("onFbClicked");
    }

    @Override
    public void onFbError(Ad ad, AdError error) {
        activity.eventTracker.trackEvent("FB_NT_SHARE_LOAD_ERROR");
        Logger.loge("onFbError");
    }

    @Override
    public void onFbNativeLoaded(NativeAd nativeAd, Ad ad) {
        Logger.loge("onFbNativeLoaded");
        activity.eventTracker.trackEvent("FB_NT_SHARE_LOADED");
        try {
            // The container is emptied before inflation starts, so if any later step throws, the
            // share screen ends up with no ad rather than a stale one.
            activity.mLayoutAd.removeAllViews();

            // Inflating with a null parent and attach=false yields a detached view tree that is
            // filled in fully before being added to the container at the end.
            View adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_fb_share, null, false);
            MediaView mediaView = adView.findViewById(R.id.native_ad_media);
            mediaView.setNativeAd(nativeAd);

            // The media height is two sevenths of the screen height, computed in integer
            // arithmetic. For example, screenSize.y = 1920 gives 3840 / 7 = 548 pixels.
            // Multiplying before dividing matters, because 2 / 7 alone would truncate to 0.
            mediaView.getLayoutParams().height = activity.screenSize.y * 2 / 7;

            TextView adTitle = adView.findViewById(R.id.native_ad_tittle);
            TextView adBody = adView.findViewById(R.id.native_ad_body);
            ImageView adIcon = adView.findViewById(R.id.native_ad_icon);
            TextView adCallToAction = adView.findViewById(R.id.native_ad_call_action);

            adTitle.setText(nativeAd.getAdTitle());
            adBody.setText(nativeAd.getAdBody());
            adCallToAction.setText(nativeAd.getAdCallToAction());

            // Marking the TextViews selected is what lets a marquee-ellipsized TextView scroll its
            // text.
            adCallToAction.setSelected(true);
            adTitle.setSelected(true);

            NativeAd.downloadAndDisplayImage(nativeAd.getAdIcon(), adIcon);
            // Registering the whole inflated view lets taps anywhere on it be handled by the
            // Facebook SDK as ad clicks, which then arrive in onFbClicked.
            nativeAd.registerViewForInteraction(adView);

            LinearLayout adChoicesContainer = adView.findViewById(R.id.native_ad_adchoice);
            // The final argument asks the AdChoices badge to expand on tap. The badge is appended
            // to its own container inside the ad layout.
            AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            activity.mLayoutAd.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.log("FB Native ads Share init error");
        }
    }

    @Override
    public void onFbNativeManagerLoaded(NativeAdsManager adsManager) {
        Logger.loge("onFbNativeManagerLoaded");
        Logger.log("onFbNativeManagerLoaded: " + adsManager.getUniqueNativeAdCount());
    }
}
