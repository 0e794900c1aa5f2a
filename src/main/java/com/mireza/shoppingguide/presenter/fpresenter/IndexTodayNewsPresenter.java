/*
 * Builds the today tab from two server calls: app/config supplies the title logo, hot-search text
 * and floating ad, and goods/classify supplies the categories. The categories go into the static
 * todayClassifyList, which titles and reloadViewPager both read, so page i+1 always shows category
 * i and page 0 the recommended list. initViewPager must run before any reloadViewPager, since the
 * pages are handed to the adapter it creates. A successful category load also triggers the host
 * fragment's push jump, and a failed one shows a layout whose click reloads everything.
 */
package com.mireza.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.mireza.shoppingguide.model.db.Today_Classify;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.ui.activity.SearchActivity;
import com.mireza.shoppingguide.ui.activity.WebViewActivity;
import com.mireza.shoppingguide.ui.fragment.TodayGoodsListFragment;
import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.mireza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.mireza.shoppingguide.ui.fragment.view.TodayNewsView;
import com.mireza.shoppingguide.ui.widget.tablayout.TabItem;
import com.mireza.shoppingguide.util.picload.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The today tab: title from the app's config, one page per category from the server (after the
 * recommended page), the drop-down grid of the same pages, and the floating ad.
 */
public class IndexTodayNewsPresenter {

    /** The categories shown, in page order after the recommended page. */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();

    private final TodayNewsView view;
    /**
     * Created by initViewPager; reloadViewPager throws NullPointerException if called before it.
     */
    private BaseChildFragmentAdapter adapter;

    public IndexTodayNewsPresenter(TodayNewsView view) {
        this.view = view;
    }

    /**
     * Shared by loadTitle and initFloatView; each call issues its own config request.
     */
    private void loadConfig(Action1<ApiResponse<Map<String, String>>> onConfig) {
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getConfig(ParamEncoder.params(view.getHostActivity(), "app/config")),
                onConfig, ApiClient.printError());
    }

    public void loadTitle() {
        loadConfig(new Action1<ApiResponse<Map<String, String>>>() {
            @Override
            public void call(ApiResponse<Map<String, String>> response) {
                // Nothing is shown on a non-zero status.
                if (response.getStatus() == 0) {
                    ImageLoader.loadImage(view.getHostActivity(), response.getData().get("logo"), view.getTitleLogoView());
                    view.getHotSearchDescText().setText(response.getData().get("hot_search"));
                }
            }
        });
    }

    public void initViewPager() {
        adapter = new BaseChildFragmentAdapter(view.getFragment().getChildFragmentManager(), view.getHostActivity());
        view.getViewPager().setAdapter(adapter);
    }

    /** Loads the categories and builds the pages; on failure shows the error layout. */
    public void loadTabs() {
        // Used both for network failures and for a reply with a non-zero status, so both show the
        // same reload layout.
        final Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                throwable.printStackTrace();
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getErrorReloadLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The reload goes through the host fragment, not through this presenter.
                        IndexTodayNewsFragment.reloadAll();
                    }
                });
            }
        };
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getClassify(ParamEncoder.params(view.getHostActivity(), "goods/classify")),
                new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        if (response.getStatus() != 0) {
                            onError.call(new IllegalStateException("status " + response.getStatus()));
                            return;
                        }
                        // The list is replaced, not merged, before the pages are rebuilt from it.
                        todayClassifyList = response.getData();
                        reloadViewPager();
                        view.getErrorReloadLayout().setVisibility(View.GONE);
                        // Called last, once the tabs exist, so a pending jump can find its
                        // category's page.
                        IndexTodayNewsFragment.handlePushJump();
                    }
                }, onError);
    }

    /** The recommended page, then one page per category. */
    public void reloadViewPager() {
        List<BaseChildFragment> pages = new ArrayList<>();
        pages.add(TodayGoodsListFragment.newInstance(null));
        List<TabItem> tabs = new ArrayList<>();
        // Titles and pages come from the same list, so their counts match: three categories give
        // four titles and four pages, the first page built from null.
        List<String> titles = titles();
        for (String title : titles) {
            TabItem tab = new TabItem();
            tab.setTitle(title);
            tabs.add(tab);
        }
        for (Today_Classify classify : todayClassifyList) {
            pages.add(TodayGoodsListFragment.newInstance(classify));
        }
        // The adapter gets titles and pages together, then the tab layout is rebound to the pager
        // with one TabItem per title.
        adapter.setData(titles, pages);
        view.getTabLayout().setViewPager(view.getViewPager(), tabs);
    }

    public void initDeployGrid() {
        // Reads todayClassifyList at call time; before the categories arrive the grid holds only
        // the recommended title, and a later reloadViewPager does not refresh it.
        view.getDeployGrid().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_today_deploy, titles()));
    }

    /** Shows the floating ad when the config has one: a click opens its link, the close hides it. */
    public void initFloatView() {
        // Hidden first, so the ad appears only after a config reply with status 0 and a
        // float_image.
        view.getDragFloatView().setVisibility(View.GONE);
        loadConfig(new Action1<ApiResponse<Map<String, String>>>() {
            @Override
            public void call(ApiResponse<Map<String, String>> response) {
                // Captured by the click handler below, which reads float_link when tapped.
                final Map<String, String> config = response.getData();
                if (response.getStatus() != 0 || config == null || config.get("float_image") == null) {
                    return;
                }
                view.getDragFloatView().setVisibility(View.VISIBLE);
                ImageLoader.loadImage(view.getHostActivity(), config.get("float_image"), view.getFloatContentImage());
                view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getHostActivity().startActivity(new Intent(view.getHostActivity(), WebViewActivity.class)
                                .putExtra(WebViewActivity.URL, config.get("float_link")));
                    }
                });
                view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing only hides the view; the next initFloatView call may show it
                        // again.
                        view.getDragFloatView().setVisibility(View.GONE);
                    }
                });
            }
        });
    }

    public void toSearch() {
        Activity activity = view.getHostActivity();
        // Opens the search screen with no keyword extra.
        activity.startActivity(new Intent(activity, SearchActivity.class));
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        titles.add(view.getHostActivity().getString(R.string.today_recommend));
        for (Today_Classify classify : todayClassifyList) {
            // Titles follow the list's order, after the recommended title at index 0.
            titles.add(classify.getName());
        }
        return titles;
    }
}
