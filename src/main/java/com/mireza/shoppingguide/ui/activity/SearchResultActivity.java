/*
 * Shows the searched keyword, then fills a list from one "goods/search" request whose only
 * parameter is that keyword. The list starts empty, and the response callback swaps in the
 * returned goods. It shows the empty-result text only when the response carries no rows. A
 * response with a nonzero status leaves both the list and the empty text as they were, and request
 * errors are handed to ApiClient.printError().
 */
package com.mireza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.RecGoodsListAdapter;
import com.mireza.shoppingguide.model.GoodsNormalBean;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * The goods that match a keyword, or a line saying none does.
 */
public class SearchResultActivity extends FragmentActivity {

    /**
     * The intent extra that carries the keyword; callers put the search word under this key.
     */
    public static final String KEYWORD = "keyword";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        String keyword = getIntent().getStringExtra(KEYWORD);
        ((TextView) findViewById(R.id.tv_search_result_keyword)).setText(keyword);
        final TextView emptyText = (TextView) findViewById(R.id.tv_search_result_empty);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_search_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the view can be attached before the request returns.
        final RecGoodsListAdapter adapter = new RecGoodsListAdapter(this, new ArrayList<GoodsNormalBean>());
        recyclerView.setAdapter(adapter);
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getGoodsList(ParamEncoder.params(this, "goods/search", "keyword", keyword)),
                new Action1<ApiResponse<List<GoodsNormalBean>>>() {
                    @Override
                    public void call(ApiResponse<List<GoodsNormalBean>> response) {
                        // Only status 0 counts as success; any other status changes neither the
                        // list nor the empty text.
                        if (response.getStatus() == 0) {
                            adapter.setData(response.getData());
                            // Example: zero goods returned shows the empty text, and three goods
                            // hide it.
                            emptyText.setVisibility(response.getData().isEmpty() ? View.VISIBLE : View.GONE);
                        }
                    }
                }, ApiClient.printError());
    }
}
