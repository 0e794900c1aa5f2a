/*
 * Drives IndexActivity's editor tab, a WebView inside a SwipeToLoadLayout, and its personal tab
 * through taps, key presses and touches under Robolectric. open() points the app at the shared API
 * server, builds the activity and clicks a tab button. view() then finds views inside the fragment
 * the pager created for that tab. Editor tests use ShadowWebView to count reloads and back steps
 * and to call the WebViewClient by hand. Personal tests check cache size, version texts, the share
 * chooser, the row addresses and the update check. settle() after each test ends the activities.
 */
package com.mireza.shoppingguide.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.TestServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorPersonalTest {

    /**
     * Each of these is used both as the child index of a tab button and as the pager position in
     * the fragment tag.
     */
    private static final int EDITOR = 3;
    private static final int ME = 4;
    /**
     * The page the editor tab is expected to load.
     */
    private static final String EDITOR_URL = "https://www.shopguide.example/editor-says";

    private IndexActivity activity;

    private void open(int tab) throws Exception {
        TestServer.api();
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.tab_index)).getChildAt(tab).performClick();
    }

    private View view(int tab, int id) {
        // The tag has the form FragmentPagerAdapter gives its fragments. A page the pager has not
        // created yet gives null, and getView then fails.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager_index + ":" + tab).getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(ME, id)).getText().toString();
    }

    private ShadowWebView openEditorPage() throws Exception {
        open(EDITOR);
        final ShadowWebView web = shadowOf((WebView) view(EDITOR, R.id.swipe_target));
        // Makes the shadow call the client's page start and finish callbacks on every load, so a
        // load counts as successful without any network.
        web.performSuccessfulPageLoadClientCallbacks(); // pages load and end well
        // The load may follow asynchronous work, so the test waits until EDITOR_URL is the last
        // URL loaded.
        TestServer.await(() -> EDITOR_URL.equals(web.getLastLoadedUrl()));
        return web;
    }

    private void pressBack() {
        // A down followed by an up forms one complete back press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * getNextStartedActivity removes each intent it returns. Nulls are added to the list too, so
     * the last element is the first non-null intent found.
     */
    private Intent started() throws Exception {
        final List<Intent> started = new ArrayList<>();
        TestServer.await(() -> started.add(shadowOf(activity).getNextStartedActivity()) && started.get(started.size() - 1) != null);
        return started.get(started.size() - 1);
    }

    @After
    public void settle() throws Exception {
        TestServer.settle();
    }

    @Test
    public void editorSaysLoadsTheConfiguredPageAndPullReloadsIt() throws Exception {
        ShadowWebView web = openEditorPage();
        // A second IndexActivity is built and left running, while the checks below still use the
        // first one's views, whose page and swipe must be unaffected.
        Robolectric.buildActivity(IndexActivity.class).setup(); // a second screen does not take this one's page over
        TestServer.idleFor(100);
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) view(EDITOR, R.id.swipeToLoadLayout);
        long time = SystemClock.uptimeMillis();
        // All three events share one time. Moving y from 60 to 200 to 300 is a downward pull that
        // must start a refresh.
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 60, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 200, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 300, 0));
        // The pull must reload once and keep the layout refreshing until onPageFinished is called
        // by hand below.
        assertEquals(1, web.getReloadInvocations());
        assertTrue(swipe.isRefreshing());
        web.getWebViewClient().onPageFinished((WebView) view(EDITOR, R.id.swipe_target), EDITOR_URL);
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void backGoesBackThroughWebHistoryElseToTheActivity() throws Exception {
        ShadowWebView web = openEditorPage();
        // the engine's history: the first page, then a page the reader went on to
        web.pushEntryToHistory(EDITOR_URL);
        web.pushEntryToHistory(EDITOR_URL + "/today");
        ((WebView) view(EDITOR, R.id.swipe_target)).loadUrl(EDITOR_URL + "/today");
        TestServer.idleFor(10);
        // The header must stay visible while the web view shows a later page.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_header).getVisibility());
        // The first back steps back in web history without finishing. The second back finishes the
        // activity.
        pressBack();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        pressBack();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLoadErrorShowsTheErrorLayoutAndReloadLoadsAgain() throws Exception {
        ShadowWebView web = openEditorPage();
        // Calls the client's error callback directly, as the engine would after a failed load.
        web.getWebViewClient().onReceivedError((WebView) view(EDITOR, R.id.swipe_target), -2, "offline", EDITOR_URL);
        assertEquals(View.VISIBLE, view(EDITOR, R.id.linear_error_reload).getVisibility());
        view(EDITOR, R.id.btn_error_reload).performClick();
        assertEquals(1, web.getReloadInvocations());
        assertEquals(View.GONE, view(EDITOR, R.id.linear_error_reload).getVisibility());
    }

    @Test
    public void personalShowsCacheAndVersionClearsTheCacheAndShares() throws Exception {
        // 2048 bytes in the app's cache directory make the reported size non-zero; the check only
        // requires it to differ from "0.0 KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        open(ME);
        assertFalse(text(R.id.tv_personal_cache_size).equals("0.0 KB"));
        assertEquals("V1.0", text(R.id.tv_personal_version_name_old));
        assertEquals("V1.0", text(R.id.tv_personal_version_name_pro));
        // Clearing must both delete the file and update the shown size.
        view(ME, R.id.linear_personal_clear_cache).performClick();
        assertEquals("0.0 KB", text(R.id.tv_personal_cache_size));
        assertFalse(cached.exists());

        view(ME, R.id.linear_personal_share).performClick();
        // Sharing goes through a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void tradeAndPersonalRowsOpenTheirOwnAddresses() throws Exception {
        open(ME);
        // Row order matches the expected address list below, entry for entry.
        int[] rows = {R.id.linear_to_mycar, R.id.linear_to_myorder, R.id.linear_to_logistics, R.id.linear_to_after_sale,
                R.id.linear_personal_foot, R.id.linear_personal_suggestion, R.id.linear_personal_service, R.id.linear_personal_about_us};
        List<String> opened = new ArrayList<>();
        for (int row : rows) {
            view(ME, row).performClick();
            Intent page = started();
            assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
            // Only the part after "example/" is kept, so the comparison ignores scheme and host.
            opened.add(page.getStringExtra(WebViewActivity.URL).replaceAll(".*example/", ""));
        }
        assertEquals(Arrays.asList("cart", "orders", "logistics", "after-sale", "footprint", "suggestion", "service", "about"), opened);
    }

    @Test
    public void aNewerVersionIsDownloadedOrOpened() throws Exception {
        open(ME);
        view(ME, R.id.linear_personal_update_pro).performClick();
        // The pro row must start one DownloadManager request and show the download status. The old
        // row must instead open the package address with ACTION_VIEW.
        TestServer.await(() -> view(ME, R.id.linear_download_status).getVisibility() == View.VISIBLE);
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("New: V1.1", text(R.id.tv_personal_version_name_remind_pro));
        view(ME, R.id.linear_personal_update_old).performClick();
        Intent download = started();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://www.shopguide.example/app-1.1.apk", download.getDataString());
        assertEquals("New: V1.1", text(R.id.tv_personal_version_name_remind_old));
    }

    @Test
    public void withoutANewerVersionAToastSaysItIsTheLatest() throws Exception {
        open(ME);
        // Switched after open(), so only the update check gets this reply. It reports version 1.0,
        // the same as shown, so no update is offered.
        TestServer.apiAnswering("{\"status\":0,\"data\":{\"version_code\":1,\"version_name\":\"1.0\",\"download_url\":\"x\"}}");
        view(ME, R.id.linear_personal_update_old).performClick();
        TestServer.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("This is the latest version", ShadowToast.getTextOfLatestToast());
        // Nothing may be started, so no download is opened.
        assertTrue(shadowOf(activity).getNextStartedActivity() == null);
    }
}
