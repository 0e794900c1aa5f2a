/*
 * Sets up top-level pages and reports when they show or hide. onCreateView runs initPresenter,
 * then bindViews, which must assign rootView, then binds ButterKnife views to it. onViewCreated
 * runs initViews and marks the page prepared. From then on, a visible hint calls onVisible and
 * then onLazyLoad each time. A hidden hint calls onInvisible and clears the visible and started
 * flags.
 */
package com.mireza.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the app's top-level fragments: makes the view through bindViews, then initViews, and
 * tells the subclass when the page shows (onVisible, onLazyLoad) and goes (onInvisible).
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity; static because static methods of the fragments read it. */
    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every attach overwrites the shared static, so it holds the activity of the fragment
        // attached last.
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        bindViews(inflater, container, savedInstanceState);
        // Must come after bindViews because it needs rootView to be set.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        isPrepared = true;
        // A page that is already visible when its view is made gets onVisible here, but not
        // onLazyLoad.
        if (isVisibleToUser) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            if (isPrepared) {
                onVisible();
                onLazyLoad();
            }
        } else {
            // Runs while isVisibleToUser still holds its old value, so a subclass can tell whether
            // the page was showing.
            onInvisible();
            this.isVisibleToUser = false;
            isPageStarted = false;
        }
    }

    public void initPresenter() {
    }

    protected void onLazyLoad() {
    }

    protected void onVisible() {
        isPageStarted = true;
    }

    protected void onInvisible() {
    }

    /** Inflates the page into rootView. */
    protected abstract void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    public Activity getHostActivity() {
        return activity;
    }
}
