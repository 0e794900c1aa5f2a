/*
 * Supplies a view pager's pages from a list of child fragments, with a parallel list of tab titles
 * read by the same index. setData replaces both lists and notifies the pager.
 */
package com.mireza.shoppingguide.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mireza.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of a tab and their titles. New data replaces every page.
 */
public class BaseChildFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseChildFragment> pages = new ArrayList<>();

    public BaseChildFragmentAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
    }

    /**
     * The lists are kept by reference, not copied. titles must be at least as long as pages,
     * because getCount counts pages only.
     */
    public void setData(List<String> titles, List<BaseChildFragment> pages) {
        this.titles = titles;
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop every existing page on notifyDataSetChanged, so new
        // data is never shown in stale fragments.
        return POSITION_NONE;
    }
}
