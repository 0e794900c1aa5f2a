/*
 * Runs the search landing page with hot words, categories and search history. ButterKnife binds
 * the views, and initViews wires the back button and then calls onLazyLoad. Guarded by hasLoaded,
 * onLazyLoad has the DtkSearchPresenter build the word lists and the history once per instance.
 * After that, each onVisible asks the presenter to refresh. The presenter drives the page through
 * the IDtkSearchView getters, getIntent and getHostActivity. setKeyword lets a caller fill in a
 * keyword and start a search, and getKeyword reads the trimmed text back.
 */
package com.mireza.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mireza.shoppingguide.presenter.fpresenter.DtkSearchPresenter;
import com.mireza.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mireza.shoppingguide.ui.fragment.contract.IDtkSearchView;
import com.mireza.shoppingguide.ui.widget.CleanableEditText;
import com.mireza.shoppingguide.util.helper.KeyboardUtil;
import com.xckj.stat.sdk.page.PageStat;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IDtkSearchView {
    /**
     * Page name passed to PageStat.onPageStart on every resume.
     */
    private static String TAG = DtkSearchFragment.class.getSimpleName();

    private IDtkSearchPresenter presenter;

    // 搜索页 - 返回
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    // 搜索页 - 搜索关键字编辑框背景
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;

    // 搜索页 - 搜索关键字编辑框
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    // 搜索关键字tv背景
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;

    // 搜索关键字tv
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;

    // 搜索页 - 搜索图标
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;

    // 搜索页 - 相关搜索词框 布局
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;

    // 搜索页 - 相关搜索词框
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;

    // 搜索页 - 历史搜索滚动容器
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;

    // 搜索页 - 搜索热词框容器
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;

    // 搜索页 - 热词搜索提示
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;

    // 搜索页 - 热词列表
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;

    // 搜索页 - 搜索分类容器
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;

    // 搜索页 - 搜索分类提示
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;

    // 搜索页 - 搜索分类集合
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;

    // 搜索页 - 历史搜索容器
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;

    // 搜索页 - 历史搜索提示
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;

    // 搜索页 - 历史搜索集合
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;

    // 搜索页 - 删除历史搜索集合
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    // 数据加载标识
    private boolean hasLoaded = false;

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container,
                                      Bundle savedInstanceState) {
        // attachToRoot is false, so the layout is not added to container here; only rootView is
        // set.
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    protected void initViews() {
        // Hides the soft keyboard first, then finishes the host activity, closing the whole search
        // screen.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) { // 关闭键盘
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // isPrepared is set only after the listener is wired. Calling onLazyLoad here covers a
        // fragment that became visible before its views were ready.
        isPrepared = true;
        onLazyLoad();
    }

    @Override
    protected void onLazyLoad() {
        // hasLoaded makes this block run at most once per fragment instance, and nothing in this
        // class resets it. Later visibility is handled by onVisible's refresh instead.
        if (isVisibleToUser && isPrepared && !hasLoaded) {
            // 加载数据逻辑，只执行一次
            presenter.initSearchWords();
            // History is set up after the search words, in the same call.
            presenter.initSearchHistory();
            hasLoaded = true;
        }
    }

    @Override
    public void initPresenter() {
        // onLazyLoad, onVisible and setKeyword call presenter without a null check, so this must
        // run before them.
        presenter = new DtkSearchPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fields are looked up inside the view that super returns, so binding has to follow that
        // call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null. The back handler and getKeyword check
        // edtSearchKeyword for that reason.
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {

        // Getters like this hand the bound views to the presenter and return null after
        // onDestroyView.
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {

        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHistoryList() {

        return linearHistoryList;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {

        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {

        return list_relative_search_word;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getSearchTvBack() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // 退出页面
        if (isPageStarted) {
            // Ends the page stat only if isPageStarted is set. No keyword sync or loaded flag is
            // involved, unlike AllSearchFragment.
            PageStat.onPageEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 进入页面
        PageStat.onPageStart(TAG);
    }

    public static DtkSearchFragment newInstance(String title) {
        Bundle args = new Bundle();
        // The title is stored under "category_tag"; this class never reads it back.
        args.putString("category_tag", title);
        DtkSearchFragment fragment = new DtkSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Has none of onLazyLoad's checks, so the presenter refreshes on every call to onVisible,
        // including calls before initSearchWords has run.
        presenter.refresh();
    }

    public void setKeyword(final String searchTitle) {
        // Null or empty titles are ignored; the equals("") and length() checks test the same
        // thing. The keyword fills both the edit box and the label and the cursor moves to its
        // end.
        if (searchTitle != null && !searchTitle.equals("") && searchTitle.length() > 0) {
            Goods_Search_Hot_New searchHotDto = new Goods_Search_Hot_New();
            searchHotDto.setAct(1);
            searchHotDto.setName(searchTitle);
            searchHotDto.setDescribe(searchTitle);
            edtSearchKeyword.setText(searchTitle);
            tvSearchKeyword.setText(searchTitle);
            edtSearchKeyword.setSelection(searchTitle.length());
            // The item passed on has act 1 and the title as both name and description.
            presenter.search(searchHotDto);
        }
    }

    /**
     * 获取宿主Activity的Intent
     */
    @Override
    public Intent getIntent() {
        // Gives the presenter the host activity's intent; activity must be set when this is
        // called.
        return activity.getIntent();
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * 获取要搜索的关键字
     */
    public String getKeyword() {
        // Returns "" while the edit box is unbound; otherwise its text with surrounding whitespace
        // trimmed, e.g. " tea  " becomes "tea".
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword = edtSearchKeyword.getText().toString();
            keyword += "";
            keyword = keyword.trim();
        }
        return keyword;
    }
}
