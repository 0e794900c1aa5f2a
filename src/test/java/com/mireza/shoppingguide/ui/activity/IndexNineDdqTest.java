/*
 * Robolectric tests of IndexActivity's two goods tabs against the local TestServer. The nine-nine
 * tab has an inner pager with one goods list per price cap, and the ddq tab has an inner pager
 * with one list per rush round. Each test sets the server's answer first and then opens the
 * activity on a tab with open(), so the first requests already meet that answer. view() finds a
 * tab's fragment by the tag FragmentPagerAdapter gives it, and list() polls through
 * TestServer.await until a page's RecyclerView holds the expected rows. settle() runs after every
 * test.
 */
package com.mireza.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexNineDdqTest {

    /**
     * This value is both the child index in the tab_index bar and the position in viewpager_index,
     * and view() relies on the two agreeing.
     */
    private static final int NINE = 1;
    private static final int DDQ = 2;

    private IndexActivity activity;

    /**
     * Builds and fully sets up a fresh activity, then clicks the tab so its page becomes current.
     */
    private void open(int tab) {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        showTab(tab);
    }

    private void showTab(int tab) {
        ((ViewGroup) activity.findViewById(R.id.tab_index)).getChildAt(tab).performClick();
    }

    /**
     * FragmentPagerAdapter tags each fragment "android:switcher:<pager id>:<position>", so the
     * tab's fragment can be found without reaching into the activity.
     */
    private View view(int tab, int id) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_index + ":" + tab).getView().findViewById(id);
    }

    /** The goods list of a tab's page, once it holds count rows (any, for -1). */
    private RecyclerView list(int tab, final int page, final int count) throws Exception {
        final ViewPager pager = (ViewPager) view(tab, R.id.viewpager);
        // instantiateItem is asked again on each poll because the page fragment's view may still
        // be null before it is created, and a null view counts as zero rows. For a count of -1,
        // any non-empty list passes.
        TestServer.await(() -> {
            View list = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
            int rows = list == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
            return count < 0 ? rows > 0 : rows == count;
        });
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView();
    }

    /**
     * getChildAt counts laid-out children, so row indexes the rows on screen and matches the
     * adapter position only while the list is at its top.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString();
    }

    private String text(int tab, int id, int child) {
        return ((TextView) ((ViewGroup) view(tab, id)).getChildAt(child)).getText().toString();
    }

    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void nineNinePagesListTheGoodsUnderTheirCapAndReloadWhenTheTabShowsAgain() throws Exception {
        TestServer.api();
        open(NINE);
        assertEquals("Under 9.9", text(NINE, R.id.custom_smart_text_tab, 0));
        assertEquals("Under 19.9", text(NINE, R.id.custom_smart_text_tab, 1));
        RecyclerView under9 = list(NINE, 0, 2);
        assertEquals("Phone charging cable", title(under9, 0));
        assertEquals("Ceramic tea cup set", title(under9, 1));
        // The second cap page holds four rows in the default answer.
        list(NINE, 1, 4);

        // From here every request gets this one-goods answer, so one row on each page proves both
        // pages fetched again.
        TestServer.apiAnswering("{\"status\":0,\"data\":[{\"title\":\"Reloaded\",\"price\":1,\"sell_num\":\"1\"}]}");
        // Leaving for the first tab and coming back is what triggers the reload.
        showTab(0);
        showTab(NINE);
        list(NINE, 0, 1);
        list(NINE, 1, 1);
    }

    @Test
    public void scrollingShowsTheCountsAndToTopScrollsBack() throws Exception {
        TestServer.api();
        open(NINE);
        ((ViewPager) view(NINE, R.id.viewpager)).setCurrentItem(1);
        RecyclerView list = list(NINE, 1, 4);
        list.smoothScrollToPosition(3);
        // The smooth scroll needs time advanced to finish. At the fourth and last row the float
        // counter reads 4 of 4.
        TestServer.idleFor(2000);
        assertEquals(View.VISIBLE, view(NINE, R.id.relative_float_btn).getVisibility());
        assertEquals("4", ((TextView) view(NINE, R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("4", ((TextView) view(NINE, R.id.tv_float_btn_num_total)).getText().toString());
        assertEquals(View.VISIBLE, view(NINE, R.id.linear_float_btn_to_top).getVisibility());
        view(NINE, R.id.linear_float_btn_to_top).performClick();
        TestServer.idleFor(100);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, view(NINE, R.id.relative_float_btn).getVisibility());
    }

    /**
     * Throws ClassCastException if the tab background is not a plain ColorDrawable.
     */
    private int tabColour() {
        return ((ColorDrawable) view(DDQ, R.id.relative_tab_bac).getBackground()).getColor();
    }

    @Test
    public void ddqSelectsTheRoundUnderWayAndLoadsTheRoundChosen() throws Exception {
        TestServer.api();
        open(DDQ);
        assertEquals("整点限时抢-咚咚抢", ((TextView) view(DDQ, R.id.tv_title_rush_buy)).getText().toString());
        final ViewGroup tabs = (ViewGroup) view(DDQ, R.id.custom_smart_text_tab_rush_hour);
        TestServer.await(() -> tabs.getChildCount() > 0);
        ViewPager pager = (ViewPager) view(DDQ, R.id.viewpager);
        assertEquals(tabs.getChildCount(), pager.getAdapter().getCount());
        int underWay = pager.getCurrentItem();
        // In the default answer the round under way is never the first one, so the click on round
        // 0 below shows a change to the past-round colour.
        assertTrue(underWay > 0 && tabs.getChildAt(underWay).isSelected());
        assertEquals(activity.getResources().getColor(R.color.ddq_round_under_way), tabColour());
        list(DDQ, underWay, -1);

        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(activity.getResources().getColor(R.color.ddq_round_past), tabColour());
        assertTrue(title(list(DDQ, 0, -1), 0).length() > 0);
    }

    @Test
    public void failedRoundsShowTheErrorLayoutAndReloadLoadsThemAgain() throws Exception {
        // With the server down the rounds request fails and the error layout must appear. The
        // server is restored before the reload click so the second load succeeds.
        TestServer.apiDown();
        open(DDQ);
        TestServer.await(() -> view(DDQ, R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        TestServer.api();
        view(DDQ, R.id.btn_error_reload).performClick();
        TestServer.await(() -> ((ViewGroup) view(DDQ, R.id.custom_smart_text_tab_rush_hour)).getChildCount() > 0);
        assertEquals(View.GONE, view(DDQ, R.id.linear_error_reload).getVisibility());
    }
}
