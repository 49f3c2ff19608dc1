/*
 * Robolectric tests of the bundled ad, update-dialog, HTTP, logging and preference helpers, run
 * against the application context. A shared recorder listener writes AdMob and Facebook errors
 * into calls in arrival order. The load helper clears the ad preferences and calls, starts the
 * request and idles before the list is read. Static state (Logger's debug mode, Util's last click
 * time) is reset inside the tests that depend on it.
 */
package com.bralato.photo.pencilsketch;

import static android.content.Context.MODE_PRIVATE;
import static com.drasano.ads.LoganAds.FacebookType.NativeAd;
import static com.drasano.ads.LoganAds.FacebookType.NativeManager;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;

import com.bralato.photo.pencilsketch.ui.activity.SettingActivity;
import com.bralato.photo.pencilsketch.ui.dialog.RecommendDialog;
import com.drasano.ads.LoganAds;
import com.drasano.ads.LoganAdsListener;
import com.drasano.helper.Logger;
import com.drasano.helper.SharedPreferenceHelper;
import com.drasano.helper.Util;
import com.drasano.http.HttpRequestExecutor;
import com.drasano.http.HttpRequestListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.UpdateDialog;

public class AdsLibraryTest extends AppTestBase {

    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Ordered, so assertions check both which errors arrived and in which sequence.
     */
    private final List<String> calls = new ArrayList<>();
    private final LoganAdsListener recorder = new LoganAdsListener() {
        @Override
        public void onAdmobError(int errorCode) {
            calls.add("admob " + errorCode);
        }

        @Override
        public void onFbError(Ad ad, AdError error) {
            // Records whether an Ad came with the error: this tells a NativeAd failure (true) from
            // a NativeAdsManager failure (false) in adFallbackBranches.
            calls.add("fb " + (ad != null) + " " + error.getErrorCode());
        }
    };

    /**
     * The library's preference files and keys are hidden strings, all "" here. LoganAds.init (run by
     * the Application) stored its start time there, and its remote-config callback stores a Boolean
     * once the looper runs: getAd() then throws reading its settings. So clear it, before idling.
     */
    private void clearAdPrefs() {
        ctx.getSharedPreferences("", MODE_PRIVATE).edit().clear().commit();
    }

    private List<String> load(LoganAds.Builder builder) {
        // Cleared again on every request, since an earlier request's remote-config callback may
        // have written to it since.
        clearAdPrefs();
        calls.clear();
        builder.setAdListener(recorder).getAd();
        idleMain();
        return calls;
    }

    @Test
    public void builderLoadsAdmobThenFacebookNative() {
        clearAdPrefs();
        new LoganAds.Builder(ctx).setAdmobAdView(new NativeExpressAdView(ctx)).setFacebookAdId("fb")
                .setFacebookType(NativeAd, 5).setAdListener(recorder).getAd();
        idleMain();
        // The Facebook entry comes second: the native ad is requested only after the AdMob error,
        // so the order is part of what is checked.
        assertEquals(Arrays.asList("admob 3", "fb true 1001"), calls);
    }

    private LoganAds.Builder admob() {
        return new LoganAds.Builder(ctx).setAdmobAdView(new NativeExpressAdView(ctx));
    }

    @Test
    public void adFallbackBranches() {
        // without a Facebook id the fallback gives up, which spends both retries
        assertEquals(Arrays.asList("admob 3"), load(admob()));
        // a later request has its own retries, so it falls back again
        assertEquals(Arrays.asList("admob 3", "fb true 1001"), load(admob().setFacebookAdId("fb").setFacebookType(NativeAd, 5)));
        // a native ads manager reports its failure with no ad
        assertEquals(Arrays.asList("admob 3", "fb false 1001"),
                load(admob().setFacebookAdId("fb").setFacebookType(NativeManager, 5)));
        // the default network is AdMob: without its view nothing is requested
        assertEquals(Collections.emptyList(),
                load(new LoganAds.Builder(ctx).setFacebookAdId("fb").setFacebookType(NativeAd, 5)));
    }

    private static Dialog offerUpdate(Activity host, String version) {
        // Sets the remote app_version that the dialog compares with the installed version; null
        // publishes no values.
        FirebaseRemoteConfig.publish(version == null ? null : Collections.singletonMap("app_version", version));
        new UpdateDialog(host);
        idleMain();
        // Null when no dialog was shown during this test.
        return ShadowDialog.getLatestDialog();
    }

