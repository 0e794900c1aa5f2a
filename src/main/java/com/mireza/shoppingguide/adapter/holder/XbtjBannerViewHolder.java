/*
 * Supplies the pages of a ConvenientBanner whose items are plain image URL strings. createView
 * inflates the page and keeps its image view. UpdateUI loads the string into that view and
 * forwards taps with the page position to the OnItemClickListener from setOnItemClickListener.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class XbtjBannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {

    private View rootView;
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        // Inflated with a null parent, so the page root gets no layout params from a container
        // here.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_xbtj, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_banner_xbtj);
        return rootView;
    }


    /**
     * Relies on createView having set imageView. data is passed straight to ImageLoader as the
     * URL.
     */
    @Override
    public void UpdateUI(Context context, final int position, String data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ve) {

                listener.onItemClick(ve, position);

            }
        });
        //赋值
        ImageLoader.loadImage(context, data, imageView);
    }

    /**
     * 暴露点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Looked up when a tap happens, so every page bound by this instance reports to the listener
     * set most recently.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
