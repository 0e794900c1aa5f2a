package com.mireza.shoppingguide.ui.fragment.every;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.os.Bundle;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.b_2;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * The every-day rush page: a header and the list of goods not started yet, under pull-to-refresh.
 */
public class EveryRushFragment extends BaseFragment implements b_2 {

    /** Set when the view is made, before the list is added; the list reads both. */
    public static SwipeToLoadLayout refreshLayout;
    public static View headerView;

    private EveryRushListReadyFragment1120 listFragment;

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush, container, false);
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        headerView = rootView.findViewById(R.id.tv_every_rush_header);
    }

    @Override
    protected void initViews() {
        refreshLayout.setOnRefreshListener(this);
        listFragment = EveryRushListReadyFragment1120.newInstance("ready");
        getChildFragmentManager().beginTransaction().add(R.id.frame_every_rush_list, listFragment).commit();
    }

    @Override
    public void c_() {
        listFragment.onRefreshRequest();
    }
}
