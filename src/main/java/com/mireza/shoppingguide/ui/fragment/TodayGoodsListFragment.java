/*
 * One page of the today tab, whose kind is chosen by its arguments. With no "cid" it is the
 * recommended page and loads "xbtj/list" for today, with banners and goods. With a "cid" it loads
 * that category's goods from "goods/list". newInstance stores the category id and image.
 * setUpRecycler builds a RecTodayListAdapter told which kind it is and, for the recommended page,
 * publishes it in recommendAdapter. Loading runs on the first show and on each refresh, and
 * scrolling drives the floating-button views taken from IndexTodayNewsFragment.
 */
package com.mireza.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.RecTodayListAdapter;
import com.mireza.shoppingguide.model.GoodsNormalBean;
import com.mireza.shoppingguide.model.XbtjListBean;
import com.mireza.shoppingguide.model.db.Today_Classify;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mireza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * A page of the today tab: the recommended goods (no category), or one category's goods. It
 * loads the first time it shows. Its scrolling drives the tab's floating button.
 */
public class TodayGoodsListFragment extends BaseChildFragment {

    /** The recommended page's list, which YesterdayPresenter adds yesterday's goods to. */
    public static RecTodayListAdapter recommendAdapter;

    /**
     * The page's own adapter, made in setUpRecycler; both network callbacks write to it.
     */
    private RecTodayListAdapter adapter;

    /** classify is null for the recommended page. */
    public static TodayGoodsListFragment newInstance(Today_Classify classify) {
        Bundle args = new Bundle();
        // With a null classify the bundle stays empty, so "cid" later reads as null and marks the
        // recommended page.
        if (classify != null) {
            args.putString("cid", classify.getCid());
            args.putString("image", classify.getImage());
        }
        TodayGoodsListFragment fragment = new TodayGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_today_goods_list, container, false);
    }

    @Override
    protected void setUpRecycler() {
        String cid = getArguments().getString("cid");
        // The second argument is true only for the recommended page; the image is null there and
        // the category's image otherwise.
        adapter = new RecTodayListAdapter(getActivity(), cid == null, getArguments().getString("image"));
        if (cid == null) {
            // The static field keeps the adapter of the latest recommended page and is overwritten
            // each time such a page makes its view.
            recommendAdapter = adapter;
        }
        RecyclerView recyclerView = (RecyclerView) mContentView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new FloatBtnScrollListener(IndexTodayNewsFragment.getFloatBtnLayout(),
                IndexTodayNewsFragment.getFloatBtnNumLayout(), IndexTodayNewsFragment.getCurrentNumText(),
                IndexTodayNewsFragment.getTotalNumText(), IndexTodayNewsFragment.getFloatToTopLayout()));
    }

    @Override
    public void onFirstShow() {
        onRefreshRequest();
    }

    @Override
    public void onRefreshRequest() {
        // The same "cid" test as in setUpRecycler picks the request, so the adapter's kind and the
        // data it receives agree.
        String cid = getArguments().getString("cid");
        if (cid == null) {
            // "day" is fixed to "today"; the response holds both banners and goods, which are set
            // in that order.
            ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getXbtjList(ParamEncoder.params(mContext, "xbtj/list", "day", "today")),
                    new Action1<ApiResponse<XbtjListBean>>() {
                        @Override
                        public void call(ApiResponse<XbtjListBean> response) {
                            if (response.getStatus() == 0) {
                                adapter.setBanners(response.getData().getBanners());
                                adapter.setGoods(response.getData().getGoods());
                            }
                        }
                    }, ApiClient.printError());
        } else {
            ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getGoodsList(ParamEncoder.params(mContext, "goods/list", "cid", cid)),
                    new Action1<ApiResponse<List<GoodsNormalBean>>>() {
                        @Override
                        public void call(ApiResponse<List<GoodsNormalBean>> response) {
                            // A nonzero status leaves the adapter untouched.
                            if (response.getStatus() == 0) {
                                adapter.setGoods(response.getData());
                            }
                        }
                    }, ApiClient.printError());
        }
    }
}
