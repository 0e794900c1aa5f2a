/*
 * Builds one equal-width, single-line text tab per item and keeps the tabs in step with a
 * ViewPager in both directions. A tap sets the pager's current item, and the pager's page-change
 * callback calls mark() to recolour the tabs. setViewPager may be called again: it removes the
 * shared listener from the previous pager before rebuilding the tabs for the new one.
 */
package com.mireza.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of tabs for a ViewPager: one tab per item, a click shows its page, and the tab of the
 * page shown is marked.
 */
public class CustomTabLayout extends LinearLayout {

    /**
     * A single listener instance is kept so that it can be removed from an old pager when a new
     * pager is set.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mark(position);
        }
    };
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setViewPager(final ViewPager pager, List<TabItem> items) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    pager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly, so three tabs each get a third.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(pageListener);
        // Marks the current page at once, because the listener only reports later page changes.
        mark(pager.getCurrentItem());
    }

    /**
     * Marks the tab at selected and unmarks all others, using one text colour for the selected tab
     * and another for the rest. A position outside the children leaves no tab marked. Every child
     * is cast to TextView, so only the tabs built above may be children.
     */
    private void mark(int selected) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == selected);
            tab.setTextColor(i == selected ? Color.rgb(229, 57, 53) : Color.rgb(51, 51, 51));
        }
    }
}
