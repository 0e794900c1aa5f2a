package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ConvenientBanner library (not served by any registry), written from its
 * callers: a ViewPager whose pages come from the creator's holders, a row of indicator dots, and
 * looping that lets paging wrap from the last page to the first.
 */
public class ConvenientBanner extends RelativeLayout {

    /** Where the row of indicator dots sits. */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL(RelativeLayout.CENTER_HORIZONTAL);

        final int rule;

        PageIndicatorAlign(int rule) {
            this.rule = rule;
        }
    }

    /** Pages shown per data item while looping, so that paging can go on past the last one. */
    private static final int LOOP_ROUNDS = 300;

    /**
     * Pages change here only by swiping, and taps are not reported. ConvenientBanner, by contrast,
     * offers startTurning(ms) to page on a timer and setOnItemClickListener to report item clicks.
     */
    private final ViewPager viewPager;
    private final LinearLayout dotsLayout;
    private List<?> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private int[] indicatorIds;
    private boolean canLoop;

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dotsLayout = new LinearLayout(context);
        LayoutParams dotsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(dotsLayout, dotsParams);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (creator != null) {
            setPages(creator, data);
        }
    }

    /** Aligns the indicator dots. */
    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        ((LayoutParams) dotsLayout.getLayoutParams()).addRule(align.rule);
        dotsLayout.requestLayout();
        return this;
    }

    /** Shows one dot per page: ids[0] for the others, ids[1] for the current one. */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        showDots();
        return this;
    }

    /** Shows one page per item, each made by a holder from the creator. */
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<?> items) {
        creator = holderCreator;
        data = items;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(looping() ? data.size() * LOOP_ROUNDS / 2 : 0, false);
        showDots();
        return this;
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    private void showDots() {
        dotsLayout.removeAllViews();
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(4, 4, 4, 4);
            dotsLayout.addView(dot);
        }
        selectDot(viewPager.getCurrentItem());
    }

    private void selectDot(int page) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            int id = indicatorIds[i == page % data.size() ? 1 : 0];
            ((ImageView) dotsLayout.getChildAt(i)).setImageResource(id);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return looping() ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, int page) {
            int position = page % data.size();
            Holder<Object> holder = (Holder<Object>) creator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
