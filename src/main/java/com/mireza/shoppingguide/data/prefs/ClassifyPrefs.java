/*
 * Keeps one category id in a private preferences file; both the file and its key are named cid.
 */
package com.mireza.shoppingguide.data.prefs;

import android.content.Context;

/**
 * The category id a push asked for; "-1" when none.
 */
public class ClassifyPrefs {

    private static final String CID = "cid";

    public static String getCid(Context context) {
        return context.getSharedPreferences(CID, Context.MODE_PRIVATE).getString(CID, "-1");
    }

    public static void saveCid(Context context, String cid) {
        // apply writes to disk in the background, but a getCid right after it already returns the
        // new value.
        context.getSharedPreferences(CID, Context.MODE_PRIVATE).edit().putString(CID, cid).apply();
    }
}
