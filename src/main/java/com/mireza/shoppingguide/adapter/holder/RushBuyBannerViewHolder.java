/*
 * Supplies the pages of a ConvenientBanner for RushBuyBannerBean items. createView inflates a page
 * with a single image view and keeps it. UpdateUI loads the bean's URL into that view and sends
 * taps to the OnItemClickListener from setOnItemClickListener, tagged with the bound position.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.RushBuyBannerBean;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class RushBuyBannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<RushBuyBannerBean> {

    private View rootView;
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        // Inflated with a null parent, so the page root gets no layout params from a container
        // during inflation.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_ddq, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_ddq_banner);
        return rootView;
    }


    /**
     * imageView comes from createView, which must run first. The image URL is data.getUrl().
     */
    @Override
    public void UpdateUI(Context context, final int position, RushBuyBannerBean data) {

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
     * Read when a tap happens rather than at bind time, so it can be set after pages are bound and
     * is shared by all of them.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
