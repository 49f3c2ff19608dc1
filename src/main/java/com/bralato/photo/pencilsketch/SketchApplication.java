package com.bralato.photo.pencilsketch;

import android.app.Application;

import com.drasano.ads.LoganAds;
import com.drasano.helper.Logger;
import com.google.firebase.crash.FirebaseCrash;

import unnamed.ImageCacheUtils;
import unnamed.ImageLoaderConfig;

/**
 * Starts what the screens rely on: the logger, the image loader with its caches, and the ads.
 */
public class SketchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.init(this);
        ImageCacheUtils.initImageLoader(this, new ImageLoaderConfig.Builder().build());
        try {
            LoganAds.init(this);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrash.log("Ads init error");
        }
    }
}
