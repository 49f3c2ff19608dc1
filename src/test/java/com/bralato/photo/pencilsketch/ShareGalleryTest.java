/*
 * Tests the share screen, the sketch gallery and the photo viewer against real PNG files written
 * before each test. Media rows added per test feed the gallery's list. The HostScanner shadow
 * replaces MediaScannerConnection.scanFile so completion callbacks are queued and run only when
 * scanAnswers drains them off the main thread, which lets each test check the state both before
 * and after a scan finishes. Navigation is checked through the intents the screens start, and
 * dialogs are answered through ShadowDialog.
 */
package com.bralato.photo.pencilsketch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bralato.photo.pencilsketch.ui.activity.*;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import unnamed.ShareAdsListener;

/**
 * The scanner shadow applies to every test in this class.
 */
@Config(shadows = ShareGalleryTest.HostScanner.class)
public class ShareGalleryTest extends AppTestBase {

    /** The platform's media scanner as the host runs it: it answers later, on its own thread. */
    @Implements(MediaScannerConnection.class)
    public static class HostScanner {
        /**
         * Pending scan callbacks in call order; static because the shadowed scanFile is static,
         * and cleared before each test so leftovers never run in the next one.
         */
        static final List<Runnable> answers = new ArrayList<>();

        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] types, OnScanCompletedListener done) {
            // Reports only paths[0] with a null Uri, so further paths in one call get no callback.
            answers.add(() -> done.onScanCompleted(paths[0], null));
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private File sketch;
    private File older;

    @Before
    public void saveSketches() throws Exception {
        HostScanner.answers.clear();
        // Both sketches share the Sketchy directory; different colours keep the two files
        // distinct.
        sketch = writePng(new File(context.getExternalFilesDir(null), "Sketchy/s1.png"), 40, 30, Color.BLACK);
        older = writePng(new File(sketch.getParent(), "s0.png"), 40, 30, Color.RED);
    }

    private static void click(View view) {
        view.performClick();
        idleMain();
    }

    private static Intent clickStarts(Activity screen, int id) {
        click(screen.findViewById(id));
        // Returns null when the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void answerDialog(int button) {
        click(ShadowDialog.getLatestDialog().findViewById(button));
    }

    private static void scanAnswers() throws Exception {
        while (!HostScanner.answers.isEmpty()) {
            // Each callback runs on the common pool and get() blocks until it finishes, so a
            // callback failure surfaces as ExecutionException; callbacks queued meanwhile are
            // picked up because the loop checks again.
            CompletableFuture.runAsync(HostScanner.answers.remove(0)).get();
        }
    }

    private static void assertSent(Intent send, File file) {
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private static void assertChooser(Intent chooser, File file) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSent(chooser.getParcelableExtra(Intent.EXTRA_INTENT), file);
    }

    private static void assertStorePage(Intent view, String pkg) {
        // Comparing one combined string shows both action and data in a failure message.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + pkg, view.getAction() + " " + view.getDataString());
    }

    private ShareActivity share() {
        return start(ShareActivity.class, new Intent().putExtra(ShareActivity.PATH_FILE, sketch.getPath()));
    }

    private void assertAppShare(ShareActivity screen, int button, String pkg) {
        // Before the package is installed the button opens its store page; after installPackage
        // the same button sends the sketch to that package.
        assertStorePage(clickStarts(screen, button), pkg);
        PackageInfo app = new PackageInfo();
        app.packageName = pkg;
        shadowOf(context.getPackageManager()).installPackage(app);
        Intent send = clickStarts(screen, button);
        assertEquals(pkg, send.getPackage());
        assertSent(send, sketch);
    }

    @Test
    public void shareShowsTheSketchAndSendsItToAnAppOrItsStorePage() {
        ShareActivity screen = share();
        // Waits until the sketch has loaded into the preview before sharing.
        await(() -> screen.mIvPhoto.getDrawable() != null);
        assertAppShare(screen, R.id.layout_share_insta, ShareActivity.PACKAGE_INSTAGRAM);
    }

    @Test
    public void twitterFacebookAndWechatShareWhenInstalledAndOpenTheStoreOtherwise() {
        ShareActivity screen = share();
        assertAppShare(screen, R.id.layout_share_twitter, ShareActivity.PACKAGE_TWITTER);
        assertAppShare(screen, R.id.layout_share_fb, ShareActivity.PACKAGE_FACE);
        assertAppShare(screen, R.id.layout_share_wechat, ShareActivity.PACKAGE_WECHAT);
    }

    @Test
    public void moreSharesThroughAChooserAndAlertsWhenNothingTakesIt() {
        ShareActivity screen = share();
        assertChooser(clickStarts(screen, R.id.more), sketch);
        // With activity checking on, starting an intent that nothing resolves fails, so no chooser
        // is recorded and a Share failed alert appears.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertNull(clickStarts(screen, R.id.more));
        assertEquals("Share failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void rateOpensThisAppsStorePageAndHidesTheRateBoxOnLaterVisits() {
        ShareActivity screen = share();
        assertEquals(View.VISIBLE, screen.mLayoutRate.getVisibility());
        assertStorePage(clickStarts(screen, R.id.btn_rate), context.getPackageName());
        // A new share screen after rating hides the rate box, so the choice outlives the activity
        // instance.
        assertEquals(View.GONE, share().mLayoutRate.getVisibility());
    }

    @Test
    public void previewOpensTheGalleryAndCloseAndBackReturnToPhotoSelection() {
        assertEquals(SketchGalleryActivity.class.getName(), clickStarts(share(), R.id.iv_photo).getComponent().getClassName());
        ShareActivity backed = share();
        backed.onBackPressed();
        ShareActivity closed = share();
        // Back press and the close button both return to photo selection with CLEAR_TOP, and both
        // screens finish.
        for (Intent up : new Intent[]{shadowOf(backed).getNextStartedActivity(), clickStarts(closed, R.id.iv_close)}) {
            assertEquals(SelectPhotoActivity.class.getName(), up.getComponent().getClassName());
            assertTrue((up.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
        assertTrue(backed.isFinishing() && closed.isFinishing());
    }

    @Test
    public void shareAdsListenerShowsTheAdmobAdAndReportsItsEvents() {
        ShareActivity screen = share();
        idleMain();
        List<String> events = new ArrayList<>();
        // Replacing the tracker with a list lets the event names be compared in order.
        screen.eventTracker = events::add;
        NativeExpressAdView adView = new NativeExpressAdView(screen);
        ShareAdsListener listener = new ShareAdsListener(screen, adView);
        // A placeholder child; onAdmobLoaded must leave only adView in the container.
        screen.mLayoutAd.addView(new View(screen));
        listener.onAdmobLoaded();
        assertEquals(1, screen.mLayoutAd.getChildCount());
        assertSame(adView, screen.mLayoutAd.getChildAt(0));
        listener.onAdmobOpened();
        // A fill error with a null ad records only the load-error event.
        listener.onFbError(null, AdError.NO_FILL);
        assertEquals(Arrays.asList("ADMOB_NT_SHARE_LOADED", "ADMOB_NT_SHARE_CLICKED", "FB_NT_SHARE_LOAD_ERROR"), events);
    }

    /**
     * Of four rows only the two Sketchy PNGs count: the Camera-album row and the .gif row are left
     * out, as the count of 2 shows; the larger timestamp puts the s1 sketch first.
     */
    private SketchGalleryActivity gallery() {
        addMediaRow(older.getPath(), "Sketchy", 1577880000000L);
        addMediaRow(sketch.getPath(), "Sketchy", 1623758400000L);
        addMediaRow(sketch.getPath(), "Camera", 1700000000000L);
        addMediaRow(older.getPath().replace(".png", ".gif"), "Sketchy", 1700000000000L);
        SketchGalleryActivity screen = start(SketchGalleryActivity.class, new Intent());
        idleMain();
        return screen;
    }

    private static View item(SketchGalleryActivity screen, int position, int id) {
        // Throws NullPointerException if that position has no laid-out holder.
        return screen.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static Intent clickItem(SketchGalleryActivity screen, int position, int id) {
        click(item(screen, position, id));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void galleryListsSketchesNewestFirstInTwoColumnsAndOpensOrSharesOne() {
        SketchGalleryActivity screen = gallery();
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(2, ((StaggeredGridLayoutManager) screen.recyclerView.getLayoutManager()).getSpanCount());
        assertTrue(((TextView) item(screen, 0, R.id.tv_time)).getText().toString().contains("2021"));
        Intent open = clickItem(screen, 0, R.id.view_root);
        assertEquals(ShowPhotoActivity.class.getName(), open.getComponent().getClassName());
        // The gallery marks its viewer intent so the viewer shows delete and share.
        assertTrue(open.getBooleanExtra("is_call_from_sketch", false));
        assertEquals(sketch.getPath(), open.getStringExtra("photo_path"));
        // Position 1 is the older sketch, shared through a chooser.
        assertChooser(clickItem(screen, 1, R.id.iv_share), older);
    }

    @Test
    public void galleryDeleteAsksFirstAndDropsTheItemOnceScannedShowingNoDataAfterTheLast() throws Exception {
        SketchGalleryActivity screen = gallery();
        clickItem(screen, 1, R.id.iv_delete);
        answerDialog(R.id.btn_later);
        assertTrue(older.exists());

        clickItem(screen, 1, R.id.iv_delete);
        answerDialog(R.id.btn_allow);
        // The file goes at once, but the list keeps both items until the scan answer runs and the
        // main looper idles.
        assertFalse(older.exists());
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        scanAnswers();
        idleMain();
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(sketch.getPath(), clickItem(screen, 0, R.id.view_root).getStringExtra("photo_path"));

        clickItem(screen, 0, R.id.iv_delete);
        answerDialog(R.id.btn_allow);
        scanAnswers();
        // After the last delete the list empties on the scan answer, yet the no-data view appears
        // only once 100 ms of main-looper time pass.
        assertEquals(0, screen.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.viewNoData.getVisibility());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, screen.viewNoData.getVisibility());

        // An empty media store and an unavailable one both open on the no-data view.
        MediaRows.rows.clear();
        assertEquals(View.VISIBLE, start(SketchGalleryActivity.class, new Intent()).viewNoData.getVisibility());
        MediaRows.unavailable = true;
        assertEquals(View.VISIBLE, start(SketchGalleryActivity.class, new Intent()).viewNoData.getVisibility());
    }

    @Test
    public void galleryCoversItsListWithTheOpaqueNoDataViewOnceTheViewerDeletesTheLastSketch() throws Exception {
        addMediaRow(sketch.getPath(), "Sketchy", 1623758400000L);
        // Kept as a controller so the same gallery can be stopped and restarted around the viewer.
        ActivityController<SketchGalleryActivity> controller = Robolectric.buildActivity(SketchGalleryActivity.class).setup();
        SketchGalleryActivity screen = controller.get();
        int[] at = new int[2];
        // Records the card's window position before leaving, for the tap after returning.
        item(screen, 0, R.id.view_root).getLocationInWindow(at);
        Intent open = clickItem(screen, 0, R.id.view_root);
        controller.pause().stop();
        ShowPhotoActivity viewer = start(ShowPhotoActivity.class, open);
        clickStarts(viewer, R.id.iv_delete);
        answerDialog(R.id.btn_allow);
        scanAnswers();
        assertTrue(viewer.isFinishing());
        // the host's scan drops the deleted file from the media store
        MediaRows.rows.clear();
        controller.restart().resume();
        idleMain();
        assertEquals(View.VISIBLE, screen.viewNoData.getVisibility());
        // Same size as the list, fully opaque and centred, so the no-data view hides the list
        // entirely.
        assertEquals(screen.recyclerView.getWidth(), screen.viewNoData.getWidth());
        assertEquals(screen.recyclerView.getHeight(), screen.viewNoData.getHeight());
        assertTrue(screen.recyclerView.getHeight() > 0);
        assertEquals(0xFF, ((ColorDrawable) screen.viewNoData.getBackground()).getAlpha());
        assertEquals(Gravity.CENTER, ((TextView) screen.viewNoData).getGravity());
        // a tap where the deleted sketch's card was reaches nothing under the no-data view
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // DOWN then UP 5 px inside the old card's corner; nothing may start, so no stale card
            // takes the tap.
            screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        }
        idleMain();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private ShowPhotoActivity viewer(boolean fromGallery) {
        // fromGallery sets is_call_from_sketch, which decides whether delete and share are shown.
        return start(ShowPhotoActivity.class, new Intent().putExtra("photo_path", sketch.getPath())
                .putExtra("is_call_from_sketch", fromGallery));
    }

    @Test
    public void viewerShowsThePhotoWithDeleteAndShareOnlyFromTheGallery() {
        ShowPhotoActivity screen = viewer(true);
        await(() -> screen.ivPhoto.getDrawable() != null);
        assertEquals(View.VISIBLE, screen.mLayoutBottom.getVisibility());
        assertEquals(View.VISIBLE, screen.mIvAnimal.getVisibility());
        ShowPhotoActivity plain = viewer(false);
        assertEquals(View.GONE, plain.mLayoutBottom.getVisibility());
        assertEquals(View.GONE, plain.mIvAnimal.getVisibility());
    }

    @Test
    public void viewerSharesClosesAndDeletesTheSketchThenFinishes() throws Exception {
        ShowPhotoActivity shared = viewer(true);
        assertChooser(clickStarts(shared, R.id.iv_share), sketch);
        // The close button finishes the viewer.
        clickStarts(shared, R.id.iv_close);
        assertTrue(shared.isFinishing());

        ShowPhotoActivity screen = viewer(true);
        clickStarts(screen, R.id.iv_delete);
        answerDialog(R.id.btn_allow);
        // The file goes at once, but the viewer finishes only after the scan answer runs.
        assertFalse(sketch.exists());
        assertFalse(screen.isFinishing());
        scanAnswers();
        assertTrue(screen.isFinishing());
    }
}
