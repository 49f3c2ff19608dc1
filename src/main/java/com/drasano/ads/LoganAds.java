/*
 * Picks between an AdMob native express ad and a Facebook native ad for one request, using a
 * network choice and a time gate kept in shared preferences. init(Context) starts a Firebase
 * Remote Config fetch whose listener writes the network name, a change flag and a server timestamp
 * into preferences. Builder.getAd() then builds an instance, fills any unset cache duration and
 * network from preferences, and calls loadAds. loadAds skips loading until cacheDuration
 * milliseconds have passed since the stored time, then picks a network. Load failures set the
 * static failureState and call retryLoad, which tries the other network while the static retry
 * budget lasts.
 */
package com.drasano.ads;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.drasano.helper.Logger;
import com.drasano.helper.SharedPreferenceHelper;
import com.drasano.helper.Util;

/**
 * failureState, retryCount and branchFlag are static, so every instance shares them, and a new
 * request resets retryCount for any request still running.
 */
@SuppressWarnings("All")
public class LoganAds {
    /**
     * Marks stored in failureState so retryLoad can tell which network last failed; they only need
     * to differ from each other and from 0.
     */
    private final static int ADMOB_FAILED = 2017;
    private final static int FACEBOOK_FAILED = 2018;
    /**
     * Filled once by the static initializer; entries are picked by index as preference store
     * names, keys and log text.
     */
    private static final String[] string;
    //控制分支的标志位，默认0
    public static int branchFlag;
    /**
     * 0 means no failure is recorded yet; the load paths set it to ADMOB_FAILED or FACEBOOK_FAILED
     * just before calling retryLoad.
     */
    static int failureState;
    //自动重试(默认2次)
    private static int retryCount;
    /**
     * Set only by the Context constructor, which the fetch listener reads after the fetch
     * completes.
     */
    FirebaseRemoteConfig remoteConfig;
    /**
     * Set only by the Builder constructor; instances from get() and init(Context) have none, which
     * is why loadAds checks it first.
     */
    Builder builder;
    /**
     * Created lazily by get() with the no-argument constructor.
     */
    private static LoganAds instance;

    //解码字符串表
    static {
        // Slots are prefilled so any slot the loop does not reach still holds a non-null string.
        String[] decoded = new String[14];
        java.util.Arrays.fill(decoded, "");
        int count = 0;
        String encoded = "";
        int encodedLength = "".length();
        // pieceLength holds the first piece's length, and offset -1 makes the first piece start at
        // index 0.
        char pieceLength = '\f';
        int offset = -1;
        boolean lastPart = false;
        // Each pass cuts pieceLength chars after offset, XORs each char with a key picked by its
        // position, and stores the interned result in the next slot.
        while (encodedLength > 0) {
            int start = offset + 1;
            char[] chars = encoded.substring(start, start + pieceLength).toCharArray();
            int pos = 0;
            do {
                int key;
                // The key repeats every 7 chars: position 0 uses 9, position 7 uses 9 again, and
                // position 8 uses 75.
                switch (pos % 7) {
                    case 0:
                        key = 9;
                        break;
                    case 1:
                        key = 75;
                        break;
                    case 2:
                        key = 56;
                        break;
                    case 3:
                        key = 111;
                        break;
                    case 4:
                        key = 45;
                        break;
                    case 5:
                        key = 6;
                        break;
                    default:
                        key = 46;
                        break;
                }
                chars[pos] = (char) (key ^ chars[pos]);
                pos++;
            } while (pos < chars.length);
            decoded[count++] = new String(chars).intern();
            // The char right after a piece gives the next piece's length, so each piece is
            // length-prefixed, except the first, whose length is set above.
            offset = start + pieceLength;
            if (offset < encodedLength) {
                pieceLength = encoded.charAt(offset);
                continue;
            }
            // When the first source runs out, the loop moves on to a second source with a first
            // length of 10 and sets lastPart, so the loop ends when that source runs out.
            if (lastPart) {
                break;
            }
            encoded = "";
            encodedLength = "".length();
            pieceLength = '\n';
            offset = -1;
            lastPart = true;
        }
        string = decoded;
        failureState = 0;
        // Two means one retry per request, because retryLoad decrements the count before testing
        // it.
        retryCount = 2;
    }

