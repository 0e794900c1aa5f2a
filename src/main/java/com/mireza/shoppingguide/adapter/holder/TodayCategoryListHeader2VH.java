/*
 * Header row holding the goods ordering bar. The constructor finds the GoodsListOrderByView by id,
 * and showOrderView makes it visible.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.ui.widget.GoodsListOrderByView;

public class TodayCategoryListHeader2VH extends RecyclerView.ViewHolder {


    private Context context;
    private Activity activity;

    public GoodsListOrderByView orderView;


    public void showOrderView() {
        //显示排序栏
        orderView.setVisibility(View.VISIBLE);

    }

    public TodayCategoryListHeader2VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = activity.getApplicationContext();
        this.activity = activity;
        // orderView has no @Bind annotation, so ButterKnife.bind above leaves it alone and this
        // findViewById call is what sets it.
        orderView = (GoodsListOrderByView) itemView.findViewById(R.id.item_order_view_today_category);
    }
}
