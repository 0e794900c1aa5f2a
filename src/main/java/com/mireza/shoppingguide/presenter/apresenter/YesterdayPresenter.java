/*
 * Fetches yesterday's recommended list and appends its goods to the recommended page. It works
 * through static fields of the footer holder and the today fragment, so those fields must already
 * be set before loadYesterday runs. A failed or non-zero answer changes nothing on screen.
 */
package com.mireza.shoppingguide.presenter.apresenter;

import android.view.View;

import com.mireza.shoppingguide.adapter.holder.XbtjFooterVH;
import com.mireza.shoppingguide.model.XbtjListBean;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.ui.fragment.TodayGoodsListFragment;

import rx.functions.Action1;

/**
 * Yesterday's recommended goods, asked for from the recommended page's footer.
 */
public class YesterdayPresenter {

    /** Adds yesterday's goods to the recommended page's list and hides the footer's row. */
    public static void loadYesterday() {
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getXbtjList(
                ParamEncoder.params(XbtjFooterVH.loadYesterdayButton.getContext(), "xbtj/list", "day", "yesterday")),
                new Action1<ApiResponse<XbtjListBean>>() {
                    @Override
                    public void call(ApiResponse<XbtjListBean> response) {
                        if (response.getStatus() == 0) {
                            // addGoods appends after today's goods, so the footer row still comes
                            // last; the footer's row is then hidden.
                            TodayGoodsListFragment.recommendAdapter.addGoods(response.getData().getGoods());
                            XbtjFooterVH.yesterdayLayout.setVisibility(View.GONE);
                        }
                    }
                }, ApiClient.printError());
    }
}
