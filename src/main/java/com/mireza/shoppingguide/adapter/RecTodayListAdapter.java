/*
 * Lays out one today-tab page as a single recycler list with header rows, goods rows and, on the
 * recommended page only, one footer row. The headers array fixes which header types come first.
 * getItemViewType and onBindViewHolder turn a list position into a header, a goods index or the
 * footer. Goods are only appended through addGoods, so the footer always stays after the last
 * goods.
 */
package com.mireza.shoppingguide.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.holder.SnapUpGoodsListLinearVH;
import com.mireza.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.mireza.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.mireza.shoppingguide.adapter.holder.XbtjFooterVH;
import com.mireza.shoppingguide.adapter.holder.XbtjHeaderVH;
import com.mireza.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A today-tab page's list. The recommended page: the banner, the goods, then the yesterday
 * footer. A category page: the category's image, the order bar, then the goods.
 */
public class RecTodayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int BANNER = 0;
    private static final int CATEGORY_IMAGE = 1;
    private static final int ORDER_BAR = 2;
    private static final int GOODS = 3;
    private static final int FOOTER = 4;

    private final Activity activity;
    private final boolean recommended;
    /**
     * Header view types in display order; its length is the offset from a list position to a goods
     * index.
     */
    private final int[] headers;
    private final String categoryImage;
    private List<String> banners = new ArrayList<>();
    /**
     * Owned and copied into, so the caller's lists can change later without touching what is
     * shown.
     */
    private final List<GoodsNormalBean> goods = new ArrayList<>();

    /** categoryImage is null for the recommended page. */
    public RecTodayListAdapter(Activity activity, boolean recommended, String categoryImage) {
        this.activity = activity;
        this.recommended = recommended;
        this.categoryImage = categoryImage;
        headers = recommended ? new int[]{BANNER} : new int[]{CATEGORY_IMAGE, ORDER_BAR};
    }

    public void setBanners(List<String> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    /**
     * Empties the goods and adds the new ones; addGoods then sends the single notify.
     */
    public void setGoods(List<GoodsNormalBean> goods) {
        this.goods.clear();
        addGoods(goods);
    }

    public void addGoods(List<GoodsNormalBean> goods) {
        this.goods.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.length) {
            return headers[position];
        }
        // Example on the recommended page with 3 goods: positions 1 to 3 are goods 0 to 2.
        // Position 4 gives 4 - 1 = 3, which is not below 3, so it is FOOTER. A category page never
        // reaches FOOTER, because getItemCount stops at the last goods.
        return position - headers.length < goods.size() ? GOODS : FOOTER;
    }

    @Override
    public int getItemCount() {
        // The trailing 1 is the footer, counted only on the recommended page.
        return headers.length + goods.size() + (recommended ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        switch (viewType) {
            case BANNER:
                return new XbtjHeaderVH(inflater.inflate(R.layout.item_xbtj_header, parent, false), activity);
            case CATEGORY_IMAGE:
                return new TodayCategoryListHeader1VH(inflater.inflate(R.layout.item_today_category_header1, parent, false), activity);
            case ORDER_BAR:
                return new TodayCategoryListHeader2VH(inflater.inflate(R.layout.item_today_category_header2, parent, false), activity);
            case FOOTER:
                return new XbtjFooterVH(inflater.inflate(R.layout.item_xbtj_footer, parent, false), activity);
            default:
                return new SnapUpGoodsListLinearVH(inflater.inflate(R.layout.item_recycler_goods_linear, parent, false), activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the view type. Anything not matched here
        // must be a goods row, whose index is the position minus the header count.
        if (holder instanceof XbtjHeaderVH) {
            ((XbtjHeaderVH) holder).bindImages(banners);
        } else if (holder instanceof TodayCategoryListHeader1VH) {
            ((TodayCategoryListHeader1VH) holder).bindImageUrl(categoryImage);
        } else if (holder instanceof TodayCategoryListHeader2VH) {
            ((TodayCategoryListHeader2VH) holder).showOrderView();
        } else if (holder instanceof XbtjFooterVH) {
            ((XbtjFooterVH) holder).bindClickListener();
        } else {
            ((SnapUpGoodsListLinearVH) holder).bindData(goods.get(position - headers.length), position);
        }
    }
}
