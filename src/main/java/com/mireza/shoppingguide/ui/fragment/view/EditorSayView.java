/*
 * What the editor-says presenter needs from its tab: a progress bar, a header with its title, an
 * error layout with a reload button, the pull-to-refresh layout, the AdvancedWebView that shows
 * the content, and the host activity.
 */
package com.mireza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * The editor-says tab, as its presenter sees it.
 */
public interface EditorSayView {

    ProgressBar getProgressBar();

    LinearLayout getHeaderLayout();

    LinearLayout getErrorLayout();

    Button getReloadButton();

    TextView getHeaderTitle();

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    Activity getHostActivity();
}
