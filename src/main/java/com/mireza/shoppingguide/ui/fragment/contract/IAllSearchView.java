/*
 * The views and host activity that the whole-network search presenter reads from its page: the
 * search box, the back and search controls, and the keyword text.
 */
package com.mireza.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.shoppingguide.ui.widget.CleanableEditText;

/**
 * The whole-network search page, as its presenter sees it.
 */
public interface IAllSearchView {

    CleanableEditText getSearchEditText();

    LinearLayout getSearchTvBack();

    TextView getTvSearchKeyword();

    LinearLayout getLinearRightIconSearchAll();

    Activity getHostActivity();
}
