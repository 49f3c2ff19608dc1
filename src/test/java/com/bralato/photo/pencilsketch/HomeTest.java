/*
 * Robolectric tests that drive the home screen through its storage permission box, camera capture,
 * menu entries, exit dialog, update check and ad slot. Each test starts the activity with
 * startHome, acts on views by id, idles the main looper and then checks the next started Intent or
 * the latest dialog through Robolectric shadows. Permission answers are handed straight to
 * onRequestPermissionsResult by answer, since no permission screen is there to respond. A content
 * provider registered before each test answers media-store calls with one fixed Uri and records
 * the argument it got, so the camera tests can compare the capture output and the crop path with
 * it.
 */
package com.bralato.photo.pencilsketch;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.MainActivity;
import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;
import com.bralato.photo.pencilsketch.ui.activity.SketchGalleryActivity;
import com.bralato.photo.pencilsketch.ui.dialog.RecommendDialog;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import unnamed.SettingsPreferences;

public class HomeTest extends AppTestBase {

    /**
     * The activity under test, replaced on each startHome; every helper reads views and shadows
     * from the instance started last.
     */
    private MainActivity home;

    /**
     * Returned for every provider call, so the capture intent's EXTRA_OUTPUT can be compared with
     * it.
     */
    private static final Uri SCANNED_URI = Uri.parse("content://media/external/file/1");
    /**
     * Static because Robolectric, not the test, creates the provider instance; the camera test
     * expects the crop screen's photo_path to equal this recorded argument.
     */
    private static String scanned;

