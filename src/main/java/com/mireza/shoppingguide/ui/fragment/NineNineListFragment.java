/*
 * Goods list pages for the 9.9 tab, each loading "goods/nine" with its tab name. Every page whose
 * view exists is kept in one static list, so onTabVisible can reload them all. Making the view
 * adds the page, and onDestroyView takes it out. Its scroll listener writes to the floating-button
 * views that IndexNineNineFragment hands out.
 */
package com.mireza.shoppingguide.ui.fragment;

import com.mireza.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the 9.9 tab: the goods under its tab's price cap. Its scrolling drives the tab's
 * floating button: the current and total counts while it moves, the to-top control once it stops.
 */
public class NineNineListFragment extends GoodsListFragment {

    private static final List<NineNineListFragment> lists = new ArrayList<>();

    public static NineNineListFragment newInstance(String tabName) {
        return withArguments(new NineNineListFragment(), "goods/nine", "tab", tabName);
    }

    /** The 9.9 tab shows again: the lists that exist load again. */
    public static void onTabVisible() {
        for (NineNineListFragment list : lists) {
            list.onRefreshRequest();
        }
    }

    @Override
    protected void setUpRecycler() {
        super.setUpRecycler();
        // Added only once super has made the adapter; onDestroyView removes the same instance.
        lists.add(this);
        recyclerView.addOnScrollListener(new FloatBtnScrollListener(IndexNineNineFragment.getRelativeFloatBtn(),
                IndexNineNineFragment.getLinearFloatBtnNum(), IndexNineNineFragment.getFloatBtnNumCurrent(),
                IndexNineNineFragment.getFloatBtnNumTotal(), IndexNineNineFragment.getLinearFloatBtnToTop()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lists.remove(this);
    }
}
