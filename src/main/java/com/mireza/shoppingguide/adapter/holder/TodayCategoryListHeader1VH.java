/*
 * Header row that shows one optional category image. The constructor binds toCategoryDesc through
 * ButterKnife and takes the application context from the activity. bindImageUrl either loads the
 * given URL into the image or hides the image.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.util.picload.ImageLoader;

public class TodayCategoryListHeader1VH extends RecyclerView.ViewHolder {

    @Bind(R.id.image_category_list_header1)
    ImageView toCategoryDesc;

    private String imageUrl;
    private Context context;
    private Activity activity;


    public void bindImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // A null or empty URL hides the image with GONE, so it takes no space in the header; any
        // other string makes the image visible and loads it.
        if (this.imageUrl != null && !this.imageUrl.equals("")) {
            toCategoryDesc.setVisibility(View.VISIBLE);
            //说明图片有数据
            ImageLoader.loadImage(context, this.imageUrl, toCategoryDesc);
        } else {
            toCategoryDesc.setVisibility(View.GONE);
        }
    }


    public TodayCategoryListHeader1VH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }
}