    private static void offline(Context context) {
        // With no active network, Util.isOnline returns false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void updateDialogOffersANewerVersion() {
        Activity host = start(SettingActivity.class, new Intent());
        // A published version of 1000 makes the dialog show, as the next assertion checks.
        Dialog dialog = offerUpdate(host, "1000");
        assertTrue(dialog.isShowing());
        // Later only closes the dialog.
        dialog.findViewById(R.id.bt_later).performClick();
        assertFalse(dialog.isShowing());

        dialog = offerUpdate(host, "1000");
        dialog.findViewById(R.id.bt_update).performClick();
        // Update starts the store link in the first form AppUtils.openMarket tries, for this app's
        // own package, and then closes the dialog.
        assertEquals("market://details?id=" + host.getPackageName(),
                shadowOf(host).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogHiddenWithoutANewerVersionOnline() throws Exception {
        Activity host = start(SettingActivity.class, new Intent());
        // nothing published: LoganAds.init's fetch and this one fail and nothing is active
        assertNull(offerUpdate(host, null));
        int version = host.getPackageManager().getPackageInfo(host.getPackageName(), 0).versionCode;
        // Publishing the installed version code itself shows nothing, so only a different version
        // is offered.
        assertNull(offerUpdate(host, String.valueOf(version)));
        // offline there is no check at all
        offline(host);
        // Offline, even the version that showed the dialog above shows nothing, since
        // AppUtils.shouldCheckForUpdate needs a network.
        assertNull(offerUpdate(host, "1000"));
    }

    @Test
    public void recommendDialogAsksForAnAdAndCloses() {
        clearAdPrefs();
        RecommendDialog dialog = start(RecommendDialog.class, new Intent());
        // The loading view is visible as soon as the activity starts, and stays visible after the
        // AdMob load error has been logged under the EventTracker tag that LogEventTracker uses.
        assertEquals(View.VISIBLE, dialog.mLoadingView.getVisibility());
        idleMain();
        assertEquals("ADMOB_NT_RECOMMEND_LOAD_ERROR", ShadowLog.getLogsForTag("EventTracker").get(0).msg);
        assertEquals(View.VISIBLE, dialog.mLoadingView.getVisibility());
        dialog.findViewById(R.id.iv_close).performClick();
        // The close button finishes the activity.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void interstitialClosesAtOnceOffline() {
        // a static: earlier tests may have clicked within the second
        ReflectionHelpers.setStaticField(Util.class, "lastClickTime", 0L);
        offline(ctx);
        int[] closed = {0};
        // Counts closes, so the test can tell whether the second load reached the listener.
        LoganAds.InterstitialFacebookAd listener = new LoganAds.InterstitialFacebookAd(LoganAds.get()) {
            @Override
            public void onInterstitialAdClose() {
                closed[0]++;
            }
        };
        LoganAds.get().loadFacebookInterstitialAd(ctx, "fb", "Loading", listener);
        // Offline, the first load calls onInterstitialAdClose at once.
        assertEquals(1, closed[0]);
        LoganAds.get().loadFacebookInterstitialAd(ctx, "fb", "Loading", listener);
        // A second load right away adds no close, because it falls within Util's one-second click
        // interval set by the first.
        assertEquals(1, closed[0]);
    }

    @Test
    public void httpRequestsFailWithHiddenNames() throws Exception {
        List<Integer> codes = new ArrayList<>();
        HttpRequestListener listener = new HttpRequestListener() {
            @Override
            public void onSuccess(byte[] data) {
                codes.add(200);
            }

            @Override
            public void onFail(int code, String message) {
                codes.add(code);
            }
        };
        // Port 0 picks a free local port with a backlog of one; the socket only listens and never
        // answers.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            String url = "http://127.0.0.1:" + server.getLocalPort() + "/";
            HttpRequestExecutor.doGet(url, null, listener);
            HttpRequestExecutor.doPost(url, Collections.<String, String>emptyMap(), listener);
            HttpRequestExecutor.doPost(url, new byte[1], listener);
            // with parameters the form's encoding name (hidden too) fails first
            HttpRequestExecutor.doPost(url, Collections.singletonMap("a", "1"), listener);
        }
        HttpRequestExecutor.doGet("", null, listener);
        HttpRequestExecutor.doPost("", new byte[0], listener);
        // Codes in call order: -2 for each of the three requests to the socket, -3 for the post
        // with a parameter, and -1 for each of the two empty URLs.
        assertEquals(Arrays.asList(-2, -2, -2, -3, -1, -1), codes);
    }

    @Test
    public void loggerWritesOnlyInDebugMode() {
        Logger.init(ctx);
        // Debug mode is off right after init, so the three calls below must write nothing.
        assertFalse(Logger.isDebugMode());
        Logger.log("T8", "quiet");
        Logger.loge("T8", "quiet");
        Logger.loge("quiet");
        // Scans every log line, not one tag, so none of the quiet calls can have written under
        // another tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(String.valueOf(item.msg).contains("quiet"));
        }
        Logger.setDebugMode(true);
        try {
            Logger.loge("T8", "loud");
        } finally {
            // Reset in finally, because the mode is static and would otherwise stay on for later
            // tests.
            Logger.setDebugMode(false);
        }
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("T8").get(0);
        // loge writes at error level, checked together with the message.
        assertEquals(Log.ERROR + " loud", item.type + " " + item.msg);
    }

    @Test
    public void preferenceHelperStoresEachType() {
        SharedPreferenceHelper.init(ctx, "t8");
        SharedPreferenceHelper prefs = SharedPreferenceHelper.get("t8");
        // One value of each type stored: int, String, boolean, float and long.
        Object[] values = {7, "x", true, 1.5f, 9L};
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> expected = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            prefs.put("k" + i, values[i]);
            map.put("m" + i, values[i]);
            expected.put("k" + i, values[i]);
        }
        // A value of another type is stored as its toString, so "o" reads back as the String "sb".
        prefs.put("o", new StringBuilder("sb"));
        // expected has no entry for this put, so getAll must not show it.
        prefs.put("", 1);
        // The map form stores each entry under its own key, beside the single puts.
        prefs.put(map);
        expected.putAll(map);
        expected.put("o", "sb");
        assertEquals(expected, prefs.getPref().getAll());
        prefs.remove("k1");
        assertFalse(prefs.contains("k1"));
        // get of a name never passed to init throws NullPointerException.
        assertThrows(NullPointerException.class, () -> SharedPreferenceHelper.get("unknown"));
    }
}
