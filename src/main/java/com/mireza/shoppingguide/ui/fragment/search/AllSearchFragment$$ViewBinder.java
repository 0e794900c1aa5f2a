/*
 * Finds the six views that AllSearchFragment marks with @Bind in the given source view, casts each
 * to its field's type and stores it in that field. unbind clears the same fields. The fragment
 * calls bind on the view returned by its base onCreateView and calls unbind from onDestroyView, so
 * the fields hold views only while that view hierarchy exists.
 */
package com.mireza.shoppingguide.ui.fragment.search;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;

public class AllSearchFragment$$ViewBinder<T extends AllSearchFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws an error naming the field when the id is absent from the source,
        // and castView throws when the view is not of the field's type. A layout missing any of
        // these ids, or using a different widget class, therefore fails at bind time instead of
        // leaving a null field.
        target.linear_left_back = finder.castView(
                finder.findRequiredView(source, R.id.linear_left_back,
                        "field 'linear_left_back'"), R.id.linear_left_back, "field " +
                        "'linear_left_back'");
        target.linearSearchEditBac = finder.castView(finder.findRequiredView
                (source, R.id.linear_search_keyword_bac, "field" +
                        " 'linearSearchEditBac'"), R.id.linear_search_keyword_bac, "field " +
                "'linearSearchEditBac'");
        target.edtSearchKeyword = finder.castView(finder
                .findRequiredView(source, R.id.edt_search_keyword, "field " +
                        "'edtSearchKeyword'"), R.id.edt_search_keyword, "field " +
                "'edtSearchKeyword'");
        target.linearSearchTvBac = finder.castView(finder.findRequiredView
                (source, R.id.linear_search_keyword_tv_bac, "field" +
                        " 'linearSearchTvBac'"), R.id.linear_search_keyword_tv_bac, "field" +
                " 'linearSearchTvBac'");
        target.tvSearchKeyword = finder.castView(finder.findRequiredView(source, R
                .id.tv_search_keyword, "field 'tvSearchKeyword'"), R.id.tv_search_keyword,
                "field 'tvSearchKeyword'");
        target.linearRightIconSearchAll = finder.castView(finder
                .findRequiredView(source, R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'"), R.id.linear_right_icon_search_all, "field 'linearRightIconSearchAll'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind assigned, in the same order. A field added to bind needs a
        // matching line here.
        target.linear_left_back = null;
        target.linearSearchEditBac = null;
        target.edtSearchKeyword = null;
        target.linearSearchTvBac = null;
        target.tvSearchKeyword = null;
        target.linearRightIconSearchAll = null;
    }
}