    /**
     * Android 15 scans a camera EXTRA_OUTPUT file (targetSdk < 30) and hands on its content Uri.
     */
    public static class ScanningMediaRows extends MediaRows {
        /**
         * Records arg and answers with SCANNED_URI under EXTRA_STREAM whatever the method name,
         * ignoring extras.
         */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            scanned = arg;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, SCANNED_URI);
            return out;
        }
    }

    @Before
    public void answerScans() {
        // Registered before each test so MediaStore.AUTHORITY resolves to this subclass instead of
        // plain MediaRows.
        Robolectric.setupContentProvider(ScanningMediaRows.class, MediaStore.AUTHORITY);
    }

    private void startHome() {
        home = start(MainActivity.class, new Intent());
        // Runs work the activity posted during start, so views it changes afterwards are settled
        // before any assertion.
        idleMain();
    }

    private void tap(int id) {
        // Throws NullPointerException if the id is not in the current layout, which fails the test
        // at the tap itself.
        home.findViewById(id).performClick();
        idleMain();
    }

    private void answer(String permission, boolean granted) {
        // A grant is recorded on the application shadow first, so later permission checks agree
        // with the answer; a refusal leaves the grant state unchanged.
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        }
        // drops the system's permission screen, which Android 15 starts for the request
        shadowOf(home).clearNextStartedActivities();
        // Passes request code 1 and the single result straight to the activity, as the system
        // would after its dialog.
        home.onRequestPermissionsResult(1, new String[]{permission},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static void tapInDialog(int id) {
        // Uses the latest dialog Robolectric created, whether or not it is still showing.
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idleMain();
    }

    private static String dialogMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_msg)).getText().toString();
    }

    private boolean permissionBoxShown() {
        // True only when the box is visible and the main content is gone; content visible behind
        // the box returns false.
        return home.findViewById(R.id.main_perm_box).getVisibility() == View.VISIBLE
                && home.findViewById(R.id.content_main).getVisibility() == View.GONE;
    }

    private void assertAppSettingsOpened() {
        // Consumes one entry of the started-activity queue, so later reads see only what was
        // started after it.
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());
    }

    @Test
    public void grantingStorageShowsTheMainContent() {
        startHome();
        assertTrue(permissionBoxShown());
        tap(R.id.btn_grant_permisson);
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        answer(WRITE_EXTERNAL_STORAGE, true);
        assertTrue(home.findViewById(R.id.content_main).isShown());
        assertFalse(home.findViewById(R.id.main_perm_box).isShown());
        // A successful grant also stores is_ask_storage as true in the app's preferences.
        assertTrue(SettingsPreferences.getInstance(home).getBoolean("is_ask_storage", false));
    }

    @Test
    public void refusedStorageKeepsTheBoxAndLeadsToSettings() {
        startHome();
        tap(R.id.btn_grant_permisson);
        answer(WRITE_EXTERNAL_STORAGE, false);
        assertTrue(permissionBoxShown());

        // asked once already: the button now offers the settings page instead of asking again
        tap(R.id.btn_grant_permisson);
        // After one refusal the button shows the rationale dialog instead of requesting again, and
        // its text must match the resource exactly.
        assertEquals(home.getString(R.string.read_external_permission_rationale), dialogMessage());
        tapInDialog(R.id.positive_btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertAppSettingsOpened();

        tap(R.id.btn_grant_permisson);
        tapInDialog(R.id.negative_btn);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The negative button closes the dialog without starting anything, leaving the box in
        // place.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(permissionBoxShown());

        // granted in the settings page: the screen then opens on its content
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // A fresh start with the permission already granted opens directly on the content.
        startHome();
        assertFalse(permissionBoxShown());
    }

    @Test
    public void cameraPhotoOpensForCropping() {
        // Granted before start, so the tap goes straight to capture with no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        startHome();
        tap(R.id.view_camera);
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(SCANNED_URI, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // RESULT_OK with null data still leads to cropping, using the path the provider was asked
        // to scan.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(CropPhotoActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(scanned, crop.getStringExtra("photo_path"));
    }

    @Test
    public void cameraAsksOnceThenPointsToSettings() {
        startHome();
        tap(R.id.view_camera);
        assertEquals(CAMERA, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        answer(CAMERA, true);
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // a cancelled capture opens nothing
        shadowOf(home).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        // After the earlier grant is withdrawn, the next tap shows the rationale dialog rather
        // than a new request.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        tap(R.id.view_camera);
        // Markup tags are stripped from the formatted resource before comparing, as the dialog's
        // displayed text carries none.
        assertEquals(home.getString(R.string.camera_permission_rationale, home.getString(R.string.app_name))
                .replaceAll("<[^>]*>", ""), dialogMessage());
        tapInDialog(R.id.positive_btn);
        assertAppSettingsOpened();
    }

    @Test
    public void menuEntriesOpenTheirScreens() {
        startHome();
        // Each pair is a menu view id and the class whose name the started component must carry;
        // RecommendDialog is started as an activity here.
        Object[][] entries = {{R.id.view_gallery, SelectPhotoActivity.class}, {R.id.view_filter, SketchGalleryActivity.class},
                {R.id.view_setting, SettingActivity.class}, {R.id.view_recommend, RecommendDialog.class}};
        for (Object[] entry : entries) {
            tap((Integer) entry[0]);
            // Each pass consumes one started intent, so a tap that starts nothing fails with
            // NullPointerException.
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        tap(R.id.view_feedback);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Feedback sends a SENDTO intent whose data is mailto: followed by the feedback_email
        // resource.
        assertEquals("mailto:" + home.getString(R.string.feedback_email), mail.getDataString());

        tap(R.id.iv_cover);
        // The cover tap shows a dialog holding the rate button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).isShown());
    }

    @Test
    public void backAsksBeforeLeaving() {
        startHome();
        home.onBackPressed();
        // btn_later dismisses the exit dialog and keeps the activity; btn_allow below finishes it.
        tapInDialog(R.id.btn_later);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        tapInDialog(R.id.btn_allow);
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerPublishedVersionShowsTheUpdateDialog() {
        // A published app_version of 2 counts as newer than the installed build, while 1 below
        // does not.
        FirebaseRemoteConfig.publish(Collections.singletonMap("app_version", "2"));
        startHome();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.bt_update).isShown());
    }

    @Test
    public void updateDialogStaysHiddenForThisVersionOrOffline() {
        FirebaseRemoteConfig.publish(Collections.singletonMap("app_version", "1"));
        startHome();
        // Null means no dialog was created during startup at all.
        assertNull(ShadowDialog.getLatestDialog());

        // offline the check is skipped, so even a newer version is not offered
        FirebaseRemoteConfig.publish(Collections.singletonMap("app_version", "2"));
        // With no active network the version check is skipped, so even version 2 shows no dialog.
        shadowOf(home.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        startHome();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void resumedHomeLoadsItsAd() {
        startHome();
        // After start and resume the ad container holds exactly one child, the native ad view.
        assertEquals(1, home.mLayoutAd.getChildCount());
        assertTrue(home.mLayoutAd.getChildAt(0) instanceof NativeExpressAdView);
    }

    @Test
    public void loadedAdIsNotLoadedAgain() {
        startHome();
        // With the loaded flag set, a new load adds nothing to the emptied container, so the flag
        // rather than the container's contents decides.
        MainActivity.setAdLoaded(home, true);
        home.mLayoutAd.removeAllViews();
        MainActivity.triggerNativeAdLoad(home);
        idleMain();
        assertEquals(0, home.mLayoutAd.getChildCount());
    }
}
