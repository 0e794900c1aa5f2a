/*
 * Exposes the site search page to its presenter: the search box, the related-words list, and the
 * hot, category and history tag layouts with their containers. It also gives the clear-history and
 * back controls, the keyword text, the host activity and the intent that opened the page. There
 * are only getters, so the presenter works through these views.
 */
package com.mireza.shoppingguide.ui.fragment.contract;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mireza.shoppingguide.ui.widget.CleanableEditText;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * The site search page, as its presenter sees it.
 */
public interface IDtkSearchView {

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearRightIconSearch();

    LinearLayout getLinearHistoryList();

    RelativeLayout getLayoutSearchWordRelative();

    ListView getListRelativeSearchWord();

    TagFlowLayout getFlowlayoutSearchHot();

    TagFlowLayout getFlowlayoutSearchCategory();

    TagFlowLayout getFlowlayoutSearchHistory();

    LinearLayout getSearchTvBack();

    TextView getTvSearchKeyword();

    LinearLayout getLinearHotList();

    LinearLayout getLinearCategoryList();

    LinearLayout getLinearClearHistory();

    Intent getIntent();

    Activity getHostActivity();
}
