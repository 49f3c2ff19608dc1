/*
 * Robolectric tests that drive the splash, policy, tips and settings screens by tapping views and
 * then reading which activity each screen asked to start. click taps a view and runs the main
 * looper so the app's reactions have happened before the asserts. next takes the next started
 * intent from an activity's shadow, so each intent is seen once and null means nothing more was
 * started. indicator reads the page indicator's private position by reflection.
 */
package com.bralato.photo.pencilsketch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.bralato.photo.pencilsketch.ui.activity.MainActivity;
import com.bralato.photo.pencilsketch.ui.activity.PolicyActivity;
import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;
import com.bralato.photo.pencilsketch.ui.activity.SplashActivity;
import com.bralato.photo.pencilsketch.ui.activity.UserTipActivity;
import com.bralato.photo.pencilsketch.ui.adapter.UserTipPagerAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import unnamed.SettingsPreferences;

public class SplashTipsSettingsTest extends AppTestBase {

    /**
     * The Robolectric application, used to resolve string resources, reach assets and get the
     * connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartAsksToAcceptThePolicyThenOpensTheTips() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        // With no stored acceptance, all four policy views must be visible on the splash screen.
        for (int id : new int[]{R.id.layout_policy, R.id.tv_policy, R.id.cb_policy, R.id.btn_start}) {
            assertTrue(splash.findViewById(id).isShown());
        }
        click(splash.mTextPolicy);
        // next removes this intent from the queue, so the null check after the unticked Start tap
        // below only sees starts made after this point.
        assertEquals(PolicyActivity.class.getName(), next(splash).getComponent().getClassName());

        click(splash.mBtnStart);
        assertEquals(context.getString(R.string.msg_accept_policy), ShadowToast.getTextOfLatestToast());
        // With the box unticked, Start only shows a toast and neither starts an activity nor
        // finishes the splash.
        assertNull(next(splash));
        assertFalse(splash.isFinishing());

        splash.mCheckPolicy.performClick();
        click(splash.mBtnStart);
        Intent tips = next(splash);
        assertEquals(UserTipActivity.class.getName(), tips.getComponent().getClassName());
        // The tips screen gets "first" = true, which tipsGoHomeOnlyOnAFirstRun shows is what lets
        // it go home afterwards.
        assertTrue(tips.getBooleanExtra("first", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void laterStartGoesHomeAfterTheDelay() {
        SplashActivity first = start(SplashActivity.class, new Intent());
        first.mCheckPolicy.performClick();
        click(first.mBtnStart);
        // Removes the tips intent from the first splash's queue.
        next(first);
        // a new process: the acceptance must come back from storage
        ReflectionHelpers.setStaticField(SettingsPreferences.class, "instance", null);

        SplashActivity splash = start(SplashActivity.class, new Intent());
        assertFalse(splash.mLayoutPolicy.isShown());
        assertFalse(splash.mBtnStart.isShown());
        // The two idles bound the delay: at 1400 ms nothing has started, and by 1500 ms
        // MainActivity has, so the delay falls within that 100 ms window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(next(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void policyPageLoadsTheShippedPageWithALoadingIndicator() throws Exception {
        PolicyActivity policy = start(PolicyActivity.class, new Intent());
        String url = context.getString(R.string.policy_url);
        assertEquals(url, shadowOf(policy.mWebview).getLastLoadedUrl());
        // The policy URL must point into the app's assets, and open throws if that file is not
        // packaged, which fails the test.
        String asset = "file:///android_asset/";
        assertTrue(url.startsWith(asset));
        context.getAssets().open(url.substring(asset.length())).close();
        assertFalse(policy.mTextNoInternet.isShown());

        WebViewClient client = shadowOf(policy.mWebview).getWebViewClient();
        // Two rounds check that the loading view shows again for a second page load, not only the
        // first.
        for (int page = 0; page < 2; page++) {
            client.onPageStarted(policy.mWebview, url, null);
            assertEquals(View.VISIBLE, policy.mLoadingView.getVisibility());
            client.onPageFinished(policy.mWebview, url);
            assertEquals(View.GONE, policy.mLoadingView.getVisibility());
        }

        click(policy.findViewById(R.id.iv_close));
        assertTrue(policy.isFinishing());
    }

    @Test
    public void offlinePolicyPageShowsTheNoInternetText() {
        // With no active network the activity must show the offline text and must not load any
        // URL.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        PolicyActivity policy = start(PolicyActivity.class, new Intent());
        assertTrue(policy.mTextNoInternet.isShown());
        assertFalse(policy.mWebview.isShown());
        assertFalse(policy.mLoadingView.isShown());
        assertNull(shadowOf(policy.mWebview).getLastLoadedUrl());
    }

    @Test
    public void tipsPagesMoveTheIndicatorAndStartGoesHome() {
        UserTipActivity tips = start(UserTipActivity.class, new Intent().putExtra("first", true));
        idleMain();
        assertTrue(tips.mScroll.getAdapter() instanceof UserTipPagerAdapter);
        // Three pages. The go button stays hidden until the last page.
        assertEquals(3, tips.mScroll.getAdapter().getCount());
        assertFalse(tips.mBtnGoApp.isShown());

        tips.mScroll.setCurrentItem(1, false);
        // The indicator follows position plus scroll offset. Dragging by minus half the pager
        // width moves halfway toward the next page, so 1 becomes 1.5.
        assertEquals(1f, indicator(tips), 0.01f);
        tips.mScroll.beginFakeDrag();
        tips.mScroll.fakeDragBy(-tips.mScroll.getWidth() / 2f);
        assertEquals(1.5f, indicator(tips), 0.01f);
        tips.mScroll.endFakeDrag();
        tips.mScroll.setCurrentItem(2, false);
        // Lets the page change settle before the last page's buttons are checked.
        idleMain();
        assertEquals(2f, indicator(tips), 0.01f);
        assertTrue(tips.mBtnGoApp.isShown());
        assertFalse(tips.skipBtn.isShown());

        click(tips.mBtnGoApp);
        assertEquals(MainActivity.class.getName(), next(tips).getComponent().getClassName());
        assertTrue(tips.isFinishing());
    }

    @Test
    public void tipsGoHomeOnlyOnAFirstRun() {
        UserTipActivity first = start(UserTipActivity.class, new Intent().putExtra("first", true));
        click(first.skipBtn);
        assertEquals(MainActivity.class.getName(), next(first).getComponent().getClassName());

        // "first" = false, via either the skip or the go button, and the close icon even with
        // "first" = true, must all finish without starting anything.
        UserTipActivity skip = start(UserTipActivity.class, new Intent().putExtra("first", false));
        click(skip.skipBtn);
        UserTipActivity go = start(UserTipActivity.class, new Intent().putExtra("first", false));
        go.mScroll.setCurrentItem(2, false);
        click(go.mBtnGoApp);
        UserTipActivity close = start(UserTipActivity.class, new Intent().putExtra("first", true));
        click(close.findViewById(R.id.iv_close));
        for (UserTipActivity tips : new UserTipActivity[]{skip, go, close}) {
            assertTrue(tips.isFinishing());
            assertNull(next(tips));
        }
    }

    @Test
    public void settingsShowVersionAndOpenTipsPolicyRateAndSavePath() {
        SettingActivity settings = start(SettingActivity.class, new Intent());
        // The version summary is the string resource formatted with "1.0".
        assertEquals(context.getString(R.string.st_version_sum, "1.0"), settings.mTextVersion.getText().toString());

        click(settings.findViewById(R.id.view_tips));
        Intent tips = next(settings);
        assertEquals(UserTipActivity.class.getName(), tips.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and false.
        assertFalse(tips.getBooleanExtra("first", true));
        click(settings.findViewById(R.id.view_policy));
        assertEquals(PolicyActivity.class.getName(), next(settings).getComponent().getClassName());

        click(settings.findViewById(R.id.view_rate));
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // The rate dialog must not be cancelable, so it closes only through its buttons.
        assertFalse(shadowOf(rate).isCancelable());
        rate.findViewById(R.id.btn_rate).performClick();
        Intent market = next(settings);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // The store link is a market details URI built from this app's package name.
        assertEquals(Uri.parse("market://details?id=" + context.getPackageName()), market.getData());
        assertFalse(rate.isShowing());

        click(settings.findViewById(R.id.view_rate));
        Dialog later = ShadowDialog.getLatestDialog();
        later.findViewById(R.id.btn_later).performClick();
        assertFalse(later.isShowing());
        // The later button closes the dialog without starting any activity.
        assertNull(next(settings));

        click(settings.findViewById(R.id.layout_path));
        // The save path prompt is an AlertDialog, so it is found through ShadowAlertDialog rather
        // than ShadowDialog.
        Dialog path = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(path.isShowing());
        path.findViewById(R.id.btn_ok).performClick();
        assertFalse(path.isShowing());
    }

    /**
     * A tap as the user makes it; the app's debounced listeners take the next tap once the main
     * looper has run.
     */
    private static void click(View view) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(view.performClick());
        idleMain();
    }

    private static Intent next(Activity activity) {
        // Each call removes the intent it returns. Null means no further activity was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static float indicator(UserTipActivity tips) {
        // The unboxed float is the page position plus offset, for example 1.5 halfway between
        // pages 1 and 2.
        return (Float) ReflectionHelpers.getField(tips.mCirclePageIndicator, "indicatorPosition");
    }
}
