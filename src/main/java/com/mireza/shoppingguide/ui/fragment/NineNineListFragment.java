package com.mireza.shoppingguide.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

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
        lists.add(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                IndexNineNineFragment.getLinearFloatBtnNum().setVisibility(idle ? View.GONE : View.VISIBLE);
                IndexNineNineFragment.getLinearFloatBtnToTop().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                IndexNineNineFragment.getRelativeFloatBtn().setVisibility(
                        layoutManager.findFirstVisibleItemPosition() > 0 ? View.VISIBLE : View.GONE);
                IndexNineNineFragment.getFloatBtnNumCurrent().setText(String.valueOf(layoutManager.findLastVisibleItemPosition() + 1));
                IndexNineNineFragment.getFloatBtnNumTotal().setText(String.valueOf(adapter.getItemCount()));
                IndexNineNineFragment.getLinearFloatBtnToTop().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        recyclerView.scrollToPosition(0);
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        lists.remove(this);
    }
}
