/*
 * Shows two search pages in a pager with a tab bar, both given the keyword from the starting
 * intent. The page list and the tab list are built in the same order, so the first tab is the site
 * search and the second the whole-network search.
 */
package com.mireza.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.ui.fragment.search.AllSearchFragment;
import com.mireza.shoppingguide.ui.fragment.search.DtkSearchFragment;
import com.mireza.shoppingguide.ui.widget.HackyViewPager;
import com.mireza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mireza.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.Arrays;
import java.util.List;

/**
 * Search: the site search page and the whole-network search page, as two tabs.
 */
public class SearchActivity extends FragmentActivity {

    /** The keyword handed in, shown by the pages. */
    public static final String KEYWORD = "category_tag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Null when the intent has no such extra, as from the today tab's search button; both
        // pages then get null.
        String keyword = getIntent().getStringExtra(KEYWORD);
        final List<Fragment> pages = Arrays.<Fragment>asList(DtkSearchFragment.newInstance(keyword), AllSearchFragment.newInstance(keyword));
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager_search);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the two prebuilt fragments, never new ones.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        ((CustomTabLayout) findViewById(R.id.tab_search)).setViewPager(viewPager,
                Arrays.asList(tab(R.string.search_tab_site), tab(R.string.search_tab_all)));
    }

    /**
     * Builds one tab item titled from a string resource.
     */
    private TabItem tab(int title) {
        TabItem tab = new TabItem();
        tab.setTitle(getString(title));
        return tab;
    }
}
