/*
 * Robolectric tests of the today tab, which is position 0 of IndexActivity's outer pager. They
 * cover the server-supplied title, the category tabs and their pages, the error layout, the
 * drop-down page picker, the float button, the float ad, and push intents that name a category.
 * The ActivityController is kept so tests can deliver new intents or destroy and rebuild the
 * screen. Most tests start with openWithTabs(), which sets the default TestServer answers and
 * waits for the four tabs. page() then waits for the shown page's list to reach a row count, and
 * settle() runs after each test.
 */
package com.mireza.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.TestServer;
import com.mireza.shoppingguide.adapter.holder.XbtjFooterVH;
import com.mireza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IndexTodayTest {

    /**
     * Kept beyond setup so newIntent() and pause/stop/destroy can be driven later.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    private void open() {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
    }

    /**
     * The four tabs are the recommended page plus the three categories of the default answer.
     */
    private void openWithTabs() throws Exception {
        TestServer.api();
        open();
        TestServer.await(() -> tabTitles().size() == 4);
    }

    /**
     * Reads the tab strip's TextView children in order. The result is empty before the categories
     * load.
     */
    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        ViewGroup tabs = (ViewGroup) view(R.id.custom_smart_text_tab);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private ViewPager pager() {
        return (ViewPager) view(R.id.viewpager);
    }

    /** The list of the today page shown now, once it holds count rows. */
    private RecyclerView page(final int count) throws Exception {
        final ViewPager pager = pager();
        TestServer.await(() -> shown(pager).getAdapter().getItemCount() == count);
        return shown(pager);
    }

    private static RecyclerView shown(ViewPager pager) {
        // instantiateItem returns the fragment already held for the current position.
        return (RecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    /**
     * Both halves of the key press are sent, as a real back key does.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A view of the today tab. */
    private View view(int id) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_index + ":0").getView().findViewById(id);
    }

    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void titleComesFromTheServerConfigAndNoFloatAdStaysHidden() throws Exception {
        // images() gives the picture server's base address, so the logo URL points at it and
        // TestServer.imagePaths records the request.
        String images = TestServer.images();
        // Single quotes keep the JSON readable here and are swapped for double quotes before it is
        // served.
        TestServer.apiAnswering(("{'status':0,'data':{'logo':'" + images + "logo.png','hot_search':'Try: kettle'}}").replace('\'', '"'));
        open();
        TestServer.await(() -> ((ImageView) view(R.id.image_title_today_logo)).getDrawable() != null);
        assertTrue(TestServer.imagePaths.contains("/logo.png"));
        assertEquals("Try: kettle", ((TextView) view(R.id.tv_title_today_hot_search_desc)).getText().toString());
        // This config has no float ad entry, so the ad view must stay GONE.
        assertEquals(View.GONE, view(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void tabsAreTheRecommendedPageThenOnePerCategory() throws Exception {
        openWithTabs();
        assertEquals(Arrays.asList("Picks", "Home", "Clothing", "Digital"), tabTitles());
        assertEquals(4, pager().getAdapter().getCount());
        ((ViewGroup) view(R.id.custom_smart_text_tab)).getChildAt(2).performClick();
        // Clicking a tab moves the pager to the same position, here the second category.
        assertEquals(2, pager().getCurrentItem());
    }

    @Test
    public void failedTabsShowTheErrorLayoutWhoseClickAndTheTodayButtonReload() throws Exception {
        TestServer.apiDown();
        open();
        TestServer.await(() -> view(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        TestServer.api();
        // Clicking the error layout itself reloads. The wait needs both the four tabs and the
        // layout hidden again.
        view(R.id.linear_error_reload).performClick();
        TestServer.await(() -> tabTitles().size() == 4 && view(R.id.linear_error_reload).getVisibility() == View.GONE);

        TestServer.apiDown();
        // Calls the fragment's static refresh while the server is down, so the error layout
        // returns.
        IndexTodayNewsFragment.refreshTodayNews();
        TestServer.await(() -> view(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        TestServer.api();
        ((ViewGroup) activity.findViewById(R.id.tab_index)).getChildAt(0).performClick();
        TestServer.await(() -> view(R.id.linear_error_reload).getVisibility() == View.GONE);
    }

    @Test
    public void recommendedPageShowsBannerGoodsAndYesterdaysGoods() throws Exception {
        openWithTabs();
        // The default answer gives six rows, with the banner header at child 0.
        RecyclerView list = page(6);
        ViewGroup banner = (ViewGroup) list.getChildAt(0).findViewById(R.id.banner_header_xbtj);
        assertEquals(2, ((ViewGroup) banner.getChildAt(1)).getChildCount()); // a dot per banner image
        assertEquals("Ceramic tea cup set", ((TextView) list.getChildAt(1).findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString());
        // Brings the last row, the footer, into layout so XbtjFooterVH's static views are bound
        // before the click.
        list.scrollToPosition(5);
        TestServer.idleFor(100);
        XbtjFooterVH.loadYesterdayButton.performClick();
        // Yesterday's goods add two rows, taking the list from six to eight, and the footer's
        // yesterday layout is then hidden.
        page(8);
        assertEquals(View.GONE, XbtjFooterVH.yesterdayLayout.getVisibility());
    }

    @Test
    public void categoryPageShowsItsImageOrderBarAndGoods() throws Exception {
        openWithTabs();
        pager().setCurrentItem(1);
        RecyclerView list = page(6);
        // On the first category page, child 0 is the category image row, the order bar is child 1,
        // and goods start at child 2.
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_order_view_today_category).getVisibility());
        assertEquals("Ceramic tea cup set", ((TextView) list.getChildAt(2).findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString());
        pager().setCurrentItem(2);
        // The test expects the second category's page to have five rows with its image row GONE.
        assertEquals(View.GONE, page(5).getChildAt(0).getVisibility());
    }

    @Test
    public void dropDownListsThePagesAndBackClosesIt() throws Exception {
        openWithTabs();
        // Opens the drop-down, whose grid lists the same page titles as the tab strip, by
        // position.
        view(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) view(R.id.grid_today_deploy_pop);
        assertTrue(view(R.id.layout_today_pop).isShown());
        assertEquals("Digital", grid.getAdapter().getItem(3));
        // Choosing position 3 moves the pager there and closes the pop-up.
        grid.performItemClick(grid, 3, 3);
        assertEquals(3, pager().getCurrentItem());
        TestServer.await(() -> !view(R.id.layout_today_pop).isShown());

        view(R.id.linear_today_deploy).performClick();
        // With the pop-up open, the first back press only closes it, and the second one finishes
        // the activity.
        pressBack();
        TestServer.await(() -> !view(R.id.layout_today_pop).isShown());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    /** Smooth-scrolls the list to its last row and lets it stop. */
    private static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        TestServer.idleFor(2000);
    }

    @Test
    public void scrollingAPageShowsTheFloatButtonWhoseToTopScrollsBack() throws Exception {
        openWithTabs();
        RecyclerView list = page(6);
        scrollToEnd(list);
        assertEquals(View.VISIBLE, view(R.id.relative_float_btn).getVisibility());
        // At the last of six rows the counter reads 6 of 6.
        assertEquals("6", ((TextView) view(R.id.tv_float_btn_num_current)).getText().toString());
        assertEquals("6", ((TextView) view(R.id.tv_float_btn_num_total)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.linear_float_btn_to_top).getVisibility());
        view(R.id.linear_float_btn_to_top).performClick();
        // Lets the scroll to top run, after which the float button hides.
        TestServer.idleFor(100);
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals(View.GONE, view(R.id.relative_float_btn).getVisibility());

        // Shows the float button also works on a category page, not just on the recommended one.
        pager().setCurrentItem(1);
        scrollToEnd(page(6));
        assertEquals(View.VISIBLE, view(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void choosingAPageInTheDropDownHidesTheFloatButton() throws Exception {
        openWithTabs();
        scrollToEnd(page(6));
        assertEquals(View.VISIBLE, view(R.id.relative_float_btn).getVisibility());
        view(R.id.linear_today_deploy).performClick();
        GridView grid = (GridView) view(R.id.grid_today_deploy_pop);
        // Picking a page in the drop-down hides the float button even though it was showing.
        grid.performItemClick(grid, 2, 2);
        assertEquals(View.GONE, view(R.id.relative_float_btn).getVisibility());
    }

    @Test
    public void floatAdOpensItsLinkAndCloses() throws Exception {
        openWithTabs();
        // The default config has a float ad, which is shown once its data loads.
        TestServer.await(() -> view(R.id.drag_float_view_index_ad).getVisibility() == View.VISIBLE);
        view(R.id.image_float_index_ad).performClick();
        // The ad's link is passed to WebViewActivity under the URL extra.
        assertEquals("https://www.shopguide.example/sale", shadowOf(activity).getNextStartedActivity().getStringExtra(WebViewActivity.URL));
        view(R.id.linear_float_close).performClick();
        assertEquals(View.GONE, view(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void searchRowOpensSearch() throws Exception {
        openWithTabs();
        view(R.id.linear_title_search_rec).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushShowsTheCategoryPageOrTheFirst() throws Exception {
        openWithTabs();
        // newIntent delivers a push to the running screen. cid "3" names the category at tab
        // position 3.
        controller.newIntent(new Intent().putExtra("cid", "3"));
        assertEquals(3, pager().getCurrentItem());
        // The pending-jump flag is static and is cleared once the jump is done.
        assertFalse(IndexActivity.needPushJump);
        // A cid that matches no category falls back to the first page.
        controller.newIntent(new Intent().putExtra("cid", "99"));
        assertEquals(0, pager().getCurrentItem());
    }

    /** Destroys the screen, then starts it again with a push naming cid, and waits for its tabs. */
    private void restartWithPush(String cid) throws Exception {
        // The old screen is destroyed first so the push starts a new one.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("cid", cid)).setup();
        activity = controller.get();
        // Also waits for needPushJump to clear, because the jump can only happen after the tabs
        // have loaded.
        TestServer.await(() -> tabTitles().size() == 4 && !IndexActivity.needPushJump);
    }

    @Test
    public void pushThatStartsTheScreenAgainShowsTheCategoryPageOnceTheTabsLoad() throws Exception {
        openWithTabs();
        restartWithPush("3");
        assertEquals(3, pager().getCurrentItem());
        restartWithPush("99");
        assertEquals(0, pager().getCurrentItem());
        controller.pause().stop().destroy();
        // After destroy, the fragment's static float button reference is released.
        assertEquals(null, IndexTodayNewsFragment.getFloatBtnLayout()); // no static view outlives the screen
    }
}
