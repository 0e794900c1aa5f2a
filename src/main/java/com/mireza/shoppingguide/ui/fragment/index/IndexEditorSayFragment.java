/*
 * Shows the editor-picks web page inside a swipe-to-refresh layout and leaves loading, errors,
 * reloads and key handling to EditorSayPresenterImpl, which reaches the views through the
 * EditorSayView getters. bindViews inflates the layout and keeps the web view. initViews sets the
 * title, registers the swipe listener and runs the presenter's init and then loadData, and a swipe
 * calls reload. Becoming visible or invisible starts or ends a StatService page record and resumes
 * or pauses the web view, while the header views and the resumed presenter are kept in static
 * fields.
 */
package com.mireza.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.presenter.fpresenter.EditorSayPresenterImpl;
import com.mireza.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.mireza.shoppingguide.ui.fragment.view.EditorSayView;
import com.mireza.shoppingguide.ui.fragment.base.BaseFragment;

import im.delight.android.webview.AdvancedWebView;

/**
 * Description:小编说页面
 */

public class IndexEditorSayFragment extends BaseFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener, EditorSayView {

    /**
     * This instance's web view, from its last bindViews. getWebView returns it.
     */
    AdvancedWebView webView;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    /**
     * Shared by all instances: each newInstance call overwrites them, and getHeaderLayout and
     * getHeaderTitle return the latest ones.
     */
    private static LinearLayout headerLayout;
    private static TextView headerTitle;
    private EditorSayPresenter presenter;
    /**
     * The presenter of the resumed instance, which handleKeyEvent asks; cleared when it pauses.
     */
    private static EditorSayPresenter keyPresenter;

    @Override
    public void initPresenter() {
        // Creates this instance's presenter with the fragment as its view; initViews, onRefresh
        // and onResume use it.
        presenter = new EditorSayPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        // No view id has a case, so clicks reach only the empty default.
        switch (view.getId()) {
            default:
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        StatService.onPageStart(activity.getApplicationContext(), "小编说");
        // onResume here is paired with onPause in onInvisible. The null check covers a page
        // shown before bindViews has set the view.
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With two instances, keys go to whichever one resumed last, until its onPause.
        keyPresenter = presenter;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            // Ends the same page name started in onVisible. It is reported only while
            // isPageStarted is set.
            StatService.onPageEnd(activity.getApplicationContext(), "小编说");
        }
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        keyPresenter = null;
    }

    @Override
    protected void onLazyLoad() {
        if (isVisibleToUser && !isPrepared) {

        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);
        // The web view is looked up here rather than bound, and it carries the swipe_target id,
        // which SwipeToLoadLayout uses for its content view.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // isPrepared is set before onLazyLoad, so the isVisibleToUser && !isPrepared branch there is
        // never taken.
        isPrepared = true;
        onLazyLoad();
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // The first load goes through loadData; later pulls go through onRefresh to reload.
        presenter.init();
        presenter.loadData();
    }

    @Override
    public void onRefresh() {
        // Called by the swipe layout on pull, once initViews has registered this fragment as its
        // listener.
        presenter.reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the seven @Bind fields; webView is not one of them and is replaced on the next
        // bindViews.
        ButterKnife.unbind(this);
    }

    /**
     * 实例化 传不同位置的tag进入
     *
     * @param tag 标志位
     * @return 实例化fragment
     */
    public static IndexEditorSayFragment newInstance(String tag, LinearLayout headLayout, TextView headTitle) {

        // The tag goes into the arguments under "tag", while the header views are written to the
        // shared static fields instead.
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(bundle);
        headerLayout = headLayout;
        headerTitle = headTitle;
        return fragment;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return headerLayout;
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
    public TextView getHeaderTitle() {
        return headerTitle;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }

    public static boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        // keyPresenter is set only while an instance is resumed. Otherwise this call throws
        // NullPointerException.
        return keyPresenter.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }
}
