/*
 * Runs the home "today hot sale" tab. It builds the tab's layout, hands loading of the title,
 * tabs, pages and floating ad to a presenter, and drives a drop-down grid of categories. bindViews
 * stores many views in static fields and ButterKnife fills the annotated ones. initViews then has
 * the presenter fill them and wires the search and drop-down clicks. Because the presenter and
 * views are static, the static helpers let other classes reload data, handle back presses and jump
 * to a pushed category, but only between bindViews and onDestroyView, which nulls the views again.
 */
package com.mireza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.data.prefs.ClassifyPrefs;
import com.mireza.shoppingguide.model.db.Today_Classify;
import com.mireza.shoppingguide.presenter.fpresenter.IndexTodayNewsPresenter;
import com.mireza.shoppingguide.ui.activity.IndexActivity;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mireza.shoppingguide.ui.fragment.view.TodayNewsView;
import com.mireza.shoppingguide.ui.widget.DragFloatView;
import com.mireza.shoppingguide.ui.widget.HackyViewPager;
import com.mireza.shoppingguide.ui.widget.XWebView;
import com.mireza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mireza.shoppingguide.util.log.Logger;
import com.xckj.stat.sdk.event.EventStat;

import java.util.List;

/**
 * 主标签页-今日热销
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TodayNewsView {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.web_wg_index_effects)
    XWebView web_wg_index_effects;
    @Bind(R.id.relative_web_effects_bac)
    RelativeLayout relative_web_effects_bac;

    /**
     * Found inside the custom tab layout that initViews inflates, so it is null until initViews
     * runs.
     */
    private CustomTabLayout tabLayout;
    /**
     * Set by bindViews and nulled by onDestroyView; it is public and static so other classes and
     * the static helpers can change the page.
     */
    public static HackyViewPager viewPager;

    /**
     * Static so refreshTodayNews and reloadAll can reach it without an instance; each
     * initPresenter call replaces it with one bound to the newest fragment.
     */
    private static IndexTodayNewsPresenter presenter;

    /**
     * These static views come from the latest bindViews call and are null before it and after
     * onDestroyView, so the static methods that use them need a live view.
     */
    private static LinearLayout popLayout;
    private static ImageView deployImage;
    private static GridView deployGrid;
    private static TextView chosenTypeText;
    /**
     * The deploy click loads this before calling togglePopLayout(true), whose reset call then
     * needs it to be non-null.
     */
    private static Animation deployRotateAnim;//下拉箭头的翻转动画
    private static Animation popAnim;
    private static Animation popDismissAnim;
    private static View popCloseView;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatToTopLayout;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout titleTodayNewLayout;
    private static View cutLineView;

    /**
     * Set as soon as an open or close starts, not when its animation ends.
     */
    private static int popState;  //1-弹窗出现的状态，0-弹窗消失的状态
    /**
     * Recomputed by every handlePushJump call and cleared by onDestroyView.
     */
    public static boolean pendingPush = false; // push to do

    /**
     * Told true from onVisible and false from onInvisible, only when set.
     */
    private TabVisibilityListener listener;

    /**
     * The getters below return views from the latest bindViews, or null after onDestroyView.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static View getCutLineView() {
        return cutLineView;
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    /**
     * Reloads only the tab strip through the static presenter, so initPresenter must have run.
     */
    public static void refreshTodayNews() {
        presenter.loadTabs();
    }

    /**
     * Reloads the title, then the tabs, then the pager contents, all through the static presenter.
     */
    public static void reloadAll() {
        presenter.loadTitle();
        presenter.loadTabs();
        presenter.reloadViewPager();
    }

    /**
     * Acts only when IndexActivity.needPushJump is set and a view from bindViews is live. It
     * closes the drop-down first, then moves the pager to the page of the saved cid. If no cid
     * matches, it goes to page 0.
     */
    public static void handlePushJump() {
        // Jumping needs both a bound drop-down and a pending push flag from the activity;
        // otherwise nothing happens.
        pendingPush = popLayout != null && IndexActivity.needPushJump;
        if (pendingPush) {
            togglePopLayout(false);
            List<Today_Classify> todayClassifyList = IndexTodayNewsPresenter.todayClassifyList;
            Logger.debug("push-todayClassifyList-->" + todayClassifyList.size());
            int currentPage = 0;
            // 分类页排在第一页之后，故页码加1
            if (todayClassifyList != null && todayClassifyList.size() > 0) {
                String cid = ClassifyPrefs.getCid(activity.getApplicationContext());
                // The loop does not stop at a match, so the last entry with the saved cid wins.
                // For example, with entries whose cids are "5" and "9" and a saved cid of "9", i
                // is 1 and the page is 2.
                for (int i = 0; i < todayClassifyList.size(); i++) {
                    if (todayClassifyList.get(i).getCid().equals(cid)) {
                        currentPage = i + 1;
                    }
                }
            }
            Logger.debug("push-currentPage-->" + currentPage);
            // Cleared before paging so a later call does not repeat the same jump.
            IndexActivity.needPushJump = false;
            viewPager.setCurrentItem(currentPage,true);
        }
    }

    /**
     * The grid position is passed to the pager unchanged, and the drop-down closes first.
     */
    private void selectPage(int position) {
        /**
         * index-drop down menu单选执行的方法
         */
        togglePopLayout(false);
        viewPager.setCurrentItem(position,true);
    }

    /**
     * Returns true, meaning handled, for any key other than back. For back, it closes an open
     * drop-down and consumes the press. With the drop-down hidden it returns false, so the caller
     * can go on with its own back handling. Needs popLayout from bindViews.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean handled = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (popLayout.isShown()) {
                togglePopLayout(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * Runs on each open, so the presenter refills the grid before it shows; picking an item moves
     * to that page and hides the floating buttons.
     */
    private void setupDeployGrid() {
        presenter.initDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records the statistics event, closes any open drop-down, then lets the presenter open
     * search.
     */
    private void onSearchClick() {
        EventStat.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePopLayout(false);
        presenter.toSearch();
    }

    /**
     * The tag is kept in the arguments bundle under "tag", which the framework restores along with
     * the fragment.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 今日热销的下拉框的隐藏、展现
     **/
    private static void togglePopLayout(boolean isShow) {
        // Opening resets the old arrow animation, turns the arrow from 0 to 180, shows the layout,
        // animates the grid in and shows the chosen type label.
        if (isShow) {
            //pop_layout 下拉框-打开
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(deployRotateAnim);
            popLayout.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnim);
            chosenTypeText.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            // Closing acts only while the drop-down is shown, so closing a hidden drop-down does
            // nothing.
            if (popLayout.isShown()) {
                //pop_layout 下拉框-关闭
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(deployRotateAnim);
                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnim);
                popDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The layout stays visible while the grid animates out. The label hides when the
                // animation starts, and the layout goes to GONE and the close view becomes
                // clickable only when it ends.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    //动画开始
                    public void onAnimationStart(Animation animation) {
                        chosenTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                // popState is already 0 while the close animation still runs, so a deploy click
                // during that time opens the drop-down again.
                popState = 0;
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
        if (isPrepared) {
            Logger.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * Needs both the bindViews statics and the ButterKnife fields, since it uses popCloseView,
     * linearTodayDeploy and tab.
     */
    @Override
    protected void initViews() {
        // Inflated with tab as parent for its layout params but not attached, then added by
        // addView; the CustomTabLayout lookup must come after this.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.loadTitle();
        presenter.loadTabs();
        presenter.initViewPager();
        presenter.initFloatView();

        linearTitleTodayRec.setOnClickListener(this);

        //下拉弹窗按钮，设置监听器
        popState = 0;

        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopLayout(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each click loads the 0 to 180 arrow animation. It then opens the drop-down with
                // a freshly filled grid when popState is 0, or closes it and takes focus off the
                // pager when popState is 1.
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                deployImage.setAnimation(deployRotateAnim);
                if (popState == 0) {
                    setupDeployGrid();
                    togglePopLayout(true);
                }else if(popState==1){
                    togglePopLayout(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        //网页背景色
        web_wg_index_effects.setBackgroundColor(Color.TRANSPARENT);
        // Gives the effects web view a chrome client that holds this fragment.
        web_wg_index_effects.setWebChromeClient(new IndexTodayNewsWebChromeClient(this));
    }

    @Override
    public void initPresenter() {
        // Replaces the static presenter, which every instance shares, with one bound to this
        // fragment.
        presenter = new IndexTodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @Bind fields are bound onto the view returned by the base class.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        //绑定butterknife.Bind
        ButterKnife.bind(this, view);
        Logger.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public LinearLayout getTitleLogoLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Logger.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }

    /* interface method */
    @Override
    public TextView getHotSearchDescText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // These views are found with findViewById and stored in static fields, which
        // onDestroyView clears.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        chosenTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLineView = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getTitleLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every @Bind field; the static views set in bindViews are cleared here too.
        ButterKnife.unbind(this);
        viewPager = null;
        popLayout = null;
        deployImage = null;
        deployGrid = null;
        chosenTypeText = null;
        popCloseView = null;
        currentNumText = null;
        totalNumText = null;
        floatBtnNumLayout = null;
        floatToTopLayout = null;
        floatBtnLayout = null;
        titleTodayNewLayout = null;
        cutLineView = null;
        // With "-1" saved, a later handlePushJump matches no category unless one has that cid, and
        // so it goes to page 0.
        ClassifyPrefs.saveCid(activity.getApplicationContext(), "-1");
        pendingPush = false;
        Logger.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    /**
     * 接口list
     */
    @Override
    public GridView getDeployGrid() {
        return deployGrid;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicatorView() {
        return viewCutLineIndicator;
    }

    /**
     * Only the search view is registered with this listener, so other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClick();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    /**
     * Visibility Listener
     */
    public interface TabVisibilityListener {
        /**
         * Called with true when the tab becomes visible and false when it is hidden.
         */
        void onVisibilityChanged(boolean isVisible);
    }
}
