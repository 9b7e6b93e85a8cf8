/*
 * Writes debug and error messages to the Android log, all under the single tag ShoppingGuide.
 */
package com.selrirex.shoppingguide.util.log;

import android.util.Log;

/**
 * The app's log.
 */
public class LogUtil {
    private static final String TAG = "ShoppingGuide";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
