/*
 * Supplies the pages of a ConvenientBanner for TodayNewBannerBean items. createView inflates the
 * page layout and stores its image view. UpdateUI loads data.getImage() into that view and hands
 * each tap, with the page position, to the OnItemClickListener set through setOnItemClickListener.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.TodayNewBannerBean;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class TodayNewBannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<TodayNewBannerBean> {

    private View rootView;
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        // Inflated with a null parent, so no container supplies layout params for the page root
        // here.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_banner);
        return rootView;
    }


    /**
     * Must follow createView, which assigns imageView. Every bind replaces the click listener with
     * the new position.
     */
    @Override
    public void UpdateUI(Context context, final int position, TodayNewBannerBean data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ve) {

                listener.onItemClick(ve, position);

            }
        });
        //赋值
        ImageLoader.loadImage(context, data.getImage(), imageView);
    }

    /**
     * 暴露点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * A single listener for every page this instance binds; it is read at tap time, so it may be
     * set after binding.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
