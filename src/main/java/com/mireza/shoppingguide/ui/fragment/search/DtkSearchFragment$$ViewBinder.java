/*
 * Binds the nineteen @Bind fields of DtkSearchFragment to views found by id in the given source.
 * These are the header controls, the related-word list and scroll view, and the hot, category and
 * history sections. unbind nulls the same nineteen fields. The fragment calls bind on the view
 * returned by its base onCreateView and calls unbind from onDestroyView. The two lists must stay
 * in step whenever a @Bind field is added or removed.
 */
package com.mireza.shoppingguide.ui.fragment.search;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;

public class DtkSearchFragment$$ViewBinder<T extends DtkSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required. findRequiredView throws, naming the field, if the id is
        // missing from the source, and castView throws if the view does not match the field's
        // declared type. The layout must therefore supply all nineteen ids with matching widget
        // classes.
        target.linear_left_back = finder.castView(
                finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"),
                R.id.linear_left_back, "field 'linear_left_back'");
        target.linearSearchEditBac = finder.castView(
                finder.findRequiredView(source, R.id.linear_search_keyword_bac, "field " +
                        "'linearSearchEditBac'"), R.id.linear_search_keyword_bac, "field 'linearSearchEditBac'");
        target.edtSearchKeyword = finder.castView(
                finder.findRequiredView(source, R.id.edt_search_keyword, "field " +
                        "'edtSearchKeyword'"), R.id.edt_search_keyword, "field 'edtSearchKeyword'");
        target.linearSearchTvBac = finder.castView(
                finder.findRequiredView(source, R.id.linear_search_keyword_tv_bac, "field " +
                        "'linearSearchTvBac'"), R.id.linear_search_keyword_tv_bac, "field 'linearSearchTvBac'");
        target.tvSearchKeyword = finder.castView(finder.findRequiredView(source,
                R.id.tv_search_keyword, "field 'tvSearchKeyword'"), R.id.tv_search_keyword, "field " +
                "'tvSearchKeyword'");
        // The id here is linear_right_icon_search, while AllSearchFragment binds
        // linear_right_icon_search_all. A layout shared between the two fragments would need both
        // ids.
        target.linearRightIconSearch = finder.castView(
                finder.findRequiredView(source, R.id.linear_right_icon_search, "field " +
                        "'linearRightIconSearch'"), R.id.linear_right_icon_search, "field 'linearRightIconSearch'");
        // The related-word RelativeLayout and ListView are cast to those classes. The fragment
        // exposes both to the presenter through getLayoutSearchWordRelative and
        // getListRelativeSearchWord.
        target.layout_search_word_relative = finder.castView(
                finder.findRequiredView(source, R.id.layout_search_word_relative, "field " +
                        "'layout_search_word_relative'"), R.id.layout_search_word_relative, "field " +
                "'layout_search_word_relative'");
        target.list_relative_search_word = finder.castView(
                finder.findRequiredView(source, R.id.list_relative_search_word, "field " +
                        "'list_relative_search_word'"), R.id.list_relative_search_word, "field " +
                "'list_relative_search_word'");
        // searchHistoryScrollview is bound but has no getter in the fragment, so only code inside
        // the fragment itself can reach it.
        target.searchHistoryScrollview = finder.castView(
                finder.findRequiredView(source, R.id.search_history_scrollview, "field " +
                        "'searchHistoryScrollview'"), R.id.search_history_scrollview, "field " +
                "'searchHistoryScrollview'");
        // The hot, category and history sections each bind a LinearLayout container, a TextView
        // heading and a TagFlowLayout, in that order. The fragment exposes the containers and flow
        // layouts through getters, but not the heading TextViews.
        target.linearHotList = finder.castView(
                finder.findRequiredView(source, R.id.linear_hot_list, "field 'linearHotList'"),
                R.id.linear_hot_list, "field 'linearHotList'");
        target.tvSearchHot = finder.castView(finder.findRequiredView(source, R.id
                .tv_search_hot, "field 'tvSearchHot'"), R.id.tv_search_hot, "field 'tvSearchHot'");
        target.flowlayoutSearchHot = finder.castView(
                finder.findRequiredView(source, R.id.flowlayout_search_hot, "field " +
                        "'flowlayoutSearchHot'"), R.id.flowlayout_search_hot, "field 'flowlayoutSearchHot'");
        target.linearCategoryList = finder.castView(
                finder.findRequiredView(source, R.id.linear_category_list, "field " +
                        "'linearCategoryList'"), R.id.linear_category_list, "field 'linearCategoryList'");
        target.tvSearchCategory = finder.castView(finder.findRequiredView
                (source, R.id.tv_search_category, "field 'tvSearchCategory'"), R.id.tv_search_category, "field" +
                " " +
                "'tvSearchCategory'");
        target.flowlayoutSearchCategory = finder.castView(
                finder.findRequiredView(source, R.id.flowlayout_search_category, "field " +
                        "'flowlayoutSearchCategory'"), R.id.flowlayout_search_category, "field " +
                "'flowlayoutSearchCategory'");
        target.linearHistoryList = finder.castView(
                finder.findRequiredView(source, R.id.linear_history_list, "field " +
                        "'linearHistoryList'"), R.id.linear_history_list, "field 'linearHistoryList'");
        target.tvSearchHistory = finder.castView(finder.findRequiredView
                (source, R.id.tv_search_history, "field 'tvSearchHistory'"), R.id.tv_search_history, "field" +
                " 'tvSearchHistory'");
        target.flowlayoutSearchHistory = finder.castView(
                finder.findRequiredView(source, R.id.flowlayout_search_history, "field " +
                        "'flowlayoutSearchHistory'"), R.id.flowlayout_search_history, "field " +
                "'flowlayoutSearchHistory'");
        // linearClearHistory is the last field bound, so it is the last one a layout error can
        // stop at.
        target.linearClearHistory = finder.castView(
                finder.findRequiredView(source, R.id.linear_clear_history, "field 'linearClearHistory'"),
                R.id.linear_clear_history, "field 'linearClearHistory'");
    }

    @Override
    public void unbind(T target) {
        // Nulls all nineteen fields so the fragment holds no views from the destroyed hierarchy.
        // The order matches bind.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearch = null;
        target.layout_search_word_relative = null;
        target.list_relative_search_word = null;
        target.searchHistoryScrollview = null;
        target.linearHotList = null;
        target.tvSearchHot = null;
        target.flowlayoutSearchHot = null;
        target.linearCategoryList = null;
        target.tvSearchCategory = null;
        target.flowlayoutSearchCategory = null;
        target.linearHistoryList = null;
        target.tvSearchHistory = null;
        target.flowlayoutSearchHistory = null;
        target.linearClearHistory = null;
    }
}
