/*
 * Supplies the pages of a ConvenientBanner for Ad_Popularize_Data items. createView inflates one
 * page and keeps its image view in a field. UpdateUI later fills that view and forwards taps to
 * the listener given through setOnItemClickListener. A tap reports only the bound position, so the
 * caller maps it back to its own ad list.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.db.Ad_Popularize_Data;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class AdPopularizeBannerViewHolder implements com.bigkoo.convenientbanner.holder.Holder<Ad_Popularize_Data> {

    private View rootView;
    private ImageView imageView;

    @Override
    public View createView(Context context) {

        // Inflated with a null parent, so the page's root view gets no layout params from a
        // container at this point.
        rootView = LayoutInflater.from(context).inflate(R.layout.item_banner_new_ad, null);
        imageView = (ImageView) rootView.findViewById(R.id.img_new_ad_banner);
        return rootView;
    }


    /**
     * Runs after createView, which sets imageView. The image comes from getImg_url().
     */
    @Override
    public void UpdateUI(Context context, final int position, Ad_Popularize_Data data) {

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View ve) {

                // listener is read when the tap happens, not when UpdateUI runs, so a listener set
                // after binding is still used.
                listener.onItemClick(ve, position);

            }
        });
        //赋值
        ImageLoader.loadImage(context, data.getImg_url(), imageView);
    }

    /**
     * 暴露点击事件
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
