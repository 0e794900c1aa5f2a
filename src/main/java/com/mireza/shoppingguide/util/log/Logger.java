/*
 * Sends debug and info messages to Logcat under one shared tag so that they can be filtered
 * together.
 */
package com.mireza.shoppingguide.util.log;

import android.util.Log;

public class Logger {

    private static final String TAG = "shoppingguide";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