    /**
     * Used by get(); with no builder, loadAds on this instance only logs and returns.
     */
    public LoganAds() {
    }

    private LoganAds(Context context) {
        // Opens the preference store before the first get on it in this constructor.
        SharedPreferenceHelper.init(context, string[3]);

        //首次使用
        if (SharedPreferenceHelper.get(string[3]).getLong(string[9], 0) == 0) {
            // The catch rethrows the same exception, so this and the matching try blocks in the
            // class do not change behaviour.
            try {
                SharedPreferenceHelper.get(string[3]).putLong(string[7], System.currentTimeMillis());
            } catch (RuntimeException e) {
                throw e;
            }
        }

        this.remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings =
                new FirebaseRemoteConfigSettings.Builder()
                        .setDeveloperModeEnabled(false)
                        .build();

        this.remoteConfig.setConfigSettings(configSettings);

        //debug模式下cacheExpiration=0，缓存时间1小时
        //是否是开发者模式下，1小时内不从服务器获取最新的数据
        long cacheExpiration = remoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ? 0 : 3600;

        // The listener runs asynchronously once the fetch ends and keeps its own string table,
        // read by index.
        remoteConfig.fetch(cacheExpiration).addOnCompleteListener(new OnCompleteListener<Void>() {
            final String[] strings;

            //解码字符串表
            {
                // Same length-prefixed XOR scheme as the static table, with 11 slots, first
                // lengths 9 and 8, and the key cycle 116, 7, 80, 122, 77, 64, 101.
                String[] decoded = new String[11];
                java.util.Arrays.fill(decoded, "");
                int count = 0;
                String encoded = "";
                int encodedLength = "".length();
                char pieceLength = '\t';
                int offset = -1;
                boolean lastPart = false;
                while (encodedLength > 0) {
                    int start = offset + 1;
                    char[] chars = encoded.substring(start, start + pieceLength).toCharArray();
                    int pos = 0;
                    do {
                        int key;
                        switch (pos % 7) {
                            case 0:
                                key = 116;
                                break;
                            case 1:
                                key = 7;
                                break;
                            case 2:
                                key = 80;
                                break;
                            case 3:
                                key = 122;
                                break;
                            case 4:
                                key = 77;
                                break;
                            case 5:
                                key = 64;
                                break;
                            default:
                                key = 101;
                                break;
                        }
                        chars[pos] = (char) (key ^ chars[pos]);
                        pos++;
                    } while (pos < chars.length);
                    decoded[count++] = new String(chars).intern();
                    offset = start + pieceLength;
                    if (offset < encodedLength) {
                        pieceLength = encoded.charAt(offset);
                        continue;
                    }
                    if (lastPart) {
                        break;
                    }
                    encoded = "";
                    encodedLength = "".length();
                    pieceLength = '\b';
                    offset = -1;
                    lastPart = true;
                }
                strings = decoded;
            }

            @Override
            public void onComplete(@NonNull Task<Void> task) {

                // The flag is read once, so every branch in this callback follows the same value.
                // With flag 0, a success activates the fetched values so the reads below see them.
                // With any other flag, activation is skipped and the failure message is logged
                // whatever the task result.
                int flag = branchFlag;
                try {
                    if (flag == 0) {
                        if (!task.isSuccessful()) {
                            Logger.loge(strings[2]);
                        } else {
                            Logger.log(strings[5]);
                            remoteConfig.activateFetched();
                        }
                    }
                    if (flag != 0) {
                        Logger.toastCount ++;
                        Logger.loge(strings[2]);
                    }
                } catch (RuntimeException e) {
                    throw e;
                }

                //更新服务器标记时间
                long updateTime = remoteConfig.getLong(strings[9]);
                try {
                    // Saved under key string[7], the key loadAds reads from store string[3] as its
                    // reference time.
                    SharedPreferenceHelper.get(strings[6]).putLong(strings[7], updateTime);
                } catch (RuntimeException e) {
                    throw e;
                }
                //手动设置缓存时间，无论用哪种广告平台都使用该缓存时间有效期
                try {
                    // Only an unset duration (-1) on an attached builder takes the server value; a
                    // duration set earlier is kept.
                    if (flag == 0) {
                        if (builder != null && builder.cacheDuration == -1) {
                            builder.cacheDuration = updateTime;
                        }
                    }

                    //获取广告平台
                    String adNetworkName = remoteConfig.getString(strings[4]);
                    SharedPreferenceHelper.get(strings[8]).putString(strings[1], adNetworkName);

                    boolean canChange = remoteConfig.getBoolean(strings[10]);
                    Logger.loge(strings[3] + canChange);
                    SharedPreferenceHelper.get(strings[8]).putBoolean(strings[0], canChange);

                    // Names that match no constant map to Admob (see getAdNetwork).
                    AdNetwork adNetwork = AdNetwork.getAdNetwork(adNetworkName);
                    try {
                        // With flag 0 and no builder, the callback ends here, after the
                        // preferences are saved; an existing builder network is never replaced.
                        if (flag == 0) {
                            if (builder == null) {
                                return;
                            }
                        }
                        if (builder.adNetwork == null && flag == 0) {
                            builder.adNetwork = adNetwork;
                        }
                    } catch (RuntimeException e) {
                        throw e;
                    }
                } catch (RuntimeException e) {
                    throw e;
                }
            }
        });
    }

