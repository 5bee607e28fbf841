/*
 * Writes to logcat under the fixed tag "community", except the two-argument e, which takes its own
 * tag.
 */
package com.pelvavik.community.util;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "community";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
