/*
 * Shows the not-yet-started rush-buy goods list with a live countdown for each item, inside the
 * pull-to-refresh layout of EveryRushFragment. setUpRecycler wires up the list and calls
 * loadRushData. That method cancels running tickers, fetches the list off the main thread and
 * hands a successful response to formatRushData on the main thread. formatRushData works out each
 * item's time until start, swaps the adapter's data and starts one ticker per item; each tick
 * rewrites that item's countdown and refreshes the adapter. Data, adapter, tickers and views are
 * static so that refreshData and the other static paths can reach them, and the last instance to
 * set them up owns them.
 */
package com.mireza.shoppingguide.ui.fragment.every;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.RecHalfFareReadyListAdapter1120;
import com.mireza.shoppingguide.model.HalfFareDataBean;
import com.mireza.shoppingguide.model.response.ResponseHalfFare;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mireza.shoppingguide.ui.widget.BetterRecyclerView;
import com.mireza.shoppingguide.util.CountDownTicker;
import com.mireza.shoppingguide.util.SpaceItemDecoration;
import com.mireza.shoppingguide.util.common.DensityUtils;
import com.mireza.shoppingguide.util.log.Logger;
import com.mireza.shoppingguide.util.time.DateUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日必抢
 * 商品列表页面(未开始)
 */

