/* Stand-in for Firebase Crash Reporting's FirebaseCrash: crash-report logging, written to logcat. */
package com.google.firebase.crash;

import android.util.Log;

/**
 * Crash-report log; messages go to android.util.Log under the tag "FirebaseCrash".
 */
public class FirebaseCrash {

    public static void log(String message) {
        Log.i("FirebaseCrash", message);
    }
}
