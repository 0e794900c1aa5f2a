/*
 * Shows a list of goods in a recycler view, one linear row per item; each row's layout is inflated
 * here and filled by the holder's bindData.
 */
package com.mireza.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.mireza.shoppingguide.model.GoodsNormalBean;

import java.util.List;

/**
 * The shared goods list: one SnapUpGoodsListLinearVH row per goods.
 */
public class RecGoodsListAdapter extends RecyclerView.Adapter<SnapUpGoodsListLinearVH> {

    private final Context context;
    private List<GoodsNormalBean> goodsList;

    public RecGoodsListAdapter(Context context, List<GoodsNormalBean> goodsList) {
        this.context = context;
        this.goodsList = goodsList;
    }

    /**
     * Replaces the whole list and redraws every row. The list is held by reference, so later
     * changes the caller makes to it appear only after another notify.
     */
    public void setData(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }

    @Override
    public SnapUpGoodsListLinearVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row has the same type, so viewType plays no part and one layout serves all rows.
        return new SnapUpGoodsListLinearVH(LayoutInflater.from(context).inflate(R.layout.item_recycler_goods_linear, parent, false), context);
    }

    @Override
    public void onBindViewHolder(SnapUpGoodsListLinearVH holder, int position) {
        holder.bindData(goodsList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }
}
