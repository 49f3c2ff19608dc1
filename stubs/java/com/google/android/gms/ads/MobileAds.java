/* Stand-in for Google Mobile Ads' MobileAds: SDK start-up, which here has nothing to set up. */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * SDK entry point. No ads are ever served, so initializing does nothing.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
