/*
 * Receives AdMob and Facebook native ad events for the recommend dialog and fills its ad container
 * with whichever ad loads. On a load it hides the dialog's loading view, shows its root layout,
 * logs an event through the dialog's tracker and swaps the container's contents for the new ad
 * view. Errors and clicks only record an event and a log line, and the dialog's view fields must
 * already be bound before any load callback arrives.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.ui.dialog.RecommendDialog;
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

public class RecommendAdsListener extends LoganAdsListener {

    final RecommendDialog dialog;
    /**
     * Prebuilt express ad view that is placed in the container when AdMob reports a load.
     */
    final NativeExpressAdView adView;

    public RecommendAdsListener(RecommendDialog dialog, NativeExpressAdView adView) {
        this.dialog = dialog;
        this.adView = adView;
    }


    @Override
    public void onAdmobError(int code) {
        dialog.eventTracker.trackEvent("ADMOB_NT_RECOMMEND_LOAD_ERROR");
        Logger.loge("onAdmobError");
    }

    @Override
    public void onAdmobLoaded() {
        Logger.loge("onAdmobLoaded");
        dialog.mLoadingView.setVisibility(View.GONE);
        dialog.mLayoutRoot.setVisibility(View.VISIBLE);

        dialog.eventTracker.trackEvent("ADMOB_NT_RECOMMEND_LOADED");

        try {

            // Clearing first keeps only one ad in the container even if loads arrive more than
            // once.
            dialog.mLayoutAd.removeAllViews();

            dialog.mLayoutAd.addView(adView);

        } catch (Exception e) {
            e.printStackTrace();
            // Failures while inserting the view are logged to the crash reporter rather than
            // thrown, and the root stays visible.
            FirebaseCrash.log("Admob Native Recommend ads init error");
        }
    }

    @Override
    public void onAdmobOpened() {
        dialog.eventTracker.trackEvent("ADMOB_NT_RECOMMEND_CLICKED");
        Logger.loge("onAdmobOpened");
    }

    @Override
    public void onFbNativeLoaded(NativeAd nativeAd, Ad ad) {
        Logger.loge("onFbNativeLoaded");
        dialog.mLoadingView.setVisibility(View.GONE);
        dialog.mLayoutRoot.setVisibility(View.VISIBLE);
        dialog.eventTracker.trackEvent("FB_NT_RECOMMEND_LOADED");

        try {

            dialog.mLayoutAd.removeAllViews();

            // The dialog itself serves as the Context here.
            View view = LayoutInflater.from(dialog)
                    .inflate(R.layout.layout_ad_fb_recommend, null, false);
            MediaView media = view.findViewById(R.id.native_ad_media);
            media.setNativeAd(nativeAd);
            // Media height is two sevenths of the screen height: a 1400-pixel screen gives 1400 *
            // 2 / 7 = 400, and integer division drops any remainder.
            media.getLayoutParams()
                    .height = RecommendDialog.getScreenSize(dialog)
                    .y * 2 / 7;
            TextView tittle = view.findViewById(R.id.native_ad_tittle);
            TextView sum = view.findViewById(R.id.native_ad_body);
            sum.setText(nativeAd.getAdBody());
            TextView callToAction = view.findViewById(R.id.native_ad_call_action);
            tittle.setText(nativeAd.getAdTitle());

            callToAction.setText(nativeAd.getAdCallToAction());
            tittle.setSelected(true);
            // Registering the inflated view lets the Facebook SDK handle clicks and impressions on
            // it.
            nativeAd.registerViewForInteraction(view);

            LinearLayout adChoicesContainer = view.findViewById(R.id.native_ad_adchoice);
            AdChoicesView adChoicesView = new AdChoicesView(dialog, nativeAd, true);
            adChoicesContainer.addView(adChoicesView);

            dialog.mLayoutAd.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.log("FB Native ads Recommend init error");
        }

    }

    @Override
    public void onFbError(Ad ad, AdError adError) {
        dialog.eventTracker.trackEvent("FB_NT_RECOMMEND_LOAD_ERROR");
        Logger.loge("onFbError");
    }

    @Override
    public void onFbClicked(NativeAd nativeAd, Ad ad) {
        dialog.eventTracker.trackEvent("FB_NT_RECOMMEND_CLICKED");
        Logger.loge("onFbClicked");
    }

    @Override
    public void onFbNativeManagerLoaded(NativeAdsManager manager) {
        // Manager loads are only logged; nothing is placed in the dialog.
        Logger.loge("onFbNativeManagerLoaded");
        Logger.log("onFbNativeManagerLoaded: " + manager.getUniqueNativeAdCount());
    }

}
