/*
 * Checks what the application sets up when it starts, the launcher path through the splash screen,
 * and that every screen and fragment can be created with a real photo. Tests use the Application
 * Robolectric has already created, start activities from the launcher intent or explicit intents,
 * and check started intents, view visibility or which fragments have views. One test writes
 * first-start data, then drops singletons and calls onCreate again so the next launch sees that
 * data as a later start would.
 */
package com.bralato.photo.pencilsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.bralato.photo.pencilsketch.ui.activity.CropPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.MainActivity;
import com.bralato.photo.pencilsketch.ui.activity.PolicyActivity;
import com.bralato.photo.pencilsketch.ui.activity.SelectPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;
import com.bralato.photo.pencilsketch.ui.activity.ShareActivity;
import com.bralato.photo.pencilsketch.ui.activity.ShowPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.SketchColorActivity;
import com.bralato.photo.pencilsketch.ui.activity.SketchGalleryActivity;
import com.bralato.photo.pencilsketch.ui.activity.SketchPhotoActivity;
import com.bralato.photo.pencilsketch.ui.activity.SplashActivity;
import com.bralato.photo.pencilsketch.ui.activity.UserTipActivity;
import com.bralato.photo.pencilsketch.ui.dialog.RecommendDialog;
import com.bralato.photo.pencilsketch.ui.fragment.AllPhotoFragment;
import com.bralato.photo.pencilsketch.ui.fragment.PhotoFragment;
import com.bralato.photo.pencilsketch.ui.fragment.UserTipFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;

import unnamed.ImageLoader;
import unnamed.MemoryCacheManager;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherOpensTheSplashOfTheStartedApplication() {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric has already run SketchApplication.onCreate before the test body.
        assertTrue(context instanceof SketchApplication);
        // the image loader and its caches are set up by the Application
        assertNotNull(ImageLoader.getConfig().getDiskCache());
        assertNotNull(MemoryCacheManager.getCache());

        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The manifest's launcher entry resolves to the splash screen.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // On a first start the splash shows its policy layout.
        assertTrue(splash.mLayoutPolicy.isShown());
    }

    @Test
    public void laterStartWithTheFirstStartsDataGoesHomeAndBackOnTheSplashOpensNothing() {
        SketchApplication app = (SketchApplication) RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity first = start(SplashActivity.class, launcher);
        // Accepting the policy and pressing start leads to the tips screen on a first start.
        first.mCheckPolicy.performClick();
        first.mBtnStart.performClick();
        assertEquals(UserTipActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // the ad library's remote-config callback runs, then a new process starts with this data
        idleMain();
        // Clearing singletons and rerunning onCreate keeps the stored first-start data while
        // rebuilding in-memory state, as a new process would.
        dropSingletons();
        app.onCreate();

        SplashActivity splash = start(SplashActivity.class, launcher);
        // Advances main-looper time by 1500 ms so the splash's delayed navigation runs; on a later
        // start it goes to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // This splash is backed out and destroyed before the delay elapses; idling past it then
        // must start nothing.
        ActivityController<SplashActivity> backed = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        backed.get().onBackPressed();
        backed.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertNull(shadowOf(backed.get()).getNextStartedActivity());
    }

    @Test
    public void everyScreenAndFragmentBindsItsLayout() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A 40x30 blue PNG in the external files dir, registered in the Camera album with
        // timestamp 1000.
        String photo = writePng(new File(context.getExternalFilesDir(null), "a.png"), 40, 30, Color.BLUE).getPath();
        addMediaRow(photo, "Camera", 1000L);
        // These screens need no extras to build their layouts.
        Class<?>[] plain = {SplashActivity.class, MainActivity.class, PolicyActivity.class, SettingActivity.class,
                SketchGalleryActivity.class, RecommendDialog.class};
        for (Class<?> screen : plain) {
            start(screen.asSubclass(Activity.class), new Intent(context, screen));
        }
        start(ShareActivity.class, new Intent().putExtra(ShareActivity.PATH_FILE, photo));
        start(ShowPhotoActivity.class, new Intent().putExtra("photo_path", photo));
        // These three decode the photo after start; each await waits until its loading view is no
        // longer visible.
        Activity[] decoding = {start(CropPhotoActivity.class, new Intent().putExtra("photo_path", photo)),
                start(SketchPhotoActivity.class, new Intent().putExtra("photo_path", photo)),
                start(SketchColorActivity.class, new Intent().putExtra("photo_path", photo))};
        for (Activity activity : decoding) {
            await(() -> activity.findViewById(R.id.view_loading).getVisibility() != android.view.View.VISIBLE);
        }

        UserTipActivity tips = start(UserTipActivity.class, new Intent());
        idleMain();
        assertTrue(fragmentShown(tips, UserTipFragment.class));

        // the album list first, then one album's photos, then all photos
        SelectPhotoActivity select = start(SelectPhotoActivity.class, new Intent());
        idleMain();
        // Camera matches the album of the row added above, so the album screen has a photo to
        // show.
        select.onAlbumSelected("Camera");
        idleMain();
        assertTrue(fragmentShown(select, PhotoFragment.class));
        select.onClickAllPictureFragment();
        idleMain();
        assertTrue(fragmentShown(select, AllPhotoFragment.class));
    }

    /**
     * True only for an attached instance of type whose view exists; a fragment added without a
     * view counts as not shown.
     */
    private static boolean fragmentShown(FragmentActivity activity, Class<?> type) {
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return true;
            }
        }
        return false;
    }
}
