package com.drasano.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Logger class, for convenient info logging
 *
 */

public class Logger {
    private static final String[] strings;
    private static boolean debugMode;
    private static String logTag;

    public static int toastCount = 0;

    /**
     * Helper method to set debug mode
     *
     * @param context
     */
    public static void init(Context context) {
        debugMode = isDebuggable(context);
    }

    /**
     * Helper method to set debug mode and logTag
     *
     * @param context
     * @param logTag
     */
    public static void init(Context context, String logTag) {
        init(context);
        Logger.logTag = logTag;
    }

    /**
     * get the debug mode value
     */
    public static boolean isDebugMode() {
        return debugMode;
    }

    /**
     * Look in the manifest for the android:debuggable flag
     *
     * @param context
     * @return true if the flag is set, otherwise false
     */
    public static boolean isDebuggable(Context context) {
        return (0 != (context.getApplicationInfo().flags & ApplicationInfo
                .FLAG_DEBUGGABLE));
    }

    /**
     * a simple log method for debugging
     * automatically add the class name and method name to the log
     *
     * @param msg
     */
    public static void log(String msg) {
        boolean simpleLogTags = SharedPreferenceHelper.simpleLogTags;
        if (debugMode) {
            String all = Thread.currentThread().getStackTrace()[3].getClassName();
            String mName = Thread.currentThread().getStackTrace()[3].getMethodName();
            String cName = all.substring(all.lastIndexOf("") + 1);

            if (!simpleLogTags) {
                if (cName.contains("")) {
                    cName = cName.substring(0, cName.lastIndexOf(""));
                }
            } else {
                mName = cName;
            }

            int line = Thread.currentThread().getStackTrace()[3].getLineNumber();

            Log.d(logTag, strings[2] + cName + strings[5] + line + strings[3] + mName + "" + msg);
        }
    }

    /**
     * simple log method for debugging, same as log(msg) but customize the TAG
     *
     * @param TAG
     * @param msg
     */
    public static void log(String TAG, String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }

    /**
     * Use a info log method for debugging
     *
     * @param msg
     */
    public static void logInfo(String msg) {
        Log.i(strings[7], msg);
    }

    /**
     * a simple print stack trace method for debugging
     *
     * @param e
     */
    public static void loge(Exception e) {
        if (debugMode) {
            loge(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * a simple log method for debugging
     * automatically add the class name and method name to the log
     *
     * @param msg
     */
    public static void loge(String msg) {
        boolean simpleLogTags = SharedPreferenceHelper.simpleLogTags;
        if (debugMode) {
            // Frame 3 is the caller, unless it is loge(Exception) passing its message on.
            StackTraceElement[] trace = Thread.currentThread().getStackTrace();
            StackTraceElement caller = trace[Logger.class.getName().equals(trace[3].getClassName()) ? 4 : 3];
            String all = caller.getClassName();
            String mName = caller.getMethodName();
            String cName = all.substring(all.lastIndexOf("") + 1);

            if (!simpleLogTags) {
                if (cName.contains("")) {
                    cName = cName.substring(0, cName.lastIndexOf(""));
                }
            } else {
                mName = cName;
            }

            int line = caller.getLineNumber();

            Log.e(logTag, strings[6] + cName + strings[0] + line + strings[1] + mName + "" + msg);
        }
    }

    /**
     * simple log method for debugging, same as loge(msg) but customize the TAG
     *
     * @param TAG
     * @param msg
     */
    public static void loge(String TAG, String msg) {
        if (debugMode) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Helper method to set debug mode
     *
     * @param debugMode
     */
    public static void setDebugMode(boolean debugMode) {
        Logger.debugMode = debugMode;
    }

    /**
     * show toast and log at the same time
     *
     * @param context
     * @param msg
     */
    public static void showToast(final Context context, final String msg) {
        final boolean simpleLogTags = SharedPreferenceHelper.simpleLogTags;
        if (!simpleLogTags && debugMode) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                    boolean countToast = SharedPreferenceHelper.simpleLogTags;
                    log(msg);
                    if (countToast) {
                        toastCount++;
                    }
                }
            });
        }
    }

    static {
        // each encoded pool holds segments, every one followed by the length of the next
        String[] decoded = new String[8];
        java.util.Arrays.fill(decoded, "");
        int index = 0;
        String pool = "";
        int poolLength = pool.length();
        int segmentLength = '\u0006';
        int start = 0;
        boolean secondPool = false;
        while (poolLength > 0) {
            char[] chars = pool.substring(start, start + segmentLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0:
                        mask = 39;
                        break;
                    case 1:
                        mask = 93;
                        break;
                    case 2:
                        mask = 115;
                        break;
                    case 3:
                        mask = 41;
                        break;
                    case 4:
                        mask = 96;
                        break;
                    case 5:
                        mask = 116;
                        break;
                    default:
                        mask = 94;
                        break;
                }
                chars[pos] = (char) (mask ^ chars[pos]);
                pos++;
            } while (pos < chars.length);
            decoded[index++] = new String(chars).intern();

            int next = start + segmentLength;
            if (next < poolLength) {
                segmentLength = pool.charAt(next);
                start = next + 1;
            } else if (!secondPool) {
                pool = "";
                poolLength = pool.length();
                segmentLength = '\u0004';
                start = 0;
                secondPool = true;
            } else {
                break;
            }
        }
        strings = decoded;
        debugMode = true;
        logTag = strings[4];
    }
}
