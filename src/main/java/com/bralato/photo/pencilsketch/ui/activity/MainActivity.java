/*
 * Home screen that keeps the photo features behind the storage permission and opens the camera,
 * gallery, sketch gallery, settings, feedback mail and recommendation screens. Both permission
 * requests share REQUEST_PERMISSION, and the callback to run waits in mPermissionCallback until
 * onRequestPermissionsResult, so a newer request replaces the callback of an older one. Each
 * permission goes through the system dialog on the first tap, after which a preference flag sends
 * later taps to an explanation dialog. A camera shot is written to a file whose path waits in
 * mCameraPhotoPath until the camera returns OK and the crop screen opens. The public static
 * helpers take the activity as a parameter, so code outside the class can reach its private state.
 */
package com.bralato.photo.pencilsketch.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralato.photo.pencilsketch.R;
import com.bralato.photo.pencilsketch.base.BaseActivity;
import com.bralato.photo.pencilsketch.ui.dialog.RecommendDialog;
import com.drasano.ads.LoganAds;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.crash.FirebaseCrash;

import java.io.File;

import unnamed.AppUtils;
import unnamed.CameraPermissionCallback;
import unnamed.CameraPermissionSettingsCallback;
import unnamed.ExitListener;
import unnamed.ExitWarningDialog;
import unnamed.HomeAdListener;
import unnamed.LoadHomeAdRunnable;
import unnamed.PermissionCallback;
import unnamed.PermissionDialogHelper;
import unnamed.RateDialog;
import unnamed.SettingsPreferences;
import unnamed.StoragePermissionCallback;
import unnamed.StoragePermissionSettingsCallback;
import unnamed.UpdateDialog;

/**
 * Home. The main content shows only with the storage permission; the camera asks for its own.
 * Back asks before leaving, and the native ad loads into layout_ads.
 */
public class MainActivity extends BaseActivity implements ExitListener {

    /**
     * Shared by both permission requests; which permission was asked is told by the stored
     * callback, not by this code.
     */
    private static final int REQUEST_PERMISSION = 1;
    /**
     * Request code of the camera capture, matched in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 2;

    @BindView(R.id.iv_cover)
    public ImageView mIvCover;

    @BindView(R.id.layout_ads)
    public LinearLayout mLayoutAd;

    @BindView(R.id.main_perm_box)
    public View mLayoutPermission;

    @BindView(R.id.content_main)
    public View mLayoutMain;

    private final Handler mHandler = new Handler();
    /**
     * Callback of the latest permission request; each requestPermission call overwrites it, and it
     * is read when the result arrives.
     */
    private PermissionCallback mPermissionCallback;
    /**
     * Output file given to the camera; onActivityResult reads the path from here, not from the
     * returned intent.
     */
    private String mCameraPhotoPath;
    /**
     * Read by triggerNativeAdLoad and written only through setAdLoaded.
     */
    private boolean mAdLoaded;

