/*
 * Handles events from the home screen's native ads from both AdMob and Facebook. Errors, clicks
 * and Facebook native loads go to the activity's event tracker and are logged. When a Facebook
 * native ad loads, it builds an ad view from a layout, fills in the media, title, call to action,
 * icon and AdChoices badge, and puts it in the activity's ad container in place of the previous
 * content. A click on either network's ad calls MainActivity.setAdLoaded with true.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.activity.MainActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.firebase.crash.FirebaseCrash;
import com.drasano.ads.LoganAdsListener;
import com.drasano.helper.Logger;

public class HomeAdListener extends LoganAdsListener {

    final MainActivity activity;

    public HomeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdmobError(int errorCode) {
        activity.eventTracker.trackEvent("ADMOB_NT_HOME_LOAD_ERROR");
        Logger.loge("onAdmobError");
    }

    @Override
    public void onAdmobLoaded() {

    }

    @Override
    public void onFbClicked(NativeAd ad, Ad fbAd) {
        activity.eventTracker.trackEvent("FB_NT_HOME_CLICKED");
        Logger.loge("onFbClicked");
        MainActivity.setAdLoaded(activity, true);
    }

    @Override
    public void onFbError(Ad fbAd, AdError error) {
        activity.eventTracker.trackEvent("FB_NT_HOME_LOAD_ERROR");
        Logger.loge("onFbError");
    }

    @Override
    public void onFbNativeLoaded(NativeAd ad, Ad fbAd) {
        Logger.loge("onFbNativeLoaded");
        activity.eventTracker.trackEvent("FB_NT_HOME_LOADED");
        try {
            // Clears the container first, so a later load replaces the earlier ad instead of
            // stacking next to it.
            activity.mLayoutAd.removeAllViews();
            // Inflated without a parent, so the view is added to the container by hand at the end,
            // once it is fully filled.
            View adView = LayoutInflater.from(activity).inflate(R.layout.layout_ad_fb_home, null, false);
            MediaView mediaView = adView.findViewById(R.id.native_ad_media);
            mediaView.setNativeAd(ad);

            TextView ad_tittle = adView.findViewById(R.id.native_ad_tittle);
            ImageView ad_icon = adView.findViewById(R.id.native_ad_icon);
            TextView ad_button=adView.findViewById(R.id.native_ad_call_action);

            ad_tittle.setText(ad.getAdTitle());
            ad_button.setText(ad.getAdCallToAction());
            // Selecting both text views lets long text scroll if the layout gives them marquee
            // ellipsizing.
            ad_button.setSelected(true);
            ad_tittle.setSelected(true);

            NativeAd.downloadAndDisplayImage(ad.getAdIcon(), ad_icon);

            // Registers the whole inflated view, so the ad SDK handles taps on the view as ad
            // interactions.
            ad.registerViewForInteraction(adView);


            LinearLayout adChoicesContainer = adView.findViewById(R.id.native_ad_adchoice);
            AdChoicesView adChoicesView = new AdChoicesView(activity, ad, true);
            adChoicesContainer.addView(adChoicesView);
            activity.mLayoutAd.addView(adView);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.log("FB Native ads Home init error");
        }

    }

    @Override
    public void onFbNativeManagerLoaded(NativeAdsManager manager) {

        Logger.loge("onFbNativeManagerLoaded");
        // Only logs how many distinct ads the manager holds; no view is built here.
        Logger.log("onFbNativeManagerLoaded: " + manager.getUniqueNativeAdCount());
    }

    @Override
    public void onAdmobOpened() {
        activity.eventTracker.trackEvent("ADMOB_NT_HOME_CLICKED");

        Logger.loge("onAdmobOpened");
        MainActivity.setAdLoaded(activity, true);
    }

}
