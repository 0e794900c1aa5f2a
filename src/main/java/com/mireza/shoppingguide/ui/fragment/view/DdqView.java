/*
 * The DDQ tab's views that its presenter drives: the tab background, the container for its tabs,
 * the loading and error layouts with a reload button, and the host activity.
 */
package com.mireza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * The DDQ tab, as its presenter sees it.
 */
public interface DdqView {

    Activity getHostActivity();

    RelativeLayout getTabBackground();

    LinearLayout getErrorLayout();

    Button getReloadButton();

    FrameLayout getTabContainerView();

    LinearLayout getLoadingLayout();
}
