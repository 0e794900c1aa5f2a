/*
 * The state values 0 to 2 also index DdqPresenterImpl's colour table in this order, so a new state
 * needs a matching colour entry.
 */
package com.mireza.shoppingguide.model;

/**
 * A DDQ round: its key, its time as shown, and its state against now.
 */
public class RushBuyRoundBean {

    public static final int PAST = 0;
    public static final int UNDER_WAY = 1;
    public static final int TO_COME = 2;

    private String key;
    private String time;
    private int state;

    public String getKey() {
        return key;
    }

    public String getTime() {
        return time;
    }

    public int getState() {
        return state;
    }
}
