/*
 * Supplies the pages of a ConvenientBanner for EveryRushBannerBean items. createView inflates the
 * page and stores its image view. UpdateUI loads data.getUrl() into that view and forwards each
 * tap, with its position, to the OnItemClickListener set through setOnItemClickListener.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.EveryRushBannerBean;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class EveryRushBannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<EveryRushBannerBean> {

    private View rootView;
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        // Inflated with a null parent, so no container supplies layout params for the page root
        // here.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_every_rush, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_every_rush_banner);
        return rootView;
    }


    /**
     * Needs createView to have run first, since imageView is set there. position is captured per
     * bind.
     */
    @Override
    public void UpdateUI(Context context, final int position, EveryRushBannerBean data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ve) {

                listener.onItemClick(ve, position);

            }
        });
        //赋值
        ImageLoader.loadImage(context, data.getUrl(), imageView);
    }

    /**
     * 暴露点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Read only inside the click handler, so it can be set before or after UpdateUI, as long as it
     * is set before a tap.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
