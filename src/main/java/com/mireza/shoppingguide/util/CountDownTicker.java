/*
 * Passes the total duration and tick interval, both in milliseconds, straight to CountDownTimer.
 * Subclasses supply onTick and onFinish.
 */
package com.mireza.shoppingguide.util;

import android.os.CountDownTimer;

/**
 * A countdown: onTick every interval with the milliseconds left, then onFinish.
 */
public abstract class CountDownTicker extends CountDownTimer {

    public CountDownTicker(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
