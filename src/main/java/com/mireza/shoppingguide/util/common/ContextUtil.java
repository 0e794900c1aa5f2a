/*
 * Stores the application context rather than the one passed in, so later static callers get a
 * context that outlives any activity. getContext returns null until init has been called.
 */
package com.mireza.shoppingguide.util.common;

import android.content.Context;

/**
 * Keeps the application context for the utilities.
 */
public class ContextUtil {

    private static Context context;

    public static void init(Context context) {
        ContextUtil.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
