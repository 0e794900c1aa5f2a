package com.xckj.stat.sdk.page;

import android.util.Log;

/**
 * Stand-in for a statistics service's page statistics (not served by any registry): only logs.
 */
public class PageStat {

    public static void onPageStart(String page) {
        Log.d("PageStat", "start " + page);
    }

    public static void onPageEnd() {
        Log.d("PageStat", "end");
    }
}
