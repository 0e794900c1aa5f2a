/*
 * Robolectric tests of SearchActivity's two pages, the site search at position 0 and the
 * whole-network search at position 1, and of SearchResultActivity. Before each test the activity
 * opens with the keyword "scarf" and waits for the hot tags from TestServer. find() gets a page's
 * views through the FragmentPagerAdapter tag. searched() consumes the next started activity from
 * Robolectric's queue, so each read pairs, in order, with the search that caused it.
 */
package com.mireza.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.TestServer;
import com.mireza.shoppingguide.store.prefs.SearchKeywordPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SearchActivity activity;

    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Before
    public void openSearch() throws Exception {
        TestServer.api();
        activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent().putExtra(SearchActivity.KEYWORD, "scarf")).setup().get();
        // Waiting here means every test begins with the server's tags already drawn.
        TestServer.await(() -> ((ViewGroup) find(0, R.id.flowlayout_search_hot)).getChildCount() > 0);
    }

    private View find(int page, int id) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_search + ":" + page).getView().findViewById(id);
    }

    private void click(int page, int id) {
        find(page, id).performClick();
    }

    private static List<String> texts(View group) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) group).getChildCount(); i++) {
            texts.add(((TextView) ((ViewGroup) group).getChildAt(i)).getText().toString());
        }
        return texts;
    }

    /**
     * Fails the test unless the next activity started was a SearchResultActivity.
     */
    private String searched() {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultActivity.class.getName(), started.getComponent().getClassName());
        return started.getStringExtra(SearchResultActivity.KEYWORD);
    }

    private void search(String keyword) {
        ((EditText) find(0, R.id.edt_search_keyword)).setText(keyword);
        click(0, R.id.linear_right_icon_search);
    }

    @Test
    public void siteSearchShowsServerTagsAndATagSearchesIt() {
        assertEquals(Arrays.asList("tea cup", "dress", "earphones", "scarf"), texts(find(0, R.id.flowlayout_search_hot)));
        assertEquals(Arrays.asList("Home", "Clothing", "Digital"), texts(find(0, R.id.flowlayout_search_category)));
        ((ViewGroup) find(0, R.id.flowlayout_search_category)).getChildAt(1).performClick();
        assertEquals("Clothing", searched());
    }

    @Test
    public void typingShowsRelatedWordsFromTheServer() throws Exception {
        ((EditText) find(0, R.id.edt_search_keyword)).setText("tea");
        final ListView words = (ListView) find(0, R.id.list_relative_search_word);
        // Related words arrive asynchronously, so the adapter stays null until the server answers.
        TestServer.await(() -> words.getAdapter() != null);
        assertEquals(View.VISIBLE, find(0, R.id.layout_search_word_relative).getVisibility());
        assertEquals("tea cup", words.getAdapter().getItem(0));
        assertEquals("Ceramic tea cup set", words.getAdapter().getItem(1));
        // Position 1 is a goods title, and clicking it searches for that title.
        words.performItemClick(words, 1, 1);
        assertEquals("Ceramic tea cup set", searched());
        ((EditText) find(0, R.id.edt_search_keyword)).setText("");
        assertEquals(View.GONE, find(0, R.id.layout_search_word_relative).getVisibility());
    }

    @Test
    public void searchKeepsHistoryAndListsMatchingGoods() throws Exception {
        // History is hidden while it has no entries.
        assertEquals(View.GONE, find(0, R.id.linear_history_list).getVisibility());
        search("cup");
        // Captures the first search's keyword for the result screen opened below.
        Intent results = new Intent().putExtra(SearchResultActivity.KEYWORD, searched());
        search("dress");
        // The padded duplicate is trimmed and adds no second "cup", so history stays at two
        // entries.
        search(" cup ");
        assertEquals(Arrays.asList("cup", "dress"), texts(find(0, R.id.flowlayout_search_history)));
        assertEquals(View.VISIBLE, find(0, R.id.linear_history_list).getVisibility());
        // The searches above left started intents queued. Clearing them means the null below
        // proves the blank keyword started nothing.
        shadowOf(activity).clearNextStartedActivities();
        search("  ");
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Opens the result screen for "cup", which the default answer matches to one goods row.
        final SearchResultActivity found = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        final RecyclerView list = (RecyclerView) found.findViewById(R.id.recycler_search_result);
        TestServer.await(() -> list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ceramic tea cup set", ((TextView) list.getChildAt(0).findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString());
        // With results, the empty-state text stays hidden. For "piano" below, it shows.
        assertEquals(View.GONE, found.findViewById(R.id.tv_search_result_empty).getVisibility());

        final SearchResultActivity none = Robolectric.buildActivity(SearchResultActivity.class,
                new Intent().putExtra(SearchResultActivity.KEYWORD, "piano")).setup().get();
        TestServer.await(() -> none.findViewById(R.id.tv_search_result_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void clearingTheHistoryHidesIt() {
        search("scarf");
        click(0, R.id.linear_clear_history);
        assertEquals(View.GONE, find(0, R.id.linear_history_list).getVisibility());
        // Clearing empties the stored history, not only the view.
        assertTrue(SearchKeywordPrefs.getHistory(activity).isEmpty());
    }

    @Test
    public void wholeNetworkPageShowsTheKeywordAndSearchesTheWholeNetwork() throws Exception {
        ((ViewGroup) activity.findViewById(R.id.tab_search)).getChildAt(1).performClick();
        // The keyword reaches the second page asynchronously, so the test waits for the box to
        // fill.
        TestServer.await(() -> ((TextView) find(1, R.id.edt_search_keyword)).getText().length() > 0);
        assertEquals("scarf", ((TextView) find(1, R.id.edt_search_keyword)).getText().toString());
        ((EditText) find(1, R.id.edt_search_keyword)).setText("red scarf");
        click(1, R.id.linear_right_icon_search_all);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The space in the keyword is sent as "+", as in form encoding.
        assertEquals("https://search.shopguide.example/all?keyword=red+scarf", started.getStringExtra(WebViewActivity.URL));
    }

    @Test
    public void backOnEitherPageFinishesSearch() {
        click(0, R.id.linear_left_back);
        assertTrue(activity.isFinishing());
        // A second screen without a keyword is opened to test the back button on page 1.
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        click(1, R.id.linear_left_back);
        assertTrue(activity.isFinishing());
    }
}
