package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library (not served by any registry): the refresh listener.
 * onRefresh() runs when a refresh starts.
 */
public interface OnRefreshListener {

    void onRefresh();
}
