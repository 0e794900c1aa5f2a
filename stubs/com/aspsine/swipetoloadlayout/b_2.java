package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library (not served by any registry): the refresh listener.
 * c_() runs when a refresh starts.
 */
public interface b_2 {

    void c_();
}
