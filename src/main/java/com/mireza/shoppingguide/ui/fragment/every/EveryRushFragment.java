/*
 * Builds the every-day rush page and wires its parts together. bindViews finds the refresh layout,
 * header and banner, and publishes the first two in static fields. initViews then listens for
 * pull-to-refresh, adds an EveryRushListReadyFragment1120 for "ready" as a child, and requests the
 * banners from "ddq/every_banners". A refresh is passed on to the child's onRefreshRequest, and
 * banners that arrive with status 0 go to showBanners.
 */
package com.mireza.shoppingguide.ui.fragment.every;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.os.Bundle;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.holder.EveryRushBannerViewHolder;
import com.mireza.shoppingguide.model.EveryRushBannerBean;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.List;

import rx.functions.Action1;

/**
 * The every-day rush page: a banner, a header and the list of goods not started yet, under
 * pull-to-refresh.
 */
public class EveryRushFragment extends BaseFragment implements OnRefreshListener {

    /** Set when the view is made, before the list is added; the list reads both. */
    public static SwipeToLoadLayout refreshLayout;
    public static View headerView;

    /**
     * The child list added in initViews; every pull-to-refresh is forwarded to it.
     */
    private EveryRushListReadyFragment1120 listFragment;
    private ConvenientBanner banner;

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_every_rush, container, false);
        // Set here rather than in initViews, so both statics exist before the child list is added
        // and reads them.
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        headerView = rootView.findViewById(R.id.tv_every_rush_header);
        banner = (ConvenientBanner) rootView.findViewById(R.id.banner_every_rush);
    }

    @Override
    protected void initViews() {
        refreshLayout.setOnRefreshListener(this);
        listFragment = EveryRushListReadyFragment1120.newInstance("ready");
        getChildFragmentManager().beginTransaction().add(R.id.frame_every_rush_list, listFragment).commit();
        // The banner request builds its parameters from the static host activity; the banner fills
        // in whenever the response arrives, independent of the list.
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getEveryRushBanners(ParamEncoder.params(activity, "ddq/every_banners")),
                new Action1<ApiResponse<List<EveryRushBannerBean>>>() {
                    @Override
                    public void call(ApiResponse<List<EveryRushBannerBean>> response) {
                        if (response.getStatus() == 0) {
                            showBanners(response.getData());
                        }
                    }
                }, ApiClient.printError());
    }

    /** As XbtjHeaderVH sets up its banner: two or more pictures loop, with dots. */
    private void showBanners(List<EveryRushBannerBean> banners) {
        // Example: a single picture stays still with no dots, while two or more loop and get
        // centred dots drawn with the normal and selected shapes.
        if (banners.size() > 1) {
            banner.setCanLoop(true);
            banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[]{R.drawable.shape_oval_radius_ad_normal, R.drawable.shape_oval_radius_ad_selected});
        } else {
            banner.setCanLoop(false);
        }
        // setPages makes a holder for each page through this creator and hands the banner list to
        // the pages.
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                // The holder calls its listener on every click, so one is set, doing nothing.
                EveryRushBannerViewHolder holder = new EveryRushBannerViewHolder();
                holder.setOnItemClickListener(new EveryRushBannerViewHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position) {
                    }
                });
                return holder;
            }
        }, banners);
    }

    @Override
    public void onRefresh() {
        // Only the list reloads here; the banners are not requested again.
        listFragment.onRefreshRequest();
    }
}