    private LoganAds(Builder builder) {
        this.builder = builder;
        //每个广告请求重新开始自动重试计数
        retryCount = 2;
        try {
            // An unset duration falls back to the stored long, with a default of 86400000 ms, one
            // day.
            if (this.builder.cacheDuration == -1) {
                this.builder.cacheDuration = SharedPreferenceHelper.get(string[5]).getLong(string[8], 86400000);
            }
            // An absent preference gives "" here, which getAdNetwork maps to Admob.
            if (this.builder != null && this.builder.adNetwork == null) {
                this.builder.adNetwork = AdNetwork.getAdNetwork(SharedPreferenceHelper.get(string[3]).getString(string[0], ""));
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    //加载广告
    final void loadAds() {
        // Without a builder there is nothing to load, so the method only logs.
        try {
            if (builder == null) {
                Logger.loge(string[13]);
                return;
            }
        }catch(RuntimeException e){throw e;}
        // This is the reference time written by the fetch listener; it is 0 when absent.
        long updateTimeTarget = SharedPreferenceHelper.get(string[3]).getLong(string[7], 0);

        long betweenTime ;
        try {
            // Example: with cacheDuration 86400000 and a reference time 1000 ms ago, betweenTime
            // is 1000, which is less, so the method returns. With reference 0, betweenTime equals
            // the current epoch millis, far above a one-day duration, so loading goes ahead.
            betweenTime = System.currentTimeMillis() - updateTimeTarget;
            if (betweenTime < builder.cacheDuration) {
                Logger.loge(string[4] + builder.cacheDuration + string[11]);
                return;
            }
        } catch (RuntimeException e) {
            throw e;
        }

        try {
            // AdMob needs an ad view, and an unset network counts as AdMob. Facebook is used only
            // when chosen by name. With no view and Admob chosen, neither branch runs, so nothing
            // loads and no retry starts.
            if (builder.adView != null
                    && (builder.adNetwork == null || AdNetwork.Admob == builder.adNetwork)) {
                loadAdmobAd();
                return;
            }
            if (AdNetwork.Facebook == builder.adNetwork) {
                loadFacebookAd();
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    //重试加载
    final void retryLoad() {
        try {
            // Decrement first: from 2 the count becomes 1 and one retry runs; the next failure
            // makes it 0 and retrying stops.
            retryCount--;
            if (retryCount > 0) {
                Logger.loge(string[1] + retryCount);
            } else {
                return;
            }
            // The switch uses the configured network, not the one that just failed. Example: Admob
            // is configured and AdMob fails, so failureState is ADMOB_FAILED, retryCount becomes 1
            // and Facebook is tried. If Facebook then fails, retryCount becomes 0 and the method
            // returns.
            switch (builder.adNetwork) {
                case Admob:
                    if (failureState == FACEBOOK_FAILED) {
                        return;
                    }
                    Logger.loge(string[6]);
                    loadFacebookAd();
                    break;
                case Facebook:
                    if (failureState != ADMOB_FAILED) {
                        loadAdmobAd();
                    }
                    break;
                default:
                    break;
            }
        } catch (RuntimeException e) {
            throw e;
        }
    }

    //加载谷歌广告
    private void loadAdmobAd() {
        // Read once so the checks in this method agree; the listener callbacks below read
        // branchFlag afresh when they fire.
        int flag = branchFlag;

        try {
            if (flag == 0) {
                // A missing view is treated as an AdMob failure, so retryLoad can switch to
                // Facebook.
                if (builder.adView == null) {
                    failureState = ADMOB_FAILED;
                    retryLoad();
                    return;
                }
                Logger.loge(string[12]);
            }

            // With flag 0, the SDK is initialized only when an app id is set.
            if (flag != 0 || !TextUtils.isEmpty(builder.appId)) {
                MobileAds.initialize(builder.context, builder.appId);
            }
        } catch (RuntimeException e) {
            throw e;
        }

        // Built up front as the default request, used when the builder gives none.
        AdRequest adRequest = new AdRequest.Builder().build();
        try {
            // Video ads start muted.
            builder.adView.setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build());
            // Each callback forwards to the builder listener; with flag 0 a null listener is
            // skipped.
            builder.adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    try {
                        if (branchFlag != 0) {
                            builder.listener.onAdmobLoaded();
                            return;
                        }
                        if (builder.listener == null) {
                            return;
                        }
                        builder.listener.onAdmobLoaded();
                    } catch (RuntimeException e) {
                        throw e;
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    try {
                        if (branchFlag == 0) {
                            if (builder.listener != null)
                                builder.listener.onAdmobError(errorCode);
                            failureState = ADMOB_FAILED;
                            retryLoad();
                            return;
                        }
                        retryLoad();
                    } catch (RuntimeException e) {
                        throw e;
                    }
                }

                @Override
                public void onAdOpened() {
                    try {
                        if (branchFlag != 0) {
                            builder.listener.onAdmobOpened();
                            return;
                        }
                        if (builder.listener == null) {
                            return;
                        }
                        builder.listener.onAdmobOpened();
                    } catch (RuntimeException e) {
                        throw e;
                    }
                }
            });

            // With flag 0, the builder's own request wins when one is set.
            builder.adView.loadAd(flag == 0 && builder.adRequest == null ? adRequest : builder.adRequest);
        } catch (RuntimeException e) {
            throw e;
        }
    }

    //加载Facebook广告
    private void loadFacebookAd() {
        try {
            int flag = branchFlag;
            // The placement id is logged unless flag 0 replaces it with string[2] after checking
            // that it is non-empty.
            String message = builder.facebookPlacementId;

            if (flag == 0) {
                if (TextUtils.isEmpty(message)) {
                    failureState = FACEBOOK_FAILED;
                    retryLoad();
                    return;
                }
                message = string[2];
            }
            Logger.loge(message);

            // With flag 0 both types are tried in order, manager first, then NativeAd. With any
            // other flag only the manager type is compared, in the block below.
            FacebookType expectedType = FacebookType.NativeManager;
            if (flag == 0) {
                if (expectedType == builder.facebookType) {
                    try {
                        // Asks for facebookCount ads in one batch for this placement.
                        final NativeAdsManager nativeAdsManager = new NativeAdsManager(builder.context, builder.facebookPlacementId, builder.facebookCount);
                        nativeAdsManager.setListener(new NativeAdsManager.Listener() {
                            @Override
                            public void onAdsLoaded() {
                                try {
                                    if (branchFlag != 0) {
                                        builder.listener.onFbNativeManagerLoaded(nativeAdsManager);
                                        return;
                                    }

                                    if (builder.listener == null) {
                                        return;
                                    }
                                    builder.listener.onFbNativeManagerLoaded(nativeAdsManager);
                                } catch (RuntimeException e) {
                                    throw e;
                                }
                            }

                            @Override
                            public void onAdError(com.facebook.ads.AdError error) {
                                if (branchFlag != 0) {
                                    retryLoad();
                                    return;
                                }
                                if (builder.listener != null)
                                    builder.listener.onFbError(null, error);
                                failureState = FACEBOOK_FAILED;
                                retryLoad();
                            }
                        });
                        nativeAdsManager.loadAds();
                    } catch (Exception e) {
                        Logger.loge(e);
                    }
                    // The manager path ends here, so the single NativeAd path below is not also
                    // tried.
                    return;
                }
                expectedType = FacebookType.NativeAd;
            }

            // A null or non-matching facebookType loads nothing and starts no retry.
            if (expectedType == builder.facebookType) {
                final NativeAd nativeAd = new NativeAd(builder.context, builder.facebookPlacementId);
                nativeAd.setAdListener(new com.facebook.ads.AdListener() {
                    @Override
                    public void onError(Ad ad, AdError error) {
                        if (branchFlag != 0) {
                            retryLoad();
                            return;
                        }
                        if (builder.listener != null)
                            builder.listener.onFbError(ad, error);
                        failureState = FACEBOOK_FAILED;
                        retryLoad();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        try {
                            if (branchFlag != 0) {
                                builder.listener.onFbNativeLoaded(nativeAd, ad);
                                return;
                            }
                            if (builder.listener == null) {
                                return;
                            }
                            builder.listener.onFbNativeLoaded(nativeAd, ad);
                        } catch (RuntimeException e) {
                            throw e;
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        try {
                            if (builder.listener != null) {
                                builder.listener.onFbClicked(nativeAd, ad);
                            }
                        } catch (RuntimeException e) {
                            throw e;
                        }
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        try {
                            if (branchFlag != 0) {
                                builder.listener.onLoggingImpression(nativeAd, ad);
                                return;
                            }
                            if (builder.listener == null) {
                                return;
                            }
                            builder.listener.onLoggingImpression(nativeAd, ad);
                        } catch (RuntimeException e) {
                            throw e;
                        }
                    }
                });
                nativeAd.loadAd();
            }
        } catch (Throwable exc) {
            throw exc;
        }
    }

    /**
     * The first call creates the instance and later calls return it; it has no builder, so its
     * loadAds does nothing.
     */
    public static LoganAds get() {
        try {
            if (instance == null) {
                instance = new LoganAds();
            }

            return instance;
        } catch (RuntimeException e) {
            throw e;
        }
    }

    /**
     * The object is not kept, only its fetch listener until the fetch completes; each call starts
     * a new fetch.
     */
    public static void init(Context context) {
        Logger.logInfo(string[10]);
        new LoganAds(context);
    }


    //加载并显示Facebook插屏广告，无网络时直接回调关闭
    public void loadFacebookInterstitialAd(@NonNull Context context, @NonNull String placementId, @NonNull String loadString, @NonNull final OnInterstitialFacebookAd listener) {
        try {
            // When clicks are not allowed, the method returns and no callback is ever made.
            if (Util.isNotAllowClick()) {
                return;
            }

            // Offline, only onInterstitialAdClose fires, so callers can carry on as if the ad were
            // closed.
            if (!Util.isOnline(context)) {
                listener.onInterstitialAdClose();
                return;
            }

            // The dialog cannot be cancelled, so it stays until the ad loads or fails.
            final ProgressDialog dialog = new ProgressDialog(context);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setMessage(loadString);
            dialog.show();

            final InterstitialAd interstitialAd = new InterstitialAd(context, placementId);


            // onInterstitialAdClose marks the end in each way the flow ends: offline, error and
            // dismissal.
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    listener.onInterstitialDisplayed(interstitialAd);
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    listener.onInterstitialAdClose();
                    listener.onInterstitialDismissed(interstitialAd);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    dialog.dismiss();
                    listener.onInterstitialAdClose();
                    listener.onError(interstitialAd, ad, adError);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    dialog.dismiss();
                    interstitialAd.show();
                    listener.onAdLoaded(interstitialAd);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    listener.onAdClicked(interstitialAd);
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    listener.onLoggingImpression(interstitialAd);
                }
            });

            interstitialAd.loadAd();
        } catch (RuntimeException e) {
            throw e;
        }
    }

    //广告平台
    public enum AdNetwork {
        Admob, Facebook;

        //按名称查找平台，未知名称时默认谷歌
        static AdNetwork getAdNetwork(String name) {
            // Matching ignores case, so "facebook" gives Facebook; null and any other name fall
            // through to Admob.
            for (AdNetwork network : values()) {
                if (network.name().equalsIgnoreCase(name)) {
                    return network;
                }
            }
            return Admob;
        }
    }

    //Facebook广告类型
    public enum FacebookType {
        /**
         * Picks a single NativeAd or a NativeAdsManager batch in loadFacebookAd.
         */
        NativeAd, NativeManager
    }

    //Facebook插屏广告的回调
    public interface OnInterstitialFacebookAd {

        void onInterstitialDisplayed(InterstitialAd interstitialAd);

        void onInterstitialDismissed(InterstitialAd interstitialAd);

        void onError(InterstitialAd interstitialAd, Ad ad, AdError adError);

        void onAdLoaded(InterstitialAd interstitialAd);

        void onAdClicked(InterstitialAd interstitialAd);

        void onLoggingImpression(InterstitialAd interstitialAd);

        /**
         * Called on offline, error and dismissal, so it is the one signal that the flow has ended.
         */
        void onInterstitialAdClose();
    }

    //空实现，只需重写用到的回调
    public abstract static class InterstitialFacebookAd implements OnInterstitialFacebookAd {

        final LoganAds loganAds;
        public InterstitialFacebookAd(LoganAds ads) {
            loganAds = ads;
        }

        @Override
        public void onInterstitialDisplayed(InterstitialAd interstitialAd) {

        }

        @Override
        public void onInterstitialDismissed(InterstitialAd interstitialAd) {

        }

        @Override
        public void onError(InterstitialAd interstitialAd, Ad ad, AdError adError) {

        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {

        }

        @Override
        public void onAdClicked(InterstitialAd interstitialAd) {

        }

        @Override
        public void onLoggingImpression(InterstitialAd interstitialAd) {

        }

        @Override
        public void onInterstitialAdClose() {

        }
    }

    //广告请求的设置，getAd()按这些设置加载
    public static class Builder {
        final Context context;
        /**
         * Setting a view makes the AdMob path possible in loadAds and loadAdmobAd.
         */
        NativeExpressAdView adView;
        /**
         * Used as is in place of the default request when set.
         */
        AdRequest adRequest;
        String appId;
        String facebookPlacementId;
        FacebookType facebookType;
        /**
         * Only the NativeManager type uses this count, as the batch size.
         */
        int facebookCount;
        LoganAdsListener listener;
        AdNetwork adNetwork;
        /**
         * -1 means unset; the constructor, or a fetch listener with this builder attached,
         * replaces it with a stored or server duration.
         */
        long cacheDuration = -1;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAdmobAdView(NativeExpressAdView adView) {
            this.adView = adView;
            return this;
        }

        public Builder setFacebookAdId(String placementId) {
            this.facebookPlacementId = placementId;
            return this;
        }

        /**
         * Type and count are set together, because the manager mode needs both.
         */
        public Builder setFacebookType(FacebookType type, int count) {
            this.facebookType = type;
            this.facebookCount = count;
            return this;
        }

        public Builder setAdListener(LoganAdsListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The ad loads at once on this call; results arrive later through the listener, so set it
         * before calling.
         */
        public LoganAds getAd() {
            LoganAds ads = new LoganAds(this);
            ads.loadAds();
            return ads;
        }
    }
}
