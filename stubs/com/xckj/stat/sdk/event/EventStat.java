package com.xckj.stat.sdk.event;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a statistics service's event counter (not served by any registry): only logs.
 */
public class EventStat {

    public static void onEvent(Context context, String event, String label) {
        Log.d("Stat", event + " " + label);
    }
}
