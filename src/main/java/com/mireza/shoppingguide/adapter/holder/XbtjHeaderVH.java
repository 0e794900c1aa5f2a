/*
 * Header row holding an image carousel. The constructor stores the ConvenientBanner in a static
 * field along with the activity's application context. bindImages sets looping and the page
 * indicator from the list size, then gives the banner an XbtjBannerViewHolder for each page.
 */
package com.mireza.shoppingguide.adapter.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app864821.R;

import java.util.List;

public class XbtjHeaderVH extends RecyclerView.ViewHolder {

    private Context context;
    private Activity activity;
    /**
     * Static, so the banner of the most recently created header is the one bindImages configures
     * and the one other code can reach.
     */
    public static ConvenientBanner banner;
    private List<String> imageList;

    public XbtjHeaderVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        banner = (ConvenientBanner) itemView.findViewById(R.id.banner_header_xbtj);
        this.activity = activity;
        context = this.activity.getApplicationContext();
    }


    public void bindImages(List<String> imageList) {
        this.imageList = imageList;

        // An empty list leaves the banner untouched. Two or more images loop with a centred dot
        // indicator. Exactly one image turns looping off, and no indicator is set here.
        if (this.imageList.size() > 0) {
            //设置轮播效果
            if (this.imageList.size() > 1) {
                banner.setCanLoop(true);
                banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
            } else {
                banner.setCanLoop(false);
            }
            // setPages takes the creator together with this.imageList, and each string in the list
            // becomes the URL passed to that page's XbtjBannerViewHolder.UpdateUI.
            banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public XbtjBannerViewHolder createHolder() {
                    XbtjBannerViewHolder bannerHolder = new XbtjBannerViewHolder();
                    bannerHolder.setOnItemClickListener(new XbtjBannerViewHolder.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                        }
                    });
                    return bannerHolder;
                }
            }, this.imageList);
        }

    }
}
