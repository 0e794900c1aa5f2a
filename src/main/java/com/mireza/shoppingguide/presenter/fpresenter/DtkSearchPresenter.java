/*
 * Drives the site search page. initSearchWords wires the search box, the related-word list and the
 * search icon, then fetches hot words and categories as tags; initSearchHistory draws the saved
 * keywords as tags. Every route into a search, whether icon, tag or related word, ends in search,
 * which trims the keyword, records it in history, redraws the history and opens the result screen.
 * showTags is the shared drawing step for all three tag rows.
 */
package com.mireza.shoppingguide.presenter.fpresenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app864821.R;
import com.mireza.shoppingguide.model.db.Goods_Search_Hot_New;
import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.presenter.fpresenter.contract.IDtkSearchPresenter;
import com.mireza.shoppingguide.store.prefs.SearchKeywordPrefs;
import com.mireza.shoppingguide.ui.activity.SearchResultActivity;
import com.mireza.shoppingguide.ui.fragment.contract.IDtkSearchView;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * The site search page: hot words and categories from the server, the saved history, related
 * words while typing, and the search itself.
 */
public class DtkSearchPresenter implements IDtkSearchPresenter {

    private final IDtkSearchView view;

    public DtkSearchPresenter(IDtkSearchView view) {
        this.view = view;
    }

    @Override
    public void initSearchWords() {
        final Activity activity = view.getHostActivity();
        view.getLinearRightIconSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text goes through word unchanged; trimming happens later in search.
                search(word(view.getEdtSearchKeyword().getText().toString()));
            }
        });
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs on every edit, so each keystroke that leaves non-blank text sends one
                // related-words request.
                showRelativeWords(text.toString().trim());
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The list's adapter holds the server's strings, so the clicked item is the
                // keyword itself.
                search(word((String) parent.getItemAtPosition(position)));
            }
        });
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getSearchWords(ParamEncoder.params(activity, "search/words")),
                new Action1<ApiResponse<Map<String, List<Goods_Search_Hot_New>>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, List<Goods_Search_Hot_New>>> response) {
                        // A non-zero status leaves both tag rows as they were.
                        if (response.getStatus() == 0) {
                            // showTags needs a list: an answer lacking the hot or category key
                            // gives null here, and the loop in showTags throws.
                            showTags(view.getLinearHotList(), view.getFlowlayoutSearchHot(), response.getData().get("hot"));
                            showTags(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), response.getData().get("category"));
                        }
                    }
                }, ApiClient.printError());
    }

    @Override
    public void initSearchHistory() {
        final Activity activity = view.getHostActivity();
        List<Goods_Search_Hot_New> history = new ArrayList<>();
        // Each saved keyword becomes a word, so history tags search exactly like typed ones.
        for (String keyword : SearchKeywordPrefs.getHistory(activity)) {
            history.add(word(keyword));
        }
        showTags(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), history);
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchKeywordPrefs.clearHistory(activity);
                // Redrawing from the prefs after clearing updates the tags, and showTags hides the
                // row when no keyword remains.
                initSearchHistory();
            }
        });
    }

    @Override
    public void refresh() {
        // Redraws only the history; hot words and categories are not fetched again.
        initSearchHistory();
    }

    /** Saves the keyword first in the history and opens its results; an empty one searches nothing. */
    @Override
    public void search(Goods_Search_Hot_New searchWord) {
        String keyword = searchWord.getName() == null ? "" : searchWord.getName().trim();
        if (keyword.isEmpty()) {
            return;
        }
        Activity activity = view.getHostActivity();
        SearchKeywordPrefs.addHistory(activity, keyword);
        // The history is redrawn before leaving, so the tags already include the new keyword when
        // the user comes back.
        initSearchHistory();
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra(SearchResultActivity.KEYWORD, keyword));
    }

    private void showRelativeWords(String keyword) {
        // Blank text hides the related panel and sends no request.
        view.getLayoutSearchWordRelative().setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        if (keyword.isEmpty()) {
            return;
        }
        final Activity activity = view.getHostActivity();
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getRelativeWords(ParamEncoder.params(activity, "search/relative", "keyword", keyword)),
                new Action1<ApiResponse<List<String>>>() {
                    @Override
                    public void call(ApiResponse<List<String>> response) {
                        if (response.getStatus() == 0) {
                            // Each answer replaces the list's adapter with a new one over the
                            // returned words.
                            view.getListRelativeSearchWord().setAdapter(
                                    new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, response.getData()));
                        }
                    }
                }, ApiClient.printError());
    }

    /** One tag per word in flow, each searching its word; row is hidden when there is none. */
    private void showTags(LinearLayout row, TagFlowLayout flow, List<Goods_Search_Hot_New> words) {
        // Clearing first lets the same row be redrawn without doubling its tags.
        flow.removeAllViews();
        for (final Goods_Search_Hot_New word : words) {
            TextView tag = new TextView(flow.getContext());
            // describe is shown when present, but the click searches by name.
            tag.setText(word.getDescribe() != null ? word.getDescribe() : word.getName());
            tag.setBackgroundResource(R.drawable.shape_search_tag);
            // setPadding takes pixels, so the tag's padding changes in apparent size with screen
            // density.
            tag.setPadding(24, 12, 24, 12);
            tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search(word);
                }
            });
            flow.addView(tag);
        }
        row.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private static Goods_Search_Hot_New word(String keyword) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        // act is always 1 for words built here. name and describe both hold the keyword, so the
        // tag text and the search match.
        word.setAct(1);
        word.setName(keyword);
        word.setDescribe(keyword);
        return word;
    }
}
