/*
 * Shows one goods item in a linear RecyclerView list. The constructor hands the item view to
 * ButterKnife, which fills the @Bind fields through the matching ViewBinder, and keeps the context
 * for image loading. bindData then copies a GoodsNormalBean into those views each time the row is
 * reused: image, new flag, background, title, coupon value, sales count and price, with both
 * amounts passed through PriceFormatter.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.GoodsNormalBean;
import com.mireza.shoppingguide.util.format.PriceFormatter;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class SnapUpGoodsListLinearVH extends RecyclerView.ViewHolder {
    @Bind(R.id.item_snap_recycler_image_goods_pic)
    ImageView item_snap_recycler_image_goods_pic;

    @Bind(R.id.item_snap_recycler_tv_goods_coupon)
    TextView item_snap_recycler_tv_goods_coupon;

    @Bind(R.id.item_snap_recycler_linear_new_flag)
    LinearLayout item_snap_recycler_linear_new_flag;

    @Bind(R.id.item_snap_recycler_tv_goods_name)
    TextView item_snap_recycler_tv_goods_name;

    @Bind(R.id.item_snap_recycler_tv_goods_price)
    TextView item_snap_recycler_tv_goods_price;

    @Bind(R.id.item_snap_recycler_tv_sale_num)
    TextView item_snap_recycler_tv_sale_num;

    @Bind(R.id.item_recycler_linear_coupon_bac)
    LinearLayout item_recycler_linear_coupon_bac;

    /**
     * Context handed to ImageLoader in bindData; it is set in the constructor right after the
     * ButterKnife bind.
     */
    private Context context;


    /**
     * 绑定数据
     */
    public void bindData(GoodsNormalBean goodsBean, int bindPosition) {
        //设置商品图片
        ImageLoader.loadImage(context, goodsBean.getImage(), item_snap_recycler_image_goods_pic);
        //设置商品是否新品
        if (goodsBean.getIs_new() != 0) {
            item_snap_recycler_linear_new_flag.setVisibility(View.VISIBLE);
            // A non-zero is_new (a new item) pairs the visible flag with the coupon1 background.
            // 0 pairs GONE with the plain coupon background.
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon1);
        } else {
            // Both branches set the flag visibility and the coupon background, so a recycled row
            // never keeps the previous item's new-item look.
            item_snap_recycler_linear_new_flag.setVisibility(View.GONE);
            item_recycler_linear_coupon_bac.setBackgroundResource(R.drawable.shape_gradient_goods_item_bac_coupon);
        }
        //商品名称
        item_snap_recycler_tv_goods_name.setText(goodsBean.getTitle());
        //商品优惠券面额
        item_snap_recycler_tv_goods_coupon.setText(PriceFormatter.format(goodsBean.getCoupon_value()));
        //商品销量
        item_snap_recycler_tv_sale_num.setText(goodsBean.getSell_num());
        //商品现价
        item_snap_recycler_tv_goods_price.setText(PriceFormatter.format(goodsBean.getPrice()));
    }


    /**
     * 构造
     */
    public SnapUpGoodsListLinearVH(View itemView, Context context) {
        // super must run first; RecyclerView.ViewHolder keeps itemView from this call.
        super(itemView);
        // Fills every @Bind field from itemView, so bindData can only work once the constructor
        // has returned.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

}