public final class EveryRushListReadyFragment1120 extends BaseChildFragment
        implements com.bigkoo.convenientbanner.listener.OnItemClickListener {

    /**
     * floatToTopLayout and recyclerView are static, so every instance shares the views inflated by
     * whichever instance ran bindViews last, until its onDestroyView clears them. The static
     * loaders below act on those views.
     */
    static LinearLayout floatToTopLayout;
    static BetterRecyclerView recyclerView;
    /**
     * 实际数据集
     */
    private static List<HalfFareDataBean> dataList = new ArrayList<>();
    /**
     * 待显示的数据集
     */
    private static List<HalfFareDataBean> shortDataList = new ArrayList<>();
    /**
     * Adapter
     */
    private static RecHalfFareReadyListAdapter1120 adapter;
    /**
     * 布局管理器
     */
    private LinearLayoutManager layoutManager;
    /**
     * 计算滚动距离
     */
    private static long scrolledDistance = 0;
    /**
     * 根View
     */
    protected static View rootView;
    /**
     * Holds every ticker started by formatRushData. loadRushData cancels all of them before a new
     * request, so old countdowns stop writing into items that are about to be replaced, and
     * onDestroyView cancels them with the view.
     */
    static List<CountDownTicker> countDownTimers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // rootView is also set in onActivityCreated, so the static requestViewLayout has a view to
        // lay out after either path.
        rootView = getView();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        rootView = getView();
    }

    @Override
    protected void onVisibleFirstTime() {
        super.onVisibleFirstTime();
        if (mLoaded) {

        }
    }

    @Override
    protected void onViewReady() {
        if (mVisible && !mPrepared) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestRootLayout();
    }

    private void requestRootLayout() {
        if (getView() != null) {
            getView().requestLayout();
        }
    }

    /**
     * Static entry that lays out whichever root view the last onCreateView or onActivityCreated
     * stored; it does nothing once onDestroyView has cleared it.
     */
    public static void requestViewLayout() {
        if (rootView != null) {
            rootView.requestLayout();
        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates into mContentView and stores the list and float-to-top views in the static
        // fields, replacing those of any other instance; setUpRecycler works on the recyclerView
        // stored here.
        mContentView = inflater.inflate(R.layout.fragment_every_rush_ready_goods_list, container, false);
        recyclerView = (BetterRecyclerView) mContentView.findViewById(R.id.recycler_every_rush_ready);
        floatToTopLayout = (LinearLayout) mContentView.findViewById(R.id.linear_float_rush_to_top);
    }

    @Override
    protected void setUpRecycler() {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // The adapter starts on the current shortDataList, and formatRushData later hands it each
        // new list through setDataList, because that method replaces shortDataList with a new list
        // instead of filling the old one.
        adapter = new RecHalfFareReadyListAdapter1120(getActivity(), shortDataList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new ScrollListener());
        // mPrepared is set before onViewReady, so that method's mVisible && !mPrepared branch is
        // not taken from here.
        mPrepared = true;
        onViewReady();
        // EveryRushFragment.refreshLayout is a static field of the parent screen and must already
        // be set, since this line and every response callback call it.
        EveryRushFragment.refreshLayout.setDebug(true);
        // The first load runs only after the adapter exists, because formatRushData writes into
        // it.
        loadRushData();
    }

    /**
     * Static refresh entry: requests a layout of the root view, then reloads exactly as a
     * pull-to-refresh does through onRefreshRequest.
     */
    public static void refreshData() {
        requestViewLayout();
        loadRushData();
    }

    @Override
    public void onFirstShow() {

    }

    private static void loadRushData() {
        // The scroll total restarts at 0 because the list is about to be replaced.
        scrolledDistance = 0;
        // Every ticker is cancelled before the new request so none keeps writing into the beans
        // being replaced; the list is swapped for a new one only when it had entries.
        if (countDownTimers.size() > 0) {
            for (CountDownTicker countDownTicker : countDownTimers) {
                countDownTicker.cancel();
            }
            countDownTimers = new ArrayList<>();
        }

        // Each value is encoded with ParamEncoder, and buildParams turns the map into the request
        // parameters using mContext; the values are fixed, so every call asks for the same list.
        Map<String, Object> map = new HashMap<>();
        map.put("r", ParamEncoder.encode("ddq/every"));
        map.put("rob", ParamEncoder.encode("2"));
        map.put("type", ParamEncoder.encode("1"));
        ApiClient.create("http://mapi.shopguide.example/").getHalfFareList(ParamEncoder.buildParams(map, mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseHalfFare>() {
                    @Override
                    public void call(ResponseHalfFare responseHalfFare) {
                        // A null response leaves the refresh spinner running; a non-null one stops
                        // it whatever its status, and only status 0 replaces the data.
                        if (responseHalfFare != null) {
                            EveryRushFragment.refreshLayout.setRefreshing(false);
                            if (responseHalfFare.getStatus() == 0) {
                                dataList = responseHalfFare.getData();
                                formatRushData(dataList);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the spinner stops, and the current list and tickers are left
                        // as they were.
                        EveryRushFragment.refreshLayout.setRefreshing(false);
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 将数据转为实时状态
     *
     * @param dataList 数据集
     */
    private static void formatRushData(List<HalfFareDataBean> dataList) {
        // Builds a new list of the same bean objects in server order, each with countTime set to
        // the start timestamp minus server_time; for example, a start 90 after the server time
        // gives countTime 90.
        List<HalfFareDataBean> shortData = new ArrayList<>();
        for (HalfFareDataBean datum : dataList) {
            long countTime = DateUtils.toTimestamp(datum.getStart_time())-datum.getServer_time();
            Logger.log("EveryRushListReadyFragment1120_formatToShortData-Start_time--->"+datum.getStart_time());
            Logger.log("EveryRushListReadyFragment1120_formatToShortData-countTime--->"+countTime);
            datum.setCountTime(countTime);
            shortData.add(datum);
        }
        shortDataList = shortData;
        // The adapter receives the new list before any ticker starts, so ticker index i matches
        // adapter position i.
        adapter.setDataList(shortDataList);
        // One ticker per item, kept in countDownTimers so the next load or onDestroyView can
        // cancel it; an empty response starts none.
        for (int i = 0; i < shortDataList.size(); i++) {
            countDownTimers.add(startCountDown(shortDataList.get(i), i));
        }
    }

    /**
     * 开始倒计时
     *
     * @param data 数据
     * @return 开启的倒计时
     */
    private static CountDownTicker startCountDown(HalfFareDataBean data, final int position) {
        // countTime is taken as seconds here: a countTime of 90 becomes a 90000 ms ticker.
        CountDownTicker countDownTicker = new CountDownTicker(data.getCountTime() * 1000, 10) {
            @Override
            public void onFinish() {
                // When the countdown ends, both the item at its position and the whole list are
                // redrawn.
                adapter.notifyItemChanged(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // dataList and shortDataList hold the same beans at the same indexes, so this
                // write changes what the adapter shows; with 45500 ms left, integer division sets
                // countTime to 45.
                dataList.get(position).setCountTime(millisUntilFinished / 1000);
                adapter.notifyDataSetChanged();
            }
        };
        countDownTicker.start();
        return countDownTicker;
    }

    /**
     * 下拉刷新监听
     */
    @Override
    public void onRefreshRequest() {
        loadRushData();
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Switches the parent's pull-to-refresh on only while the first item is the first one visible
     * and EveryRushFragment.headerView sits far enough down the screen.
     */
    class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            requestRootLayout();
            View indicator = EveryRushFragment.headerView;
            // With no header, top stays -100, which the checks below treat as refresh disabled.
            int top = -100;
            if (indicator != null) {
                int[] location = new int[2];
                indicator.getLocationOnScreen(location);
                int y = location[1];
                // top is the header's on-screen y, converted from px to dp.
                top = DensityUtils.pxToDp(mContext.getApplicationContext(), y);
            }
            int first = layoutManager.findFirstVisibleItemPosition();
            Logger.log("RecyclerViewListener_onScrollStateChanged--top-->" + top);
            Logger.log("RecyclerViewListener_onScrollStateChanged--first-->" + first);
            // The two ranges leave a gap: with first at 0, top 200 disables refresh, top 210
            // enables it, and top 205 matches neither branch, so refresh keeps its previous state.
            if (top <= 200 || first != 0) {
                EveryRushFragment.refreshLayout.setRefreshEnabled(false);
                EveryRushFragment.refreshLayout.setRefreshing(false);
            }

            if (top >= 210 && first == 0) {
                EveryRushFragment.refreshLayout.setRefreshEnabled(true);
                EveryRushFragment.refreshLayout.setRefreshing(false);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // scrolledDistance sums dy since the last load, which resets it to 0.
            scrolledDistance = scrolledDistance + dy;
            hideFloatToTop(scrolledDistance);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Stops every ticker and clears the static views, so the static paths find null instead of
        // this destroyed view; the ticker list itself is left for the next load to replace.
        for (CountDownTicker countDownTicker : countDownTimers) {
            countDownTicker.cancel();
        }
        floatToTopLayout = null;
        recyclerView = null;
        rootView = null;
    }

    /**
     * 隐藏回到顶部的icon
     *
     * @param scrolledDistance 滚动距离
     */
    private void hideFloatToTop(long scrolledDistance) {
        // Hides the float-to-top layout on each call while the layout is set; the distance passed
        // in does not change the outcome.
        if (floatToTopLayout != null) {
            floatToTopLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 实例化 传不同位置的tag进入
     *
     * @param tag 标志位
     * @return 实例化fragment
     */
    public static EveryRushListReadyFragment1120 newInstance(String tag) {
        // The tag is stored in the arguments under "typeString", which Android keeps with the
        // fragment when it is recreated.
        Bundle bundle = new Bundle();
        bundle.putString("typeString", tag);
        EveryRushListReadyFragment1120 fragment = new EveryRushListReadyFragment1120();
        fragment.setArguments(bundle);
        return fragment;
    }
}
