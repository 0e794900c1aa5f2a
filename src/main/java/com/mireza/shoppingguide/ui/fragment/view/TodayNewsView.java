/*
 * Hands the today tab's presenter its views: the title logo and hot-search text, and the deploy
 * grid. It also gives the floating content image with its close control, the draggable float, the
 * tab layout, the view pager and the cut-line indicator. The error reload layout and the host
 * activity are included as well. The fragment itself is also returned, typed as a BaseFragment.
 */
package com.mireza.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mireza.shoppingguide.ui.widget.DragFloatView;
import com.mireza.shoppingguide.ui.widget.HackyViewPager;
import com.mireza.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The today tab, as its presenter sees it.
 */
public interface TodayNewsView {

    LinearLayout getTitleLogoLayout();

    TextView getHotSearchDescText();

    ImageView getTitleLogoView();

    Activity getHostActivity();

    BaseFragment getFragment();

    GridView getDeployGrid();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatContentImage();

    View getCutLineIndicatorView();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    LinearLayout getErrorReloadLayout();

    DragFloatView getDragFloatView();
}