    @Override
    protected Object getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows itself once remote config publishes a newer version.
        new UpdateDialog(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The permission is checked on every resume, not once, so a permission granted in the
        // system settings shows the main content when the user comes back.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            showMainContentFor(this);
        } else {
            mLayoutMain.setVisibility(View.GONE);
            mLayoutPermission.setVisibility(View.VISIBLE);
        }
        // Posted instead of run directly, so the ad load runs on a later pass of the main loop
        // after onResume returns. It is posted again on every resume.
        mHandler.post(new LoadHomeAdRunnable(this));
    }

    public static SettingsPreferences getPrefs(MainActivity activity) {
        return SettingsPreferences.getInstance(activity);
    }

    public static void showMainContentFor(MainActivity activity) {
        activity.mLayoutPermission.setVisibility(View.GONE);
        activity.mLayoutMain.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the camera app for a photo into a new file of this app; onActivityResult opens it for
     * cropping.
     */
    public static void launchCameraFor(MainActivity activity) {
        // The file sits in the app's own pictures folder and is named with the current time in
        // milliseconds, so successive shots get new names.
        File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "camera_" + System.currentTimeMillis() + ".jpg");
        activity.mCameraPhotoPath = photo.getPath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Loads the home ad unless one was already opened or clicked.
     */
    public static void triggerNativeAdLoad(MainActivity activity) {
        if (!activity.mAdLoaded) {
            activity.loadNativeAd();
        }
    }

    public static void setAdLoaded(MainActivity activity, boolean loaded) {
        activity.mAdLoaded = loaded;
    }

    @OnClick(R.id.btn_grant_permisson)
    public void doGrantPermission() {
        if (getPrefs(this).getBoolean("is_ask_storage", false)) {
            // Asked before and still refused: only the settings page can grant it now.
            new PermissionDialogHelper(this).showStoragePermissionDialog(new StoragePermissionSettingsCallback(this));
        } else {
            // The flag is stored before the system dialog appears, so even a dismissed dialog
            // sends the next tap to the settings dialog.
            getPrefs(this).putBoolean("is_ask_storage", true);
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new StoragePermissionCallback(this));
        }
    }

    @OnClick(R.id.view_camera)
    public void onCameraClicked() {
        // Camera access follows the same ask-once pattern as storage, under its own is_ask_camera
        // flag; with the permission already held, the camera opens at once.
        if (hasPermission(Manifest.permission.CAMERA)) {
            launchCameraFor(this);
        } else if (getPrefs(this).getBoolean("is_ask_camera", false)) {
            new PermissionDialogHelper(this).showMessageDialog(R.string.camera_permission_rationale,
                    new CameraPermissionSettingsCallback(this));
        } else {
            getPrefs(this).putBoolean("is_ask_camera", true);
            requestPermission(Manifest.permission.CAMERA, new CameraPermissionCallback(this));
        }
    }

    @OnClick(R.id.view_gallery)
    public void onGalleryClicked() {
        startActivity(new Intent(this, SelectPhotoActivity.class));
    }

    @OnClick(R.id.view_filter)
    public void onFilterClicked() {
        startActivity(new Intent(this, SketchGalleryActivity.class));
    }

    @OnClick(R.id.view_setting)
    public void onSettingClicked() {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @OnClick(R.id.view_feedback)
    public void onFeedbackClicked() {
        // ACTION_SENDTO with a mailto address limits the choice to mail apps. With none installed,
        // startActivity throws ActivityNotFoundException, which is caught, so the tap does
        // nothing.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_email)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.view_recommend)
    public void onRecommendClicked() {
        // RecommendDialog is started through an Intent like any activity screen.
        startActivity(new Intent(this, RecommendDialog.class));
    }

    @OnClick(R.id.iv_cover)
    public void doRate() {
        RateDialog rateDialog = new RateDialog(this);
        rateDialog.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // Back is sent to the exit dialog instead of the default finish; finishing happens only in
        // onExitConfirmed.
        ExitWarningDialog dialog = new ExitWarningDialog(this);
        dialog.setExitListener(this);
        dialog.setCancelable(true);
    }

    @Override
    public void onExitConfirmed() {
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for another request code, or results that arrive with no stored callback, are
        // ignored.
        if (requestCode == REQUEST_PERMISSION && mPermissionCallback != null) {
            // An empty grantResults counts as denied. Only the first entry is read because each
            // request asks for a single permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mPermissionCallback.onGranted();
            } else {
                mPermissionCallback.onDenied();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture does nothing. On OK, the file chosen in launchCameraFor is opened
        // for cropping.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            startActivity(new Intent(this, CropPhotoActivity.class).putExtra("photo_path", mCameraPhotoPath));
        }
    }

    private boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission(String permission, PermissionCallback callback) {
        mPermissionCallback = callback;
        // The callback is stored before the request because the shared request code cannot tell
        // the results apart.
        ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
    }

    private void loadNativeAd() {
        try {
            // The ad view sits in layout_ads from the start; a Facebook ad replaces it.
            int width = AppUtils.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.ad_margin) * 2;
            NativeExpressAdView nativeExpressAdView = new NativeExpressAdView(this);
            // Example: on a 1080-pixel screen with a 16-pixel ad_margin, the width is 1080 - 32 =
            // 1048 pixels, and at density 3 it becomes (int) 349.33 = 349 dp. The height is fixed
            // at 280 dp.
            nativeExpressAdView.setAdSize(new AdSize((int) (width / getResources().getDisplayMetrics().density), 280));
            nativeExpressAdView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
            // Clearing layout_ads first means repeated loads leave a single ad view in it.
            mLayoutAd.removeAllViews();
            mLayoutAd.addView(nativeExpressAdView);

            // The builder gets the ad view already in place, a second ad source id and its type,
            // and HomeAdListener as the receiver of the outcome.
            new LoganAds.Builder(this)
                    .setAdmobAdView(nativeExpressAdView)
                    .setFacebookAdId("YOUR_FACEBOOK_PLACEMENT_ID")
                    .setFacebookType(LoganAds.FacebookType.NativeAd, 5)
                    .setAdListener(new HomeAdListener(this))
                    .getAd();
        } catch (Exception e) {
            // Any failure while building the ad is printed and logged to crash reporting instead
            // of crashing the home screen.
            e.printStackTrace();
            FirebaseCrash.log("Native ads Home init error");
        }
    }
}
