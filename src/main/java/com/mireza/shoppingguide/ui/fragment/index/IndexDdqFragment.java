/*
 * Hosts the hourly rush-buy screen: a title, a tab strip and a ViewPager of round pages, plus
 * loading and error views that DdqPresenterImpl reaches through the DdqView getters. bindViews
 * inflates the layout and stores the pager and tab container. initViews gives the pager an empty
 * adapter and asks the presenter to load rounds, and the static refreshRounds and setTabItems
 * later fill the adapter and attach the tab strip. Selecting a page passes the round index and its
 * tab value to the presenter, and visibility changes start and end a StatService page record.
 */
package com.mireza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.adapter.DdqFragmentAdapter;
import com.mireza.shoppingguide.model.RushBuyRoundBean;
import com.mireza.shoppingguide.presenter.fpresenter.DdqPresenterImpl;
import com.mireza.shoppingguide.presenter.fpresenter.contract.DdqPresenter;
import com.mireza.shoppingguide.ui.fragment.view.DdqView;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mireza.shoppingguide.ui.widget.HackyViewPager;
import com.mireza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mireza.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：DDQ页面
 */

public class IndexDdqFragment extends BaseFragment implements DdqView {
    @Bind(R.id.tv_title_rush_buy)
    TextView tvTitleRushBuy;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    private String title = "Title";
    /**
     * tabItems, tabContainer, viewPager, tabLayout and adapter are static so the static
     * setTabItems and refreshRounds can reach them. They hold the views of the instance that last
     * ran bindViews and initViews, until its onDestroyView clears them.
     */
    public static List<TabItem> tabItems = new ArrayList<>();
    static FrameLayout tabContainer;
    static HackyViewPager viewPager;
    static CustomTabLayout tabLayout;
    private DdqPresenter presenter;
    static DdqFragmentAdapter adapter;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    /**
     * Returns the pager of the instance that last ran bindViews, or null after that instance's
     * onDestroyView.
     */
    public static HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            // This is paired with onPageStart in onVisible under the same page name. The end is
            // reported only while isPageStarted is set.
            StatService.onPageEnd(activity.getApplicationContext(), "咚咚抢");
        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the base class's content view; the pager and tab container go into static
        // fields, replacing those of any other instance.
        rootView = inflater.inflate(R.layout.fragment_index_ddq, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        tabContainer = (FrameLayout) rootView.findViewById(R.id.tab);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(activity.getApplicationContext(), "咚咚抢");
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initViews() {
        title = "整点限时抢" + "-" + "咚咚抢";
        tvTitleRushBuy.setText(title);

        // The adapter starts with no rounds, so the pager stays empty until refreshRounds supplies
        // them.
        List<RushBuyRoundBean> roundModels = new ArrayList<>();
        adapter = new DdqFragmentAdapter(getChildFragmentManager(), roundModels);
        viewPager.setAdapter(adapter);

        // presenter comes from initPresenter, which BaseFragment runs before the view is made.
        presenter.loadRounds();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // tabItems must hold one item per page, in page order; the item at the selected
                // index gives the value sent along with the position.
                presenter.selectRound(position, tabItems.get(position).getValue());
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter gets this fragment as its DdqView, through which it reaches the tab
        // background, error, reload, tab container and loading views.
        presenter = new DdqPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RelativeLayout getTabBackground() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public FrameLayout getTabContainerView() {
        return tabContainer;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public void onDestroyView() {
        // Unbinds the @Bind fields and nulls the static views and adapter; while adapter is null,
        // refreshRounds does nothing until initViews runs again.
        super.onDestroyView();
        ButterKnife.unbind(this);
        tabContainer = null;
        viewPager = null;
        tabLayout = null;
        adapter = null;
    }

    /**
     * 设置数据
     *
     * @param tabTitles 标题
     */
    public static void setTabItems(List<TabItem> tabTitles) {
        // tabItems is replaced by the given list, which onPageSelected then indexes; the tab strip
        // is looked up inside tabContainer, so this needs a container set between bindViews and
        // onDestroyView.
        tabItems = tabTitles;
        tabLayout = (CustomTabLayout) tabContainer.findViewById(R.id.custom_smart_text_tab_rush_hour);
        tabLayout.setViewPager(viewPager, tabItems);
    }

    /**
     * 刷新列表
     *
     * @param refreshList 刷新数据
     * @param tabTitles   刷新选项卡数据
     */
    public static void refreshRounds(List<RushBuyRoundBean> refreshList, List<TabItem> tabTitles) {
        // adapter is set in initViews and cleared in onDestroyView together with tabContainer, so
        // this check also keeps setTabItems from running without a container.
        if (adapter != null) {
            adapter.setRounds(refreshList);
            setTabItems(tabTitles);
        }
    }

    /**
     * 非返回键时返回 true
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent keyEvent) {
        // Only keyCode is checked and keyEvent is ignored: KEYCODE_BACK gives false, and any other
        // code, such as KEYCODE_MENU, gives true.
        return KeyEvent.KEYCODE_BACK != keyCode;
    }

    /**
     * 实例化 传不同位置的tag进入
     *
     * @param tag 标志位
     * @return 实例化fragment
     */
    public static IndexDdqFragment newInstance(String tag) {
        // The tag goes into the arguments under "tag".
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqFragment fragment = new IndexDdqFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
