/*
 * Supplies the pages of a ConvenientBanner for CommonDoubleElevenBean items. createView inflates a
 * page holding one image view and keeps that view. UpdateUI then loads data.getImage() into it and
 * reports taps as the page position to the OnItemClickListener given through
 * setOnItemClickListener.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.CommonDoubleElevenBean;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class DoubleElevenBannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<CommonDoubleElevenBean> {

    private View rootView;
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_double_eleven, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_double_eleven_banner);
        return rootView;
    }

    /**
     * Depends on createView having created imageView. The click reports the position given to this
     * bind.
     */
    @Override
    public void UpdateUI(Context context, final int position, CommonDoubleElevenBean data) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ve) {

                // The field is looked up at tap time, so setting the listener after a page is
                // bound still takes effect.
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
     * One listener serves every page this holder instance binds; each setOnItemClickListener call
     * replaces it.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
