/*
 * Lists rush-sale goods whose sale has not begun. Each row loads the goods image, shows the title
 * and formatted price, and turns the stored seconds-left into an HH:MM:SS countdown. The countdown
 * is read from countTime at bind time, so it changes on screen only when the rows are bound again,
 * for example after setDataList.
 */
package com.mireza.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.HalfFareDataBean;
import com.mireza.shoppingguide.util.format.PriceFormatter;
import com.mireza.shoppingguide.util.picload.ImageLoader;

import java.util.List;
import java.util.Locale;

/**
 * Rush-sale goods that have not started: image, title, price and the time left as HH:MM:SS.
 */
public class RecHalfFareReadyListAdapter1120 extends RecyclerView.Adapter<RecHalfFareReadyListAdapter1120.ReadyVH> {

    private final Context context;
    private List<HalfFareDataBean> dataList;

    public RecHalfFareReadyListAdapter1120(Context context, List<HalfFareDataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Replaces the list by reference and redraws all rows.
     */
    public void setDataList(List<HalfFareDataBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ReadyVH onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReadyVH(LayoutInflater.from(context).inflate(R.layout.item_every_rush_ready, parent, false));
    }

    @Override
    public void onBindViewHolder(ReadyVH holder, int position) {
        HalfFareDataBean data = dataList.get(position);
        ImageLoader.loadImage(context, data.getImage(), holder.image);
        holder.title.setText(data.getTitle());
        holder.price.setText(PriceFormatter.format(data.getPrice()));
        long seconds = data.getCountTime();
        // Hours are not wrapped at 24: 3725 seconds gives 01:02:05, and 90000 gives 25:00:00.
        // Locale.US keeps the digits ASCII whatever the device locale.
        holder.countdown.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the row's four views once, when the holder is created, so binding needs no
     * findViewById calls.
     */
    static class ReadyVH extends RecyclerView.ViewHolder {

        final ImageView image;
        final TextView title;
        final TextView price;
        final TextView countdown;

        ReadyVH(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image_every_rush_goods);
            title = (TextView) itemView.findViewById(R.id.tv_every_rush_title);
            price = (TextView) itemView.findViewById(R.id.tv_every_rush_price);
            countdown = (TextView) itemView.findViewById(R.id.tv_every_rush_count_down);
        }
    }
}
