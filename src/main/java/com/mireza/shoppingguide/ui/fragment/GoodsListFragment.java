/*
 * A child page that shows goods from one request, described by three strings kept in its
 * arguments: the request path r, and one parameter name and value. newInstance, or a subclass
 * through withArguments, stores them. setUpRecycler builds the list and its adapter when the view
 * is made. onFirstShow and each refresh then send the request and hand the goods to the adapter.
 * Subclasses reuse the same layout, adapter and loading, and add their own setup.
 */
package com.mireza.shoppingguide.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.RecGoodsListAdapter;
import com.mireza.shoppingguide.model.GoodsNormalBean;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * A page listing the goods of one request (r, with one named parameter) through the shared goods
 * adapter. It loads the first time it shows and on each refresh.
 */
public class GoodsListFragment extends BaseChildFragment {

    protected RecyclerView recyclerView;
    protected RecGoodsListAdapter adapter;

    public static GoodsListFragment newInstance(String r, String name, String value) {
        return withArguments(new GoodsListFragment(), r, name, value);
    }

    /**
     * Generic so that subclasses get their own type back while storing the request the same way;
     * the three strings go into one array, in the order path, name, value.
     */
    protected static <T extends GoodsListFragment> T withArguments(T fragment, String r, String name, String value) {
        Bundle args = new Bundle();
        args.putStringArray("request", new String[]{r, name, value});
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.fragment_today_goods_list, container, false);
    }

    @Override
    protected void setUpRecycler() {
        // The layout's root view is the list itself, so the content view is cast directly.
        recyclerView = (RecyclerView) mContentView;
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RecGoodsListAdapter(getActivity(), new ArrayList<GoodsNormalBean>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFirstShow() {
        onRefreshRequest();
    }

    @Override
    public void onRefreshRequest() {
        // A refresh that arrives before setUpRecycler has made the adapter does nothing.
        if (adapter == null) {
            return;
        }
        String[] request = getArguments().getStringArray("request");
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getGoodsList(ParamEncoder.params(mContext, request[0], request[1], request[2])),
                new Action1<ApiResponse<List<GoodsNormalBean>>>() {
                    @Override
                    public void call(ApiResponse<List<GoodsNormalBean>> response) {
                        // Only status 0 replaces the goods; on any other status the list keeps
                        // what it showed.
                        if (response.getStatus() == 0) {
                            adapter.setData(response.getData());
                        }
                    }
                }, ApiClient.printError());
    }
}
