/*
 * Sets up the main screen: five tab fragments in a pager, a bottom tab bar bound to it, and
 * handling of push intents and keys. A push intent carrying cid is saved in ClassifyPrefs and
 * flagged through needPushJump. At create time the today tab's category load performs the jump,
 * while a later intent jumps at once. Key presses go first to the static handler of the fragment
 * on screen.
 */
package com.mireza.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.data.prefs.ClassifyPrefs;
import com.mireza.shoppingguide.ui.fragment.index.IndexDdqFragment;
import com.mireza.shoppingguide.ui.fragment.index.IndexEditorSayFragment;
import com.mireza.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.mireza.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.mireza.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.mireza.shoppingguide.ui.widget.HackyViewPager;
import com.mireza.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.mireza.shoppingguide.ui.widget.tablayout.TabItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The main screen: the tabs' pages and a bottom row of tab buttons.
 */
public class IndexActivity extends FragmentActivity {

    /** Set by a push (an intent with "cid"); the today tab jumps to that category and clears it. */
    public static boolean needPushJump;

    private HackyViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        // These positions are the page indexes used by onKeyDown and the today button: 0 today, 1
        // nine-nine, 2 ddq, 3 editor, 4 personal.
        final List<Fragment> tabs = Arrays.<Fragment>asList(IndexTodayNewsFragment.newInstance("today"),
                new IndexNineNineFragment(), IndexDdqFragment.newInstance("ddq"),
                IndexEditorSayFragment.newInstance("editor", (LinearLayout) findViewById(R.id.linear_index_header),
                        (TextView) findViewById(R.id.tv_index_header_title)),
                IndexPersonalFragment.newInstance("personal"));
        viewPager = (HackyViewPager) findViewById(R.id.viewpager_index);
        // A limit equal to the tab count keeps every page alive while switching.
        viewPager.setOffscreenPageLimit(tabs.size());
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Always returns the same instances from the list rather than creating new ones.
                return tabs.get(position);
            }

            @Override
            public int getCount() {
                return tabs.size();
            }
        });
        List<TabItem> items = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.index_tab_names)) {
            TabItem item = new TabItem();
            item.setTitle(name);
            items.add(item);
        }
        CustomTabLayout tabBar = (CustomTabLayout) findViewById(R.id.tab_index);
        tabBar.setViewPager(viewPager, items);
        // the today button, tapped while its tab shows, reloads that tab
        tabBar.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager.getCurrentItem() == 0) {
                    IndexTodayNewsFragment.refreshTodayNews();
                } else {
                    viewPager.setCurrentItem(0);
                }
            }
        });
        handlePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent from now on.
        setIntent(intent);
        if (handlePush(intent)) {
            // The switch has no animation, and the jump runs at once instead of waiting for a
            // category load.
            viewPager.setCurrentItem(0, false);
            IndexTodayNewsFragment.handlePushJump();
        }
    }

    /** Saves a push's cid and sets needPushJump; at create, the today tab's loaded tabs do the jump. */
    private boolean handlePush(Intent intent) {
        String cid = intent.getStringExtra("cid");
        if (cid != null) {
            // Only the cid is saved and the flag set; nothing moves here, and an intent without
            // cid leaves the flag as it was.
            ClassifyPrefs.saveCid(this, cid);
            needPushJump = true;
        }
        return cid != null;
    }

    /** The current tab handles the key first; back it leaves alone goes to the default. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Page 1 has no case, so its keys always go to the default handling.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 2:
                handled = IndexDdqFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                handled = IndexEditorSayFragment.handleKeyEvent(keyCode, event);
                break;
            case 4:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
        }
        // Any key a page leaves unhandled falls through to FragmentActivity's default.
        return handled || super.onKeyDown(keyCode, event);
    }
}
