/*
 * Drives the whole-network search page. loadData copies a keyword handed in by the search activity
 * into the search box and label, and wires the search icon; search opens the result page in a web
 * view. Unlike the site search, keywords are not saved to history.
 */
package com.mireza.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mireza.shoppingguide.presenter.fpresenter.contract.IAllSearchPresenter;
import com.mireza.shoppingguide.ui.activity.SearchActivity;
import com.mireza.shoppingguide.ui.activity.WebViewActivity;
import com.mireza.shoppingguide.ui.fragment.contract.IAllSearchView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * The whole-network search page: shows the keyword handed in and searches on the whole-network
 * search address.
 */
public class AllSearchPresenter implements IAllSearchPresenter {

    private final IAllSearchView view;

    public AllSearchPresenter(IAllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        String keyword = view.getHostActivity().getIntent().getStringExtra(SearchActivity.KEYWORD);
        // A missing or empty extra leaves the box and label as the layout had them.
        if (keyword != null && !keyword.isEmpty()) {
            view.getSearchEditText().setText(keyword);
            view.getTvSearchKeyword().setText(keyword);
        }
        view.getLinearRightIconSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                word.setName(view.getSearchEditText().getText().toString());
                search(word);
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New searchWord) {
        // Trimmed first, so a keyword of only spaces searches nothing.
        String keyword = searchWord.getName() == null ? "" : searchWord.getName().trim();
        if (keyword.isEmpty()) {
            return;
        }
        Activity activity = view.getHostActivity();
        try {
            // URLEncoder uses form encoding, so "red shoes" goes into the address as "red+shoes";
            // getString formats it into the url_all_search resource.
            String url = activity.getString(R.string.url_all_search, URLEncoder.encode(keyword, "UTF-8"));
            activity.startActivity(new Intent(activity, WebViewActivity.class).putExtra(WebViewActivity.URL, url));
        } catch (UnsupportedEncodingException e) {
            // UTF-8 must exist on every Java platform, so the checked exception is rethrown
            // unchecked instead of handled.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void searchSyncedKeyword(Goods_Search_Hot_New searchWord) {
        search(searchWord);
    }
}
