/*
 * Converts pixels to dp, rounding to the nearest: 45 px at density 1.5 gives 30 + 0.5, cast to 30.
 */
package com.mireza.shoppingguide.util.common;

import android.content.Context;

public class DensityUtils {

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
