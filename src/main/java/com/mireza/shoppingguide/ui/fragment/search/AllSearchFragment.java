/*
 * Runs the "all" search page as a lazily loading fragment. ButterKnife binds the views in
 * onCreateView, and initViews wires the back button and then calls onLazyLoad. onLazyLoad asks the
 * AllSearchPresenter to load data once the fragment is both prepared and visible to the user. The
 * presenter reaches the page through the IAllSearchView getters. On resume, and on later
 * visibility while dataLoaded is set, syncSearchKeyword compares the current keyword from
 * KeywordUtil with the last one saved in SearchKeywordPrefs. When they differ it offers a search
 * for the new one in a dialog.
 */
package com.mireza.shoppingguide.ui.fragment.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mireza.shoppingguide.presenter.fpresenter.AllSearchPresenter;
import com.mireza.shoppingguide.presenter.fpresenter.contract.IAllSearchPresenter;
import com.mireza.shoppingguide.store.prefs.SearchKeywordPrefs;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;
import com.mireza.shoppingguide.ui.fragment.contract.IAllSearchView;
import com.mireza.shoppingguide.ui.widget.CleanableEditText;
import com.mireza.shoppingguide.ui.widget.dialog.CommonDialog;
import com.mireza.shoppingguide.util.helper.KeyboardUtil;
import com.mireza.shoppingguide.util.helper.KeywordUtil;
import com.xckj.stat.sdk.page.PageStat;

public class AllSearchFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, IAllSearchView {
    /**
     * Page name passed to PageStat.onPageStart on every resume.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();

    private IAllSearchPresenter presenter;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;

    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * 是否已进入页面
     */
    private boolean dataLoaded = false;

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the layout is not added to container here; only rootView is
        // set.
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    protected void initViews() {
        // Hides the soft keyboard before finishing the host activity, so the whole search screen
        // closes rather than only this fragment.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭键盘
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });

        // isPrepared is set only after the listener is wired. Calling onLazyLoad here covers a
        // fragment that was already visible before its views were ready.
        isPrepared = true;
        onLazyLoad();
    }

    @Override
    protected void onLazyLoad() {
        // There is no loaded flag here, unlike DtkSearchFragment, so loadData runs on every call
        // that finds both flags true.
        if (isVisibleToUser && isPrepared) {
            // 加载数据逻辑
            presenter.loadData();
        }
    }

    @Override
    public void initPresenter() {
        // onLazyLoad and setKeyword call presenter without a null check, so this must have run
        // before either of them.
        presenter = new AllSearchPresenter(this);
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
        // Clears the bound fields after the view is destroyed. The null checks on edtSearchKeyword
        // in the back handler and in getKeyword guard calls that arrive after this point.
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
    public CleanableEditText getSearchEditText() {
        return edtSearchKeyword;
    }

    @Override
    protected void onInvisible() {
        // Reports page end only when isPageStarted is set. Clearing dataLoaded stops onVisible
        // from syncing the keyword again until the next onResume sets it.
        super.onInvisible();
        // 退出页面
        if (isPageStarted) {
            PageStat.onPageEnd();
        }
        dataLoaded = false;
    }

    @Override
    public void onResume() {
        // Syncs the keyword on every resume before setting dataLoaded, so later onVisible calls
        // sync as well.
        super.onResume();
        // 同步搜索关键词
        syncSearchKeyword();
        dataLoaded = true;
        // 进入页面
        PageStat.onPageStart(TAG);
    }

    /**
     * The title is stored under "category_tag"; this class never reads it back.
     */
    public static AllSearchFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("category_tag", title);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // 已进入页面时再次同步关键词
        if (dataLoaded) {
            syncSearchKeyword();
        }
    }

    @Override
    public LinearLayout getSearchTvBack() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    public void setKeyword(final String searchTitle) {
        // Null or empty titles are ignored; the equals("") and length() checks test the same
        // thing. The keyword fills both the edit box and the label, the cursor moves to its end,
        // and a search item with act 1 and the title as name and description goes to the
        // presenter.
        if (searchTitle != null && !searchTitle.equals("") && searchTitle.length() > 0) {
            Goods_Search_Hot_New searchHotDto = new Goods_Search_Hot_New();
            searchHotDto.setAct(1);
            searchHotDto.setName(searchTitle);
            searchHotDto.setDescribe(searchTitle);
            edtSearchKeyword.setText(searchTitle);
            tvSearchKeyword.setText(searchTitle);
            edtSearchKeyword.setSelection(searchTitle.length());
            presenter.search(searchHotDto);
        }
    }

    /**
     * 关键词有变化时弹框并保存新关键词
     */
    private void syncSearchKeyword() {
        // oldKeyword is dereferenced by equals, so getLastKeyword must not return null. A null or
        // empty newKeyword never triggers the dialog. Example: with "shoes" stored and "bag"
        // current, the dialog shows and "bag" is saved; on the next resume both are "bag" and
        // nothing happens.
        String oldKeyword = SearchKeywordPrefs.getLastKeyword(activity.getApplicationContext());
        String newKeyword = KeywordUtil.getCurrentKeyword(activity);
        if (!oldKeyword.equals(newKeyword) && newKeyword != null && !newKeyword.equals("")) {
            showKeywordDialog(newKeyword);
            // Saved as soon as the dialog is shown, before the user answers, so cancelling still
            // marks the keyword as seen and it is not offered again.
            SearchKeywordPrefs.saveLastKeyword(activity.getApplicationContext(), newKeyword);
        }
    }


    private void showKeywordDialog(final String keyword_get) {
        // Without a host activity no dialog is built and nothing is saved-side-effected here; the
        // caller has already decided to save.
        if (activity == null) {
            return;
        }
        // 将不同文字设置颜色
        String content = "" + keyword_get + "";
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan colorMessage =
                new ForegroundColorSpan(Color.parseColor(""));
        spannableString.setSpan(colorMessage, 6, content.length() - 2, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setMessage(spannableString);
        builder.setPositiveButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // Builds the same search item as setKeyword but hands it to searchSyncedKeyword,
                // and does not fill the edit box or label itself.
                Goods_Search_Hot_New platform_searchhotDto = new Goods_Search_Hot_New();
                platform_searchhotDto.setAct(1);
                platform_searchhotDto.setName(keyword_get);
                platform_searchhotDto.setDescribe(keyword_get);
                if (presenter != null) {
                    presenter.searchSyncedKeyword(platform_searchhotDto);
                }
            }
        });
        builder.setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 取消
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
    }

    /**
     * 获取要搜索的关键字
     */
    public String getKeyword() {
        // Returns "" while the edit box is unbound; otherwise its text with surrounding whitespace
        // trimmed, e.g. "  bag " becomes "bag".
        String keyword = "";
        if (edtSearchKeyword != null) {
            keyword = edtSearchKeyword.getText().toString();
            keyword += "";
            keyword = keyword.trim();
        }
        return keyword;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }
}
