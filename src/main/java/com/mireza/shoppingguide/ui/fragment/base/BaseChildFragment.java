/*
 * Gives child pages a one-time first load that waits for two things, in either order: the view
 * being made and the page being visible. onViewCreated and setUserVisibleHint each record their
 * part and then call showFirstTime. Once both hold, showFirstTime runs onFirstShow and marks the
 * page loaded through onVisibleFirstTime, so later calls do nothing. Subclasses make mContentView
 * in bindViews and build their list in setUpRecycler, which runs before the page counts as
 * prepared.
 */
package com.mireza.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the pages inside a tab: the view comes from bindViews, the list from setUpRecycler,
 * and onFirstShow runs the first time the page is both visible and prepared.
 */
public abstract class BaseChildFragment extends Fragment {

    /** Static because static loaders of the pages read it. */
    protected static Context mContext;
    protected View mContentView;
    protected boolean mVisible;
    protected boolean mPrepared;
    protected boolean mLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bindViews(inflater, container, savedInstanceState);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the current hint because setUserVisibleHint may have run before the view existed.
        mVisible = getUserVisibleHint();
        setUpRecycler();
        mPrepared = true;
        showFirstTime();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mVisible = isVisibleToUser;
        showFirstTime();
    }

    private void showFirstTime() {
        // Example: a true hint arriving before the view is made does nothing; onViewCreated then
        // finds the page visible and prepared, and loads it once.
        if (mVisible && mPrepared && !mLoaded) {
            onVisibleFirstTime();
            onFirstShow();
        }
    }

    protected void onVisibleFirstTime() {
        mLoaded = true;
    }

    protected void onViewReady() {
    }

    protected abstract void bindViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void setUpRecycler();

    public abstract void onFirstShow();

    /** The host's pull-to-refresh. */
    public abstract void onRefreshRequest();
}
