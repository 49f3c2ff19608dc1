/*
 * Share screen for one image file whose path arrives in the PATH_FILE extra. It shows the image in
 * a round view, sends it to one app package or to a system chooser, offers a rate row and loads a
 * native ad. Each per-app button first checks that the app is installed and otherwise opens that
 * package's store page through AppUtils.openMarket. Close, back and the gallery button each start
 * another screen with CLEAR_TOP and NEW_TASK and finish this one. The "is_rated" preference is
 * written by doRate and read in onResume, which hides the rate row once it is set.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.crash.FirebaseCrash;
import com.drasano.ads.LoganAds;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import unnamed.AppUtils;
import unnamed.DiskCacheStrategy;
import unnamed.ImageLoader;
import unnamed.SettingsPreferences;
import unnamed.ShareAdsListener;
import unnamed.ShareDialogClickListener;

public class ShareActivity extends BaseActivity {

    /**
     * Package names used both to aim the share intent at one app and to open its store page when
     * it is missing.
     */
    public static final String PACKAGE_INSTAGRAM = "com.instagram.android";
    public static final String PACKAGE_TWITTER = "com.twitter.android";
    public static final String PACKAGE_FACE = "com.facebook.katana";
    public static final String PACKAGE_WECHAT = "com.tencent.mm";

    /**
     * Intent extra key for the path of the image to share; the starting intent must carry it.
     */
    public static final String PATH_FILE = "path_file";

    @BindView(R.id.iv_photo)
    public CircleImageView mIvPhoto;

    @BindView(R.id.layout_ads)
    public LinearLayout mLayoutAd;

    @BindView(R.id.layout_rate)
    public View mLayoutRate;

    private SettingsPreferences mPrefs;

    /**
     * Starts as "" so the File and Uri built from it never get null; an empty path fails the
     * exists check, so no image is loaded.
     */
    private String mPhotoPath = "";

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_share;
    }

    @OnClick(R.id.iv_close)
    public void doClose() {
        // CLEAR_TOP removes any activities above an existing SelectPhotoActivity in the task;
        // finish then removes this screen too.
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.layout_gallery)
    public void doOpenSketchyGallery() {
        // Same launch flags as doClose, so the gallery replaces this screen, and back from the
        // gallery does not return here.
        Intent intent = new Intent(this, SketchGalleryActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.layout_wechat)
    public void doShareWechat() {
        // The same install check and store fallback are used by the three share methods below,
        // each with its own package.
        if (AppUtils.isAppInstalled(PACKAGE_WECHAT, this)) {
            shareToPackage(PACKAGE_WECHAT);
        } else {
            AppUtils.openMarket(this, PACKAGE_WECHAT);
        }
    }

    @OnClick(R.id.layout_instagram)
    public void doShareInstagram() {
        if (AppUtils.isAppInstalled(PACKAGE_INSTAGRAM, this)) {
            shareToPackage(PACKAGE_INSTAGRAM);
        } else {
            AppUtils.openMarket(this, PACKAGE_INSTAGRAM);
        }
    }

    @OnClick(R.id.layout_twitter)
    public void doShareTwitter() {
        if (AppUtils.isAppInstalled(PACKAGE_TWITTER, this)) {
            shareToPackage(PACKAGE_TWITTER);
        } else {
            AppUtils.openMarket(this, PACKAGE_TWITTER);
        }
    }

    @OnClick(R.id.layout_facebook)
    public void doShareFaceBook() {
        if (AppUtils.isAppInstalled(PACKAGE_FACE, this)) {
            shareToPackage(PACKAGE_FACE);
        } else {
            AppUtils.openMarket(this, PACKAGE_FACE);
        }
    }

    @OnClick(R.id.layout_show_more)
    public void doShowMore() {
        // The chooser lets any app that accepts image/png receive the file.
        shareWithChooser(mPhotoPath);
    }

    @OnClick(R.id.btn_rate)
    public void doRate() {
        try {
            // The flag is saved before the store is opened, so the rate row is hidden on the next
            // onResume even if opening the store throws.
            mPrefs.putBoolean("is_rated", true);
            AppUtils.openMarket(this, this.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is replaced entirely, since super is not called; back
        // navigates exactly like the close button.
        Intent intent = new Intent(this, SelectPhotoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here because onResume, which runs after onCreate, reads "is_rated" from mPrefs.
        mPrefs = SettingsPreferences.getInstance(this);
        if (getIntent() != null) {
            // getString with a default returns "" when the extra is absent or holds null.
            mPhotoPath = getIntent().getExtras().getString(PATH_FILE, "");
        }

        File photoFile = new File(mPhotoPath);
        // A missing file skips the load and leaves the round view as the layout sets it.
        if (photoFile.exists()) {
            // Caches on disk at every level, decodes as a bitmap and cross-fades it into the view.
            ImageLoader.with(this).load(photoFile).diskCacheStrategy(DiskCacheStrategy.ALL).asBitmap().crossFade().into(mIvPhoto);
        }

        loadNativeAd();
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so after rating and coming back from the store the row disappears
        // at once.
        mLayoutRate.setVisibility(mPrefs.getBoolean("is_rated", false) ? View.GONE : View.VISIBLE);

        super.onResume();
    }

    private void shareToPackage(String packageName) {
        try {
            Intent share = new Intent(Intent.ACTION_SEND);
            // NEW_TASK starts the receiving app in its own task.
            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The image goes as a file URI in EXTRA_STREAM, typed image/png, and setPackage limits
            // delivery to the one chosen app.
            Uri uri = Uri.fromFile(new File(mPhotoPath));
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/png");
            share.setPackage(packageName);
            // Any failure, such as no matching activity in that package, is printed and otherwise
            // ignored.
            startActivity(share);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void shareWithChooser(String filePath) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        Uri uri = Uri.fromFile(new File(filePath));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "share an image");
        // If no activity can handle the chooser, a "Share failed" alert is shown with
        // ShareDialogClickListener on its OK button.
        try {
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.tittle_dialog_share)));
        } catch (ActivityNotFoundException e) {
            new AlertDialog.Builder(this)
                    .setMessage("Share failed")
                    .setPositiveButton("OK", new ShareDialogClickListener(this))
                    .create().show();
        }
    }

    private void loadNativeAd() {
        try {
            // Width in pixels is the screen width less ad_margin on each side; for example a 1080
            // px screen with a 48 px margin gives 1080 − 48 − 48 = 984 px.
            int width = AppUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.ad_margin) - getResources().getDimensionPixelSize(R.dimen.ad_margin);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int height = 280;

            NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(this);
            // AdSize takes dp, so the pixel width is divided by the density: 984 px at density 3.0
            // gives 328 dp. The height is passed as it is.
            nativeExpressAdView.setAdSize(new AdSize((int) (width / dm.density), height));
            nativeExpressAdView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");

            // The builder gets the native express view, a placement id for a second ad network
            // with its native type and the value 5, and a ShareAdsListener holding the activity
            // and the view; getAd starts the request.
            new LoganAds.Builder(this)
                    .setAdmobAdView(nativeExpressAdView)
                    .setFacebookAdId("YOUR_FACEBOOK_PLACEMENT_ID")
                    .setFacebookType(LoganAds.FacebookType.NativeAd, 5)
                    .setAdListener(new ShareAdsListener(this, nativeExpressAdView))
                    .getAd();
        } catch (Exception e) {
            // A setup failure is printed and logged to the crash reporter, and the screen carries
            // on without an ad.
            e.printStackTrace();
            FirebaseCrash.log("Native ads Share init error");
        }

    }

}
