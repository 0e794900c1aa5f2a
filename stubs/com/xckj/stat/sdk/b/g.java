package com.xckj.stat.sdk.b;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a statistics service's event counter (not served by any registry): only logs.
 */
public class g {

    public static void a(Context context, String event, String label) {
        Log.d("Stat", event + " " + label);
    }
}
