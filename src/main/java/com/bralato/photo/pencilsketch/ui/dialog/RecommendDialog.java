/*
 * Shows a dialog-styled screen that makes its loading indicator visible and then requests a native
 * ad. The bound views must already be in place when super.onCreate returns, because onCreate uses
 * mLoadingView right after it. The ad view is sized to the screen width less two margins and
 * passed, with its listener, to a LoganAds builder.
 */
package com.bralato.photo.pencilsketch.ui.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivityDialog;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.crash.FirebaseCrash;
import com.drasano.ads.LoganAds;
import com.wang.avi.AVLoadingIndicatorView;

import unnamed.AppUtils;
import unnamed.RecommendAdsListener;

public class RecommendDialog extends BaseActivityDialog {
    @BindView(R.id.view_root)
    public View mLayoutRoot;
    @BindView(R.id.loading_view)
    public AVLoadingIndicatorView mLoadingView;
    @BindView(R.id.layout_ads)
    public LinearLayout mLayoutAd;


    @Override
    protected Object getLayout() {
        return R.layout.dialog_recommend;
    }

    @OnClick(R.id.bt_back)
    public void doClose() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLoadingView.setVisibility(View.VISIBLE);
        initContent();
    }

    private void initContent() {
        try {
            // The width in pixels is the screen width minus ad_margin on each side. For example, a
            // 1080 px screen with a 24 px margin gives 1032 px.
            int width = AppUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.ad_margin)
                    - getResources().getDimensionPixelSize(R.dimen.ad_margin);
            float density = getResources().getDisplayMetrics().density;
            NativeExpressAdView adView = new NativeExpressAdView(this);
            // AdSize takes dp, so the pixel width is divided by density: 1032 px at density 3 is
            // 344 dp. The height is fixed at 280 dp, and the cast drops any fraction.
            AdSize adSize = new AdSize((int) (width / density), 280);
            adView.setAdSize(adSize);
            adView.setAdUnitId("YOUR_ADMOB_NATIVE_AD_UNIT_ID");

            new LoganAds.Builder(this)
                    .setAdmobAdView(adView)
                    .setFacebookAdId("YOUR_FACEBOOK_PLACEMENT_ID")
                    .setFacebookType(LoganAds.FacebookType.NativeAd, 5)
                    .setAdListener(new RecommendAdsListener(this, adView))
                    .getAd();
        } catch (Exception e) {
            // If sizing or building the ad fails, the error is only logged, both locally and to
            // Firebase Crash, and the screen stays open.
            e.printStackTrace();
            FirebaseCrash.log("Native ads Recommend init error");
        }
    }
}
