/*
 * Robolectric tests of the every-rush screen: its list of coming goods with per-row countdowns,
 * its picture banner, and pull-to-refresh on EveryRushFragment's static refreshLayout. openPage()
 * resets shared static state, routes picture requests to the local picture server, opens
 * EveryRushActivity and waits for rows. settle() undoes the server and proxy setup after each
 * test. Tests advance time with TestServer.idleFor so countdowns and smooth scrolls move.
 */
package com.mireza.shoppingguide.ui.fragment.every;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.TestServer;
import com.mireza.shoppingguide.ui.activity.EveryRushActivity;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EveryRushTest {

    private RecyclerView list;

    @After
    public void settle() throws Exception {
        TestServer.settle();
        System.clearProperty("http.proxyHost");
    }

    @Before
    public void openPage() throws Exception {
        TestServer.api();
        // the pictures' host (data.json's) is the picture server here
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(URI.create(TestServer.images()).getPort()));
        // the list is static: start from an empty one, as a new process does
        Field shown = EveryRushListReadyFragment1120.class.getDeclaredField("shortDataList");
        shown.setAccessible(true);
        shown.set(null, new ArrayList<>());
        EveryRushActivity activity = Robolectric.buildActivity(EveryRushActivity.class).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recycler_every_rush_ready);
        TestServer.await(() -> list.getChildCount() > 0);
    }

    /** Reads the first row as the next frame would show it. */
    private String firstRow(int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }

    /**
     * Turns "HH:MM:SS" into seconds, so "00:01:05" gives 65.
     */
    private long countdown() {
        String[] time = firstRow(R.id.tv_every_rush_count_down).split(":");
        return Long.parseLong(time[0]) * 3600 + Long.parseLong(time[1]) * 60 + Long.parseLong(time[2]);
    }

    /**
     * Sends one gesture with a shared down time: press at y 60, drag to 200 and lift at 300, a
     * 240-pixel pull down the layout.
     */
    private void pull() {
        long time = SystemClock.uptimeMillis();
        EveryRushFragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 60, 0));
        EveryRushFragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        EveryRushFragment.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 100, 300, 0));
    }

    @Test
    public void listsComingGoodsWithCountdowns() {
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Ceramic tea cup set", firstRow(R.id.tv_every_rush_title));
        assertEquals("9.9", firstRow(R.id.tv_every_rush_price));
        long left = countdown();
        // The first row starts with about five seconds left, or four if a second boundary passed
        // while loading.
        assertTrue(left == 4 || left == 5);
        TestServer.idleFor(2000);
        long later = countdown();
        // After 2 s the count must have dropped, by at most three to allow for tick timing.
        assertTrue(later < left && later >= left - 3);
        TestServer.idleFor(4000);
        // Six seconds in, the countdown has stopped at zero rather than going negative.
        assertEquals("00:00:00", firstRow(R.id.tv_every_rush_count_down));
    }

    @Test
    public void pullToRefreshReloadsAndFailuresKeepTheRows() throws Exception {
        // Lets the countdown fall first, so a value of at least 4 after the refresh shows the
        // reload reset it.
        TestServer.idleFor(2000);
        pull();
        assertTrue(EveryRushFragment.refreshLayout.isRefreshing());
        TestServer.await(() -> !EveryRushFragment.refreshLayout.isRefreshing());
        TestServer.idleFor(100);
        assertTrue(countdown() >= 4);

        // A failing connection and then a status 1 answer both end the refresh and leave the eight
        // rows in place.
        TestServer.apiDown();
        pull();
        TestServer.await(() -> !EveryRushFragment.refreshLayout.isRefreshing());
        TestServer.apiAnswering("{\"status\":1}");
        pull();
        assertTrue(EveryRushFragment.refreshLayout.isRefreshing());
        TestServer.await(() -> !EveryRushFragment.refreshLayout.isRefreshing());
        TestServer.idleFor(100);
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("Ceramic tea cup set", firstRow(R.id.tv_every_rush_title));
    }

    @Test
    public void bannerShowsEachPictureOfTheRouteAboveTheList() throws Exception {
        ConvenientBanner banner = (ConvenientBanner) list.getRootView().findViewById(R.id.banner_every_rush);
        final ViewPager pages = (ViewPager) banner.getChildAt(0);
        TestServer.await(() -> pages.getChildCount() > 1 && ((ImageView) pages.getChildAt(0)).getDrawable() != null
                && ((ImageView) pages.getChildAt(1)).getDrawable() != null);
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount()); // a dot per picture
        assertTrue(TestServer.imagePaths.containsAll(Arrays.asList("/every1.jpg", "/every2.jpg")));
        int[] bannerAt = new int[2];
        int[] listAt = new int[2];
        banner.getLocationOnScreen(bannerAt);
        list.getLocationOnScreen(listAt);
        // The list's top edge must sit at or below the banner's bottom edge.
        assertTrue(listAt[1] >= bannerAt[1] + banner.getHeight());
    }

    @Test
    public void scrolledDownAPullDoesNothingAndBackAtTheTopItRefreshes() throws Exception {
        list.smoothScrollToPosition(7);
        TestServer.idleFor(3000);
        // Once scrolled away from the top, refresh is disabled, so a pull starts nothing.
        assertFalse(EveryRushFragment.refreshLayout.isRefreshEnabled());
        pull();
        assertFalse(EveryRushFragment.refreshLayout.isRefreshing());

        list.smoothScrollToPosition(0);
        TestServer.idleFor(3000);
        pull();
        assertTrue(EveryRushFragment.refreshLayout.isRefreshing());
        TestServer.await(() -> !EveryRushFragment.refreshLayout.isRefreshing());
    }
}
