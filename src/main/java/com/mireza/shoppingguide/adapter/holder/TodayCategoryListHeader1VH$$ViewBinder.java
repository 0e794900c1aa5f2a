/*
 * Links the toCategoryDesc field of a TodayCategoryListHeader1VH to the
 * image_category_list_header1 view in bind, and clears it in unbind.
 */
package com.mireza.shoppingguide.adapter.holder;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app864821.R;

public class TodayCategoryListHeader1VH$$ViewBinder<T extends TodayCategoryListHeader1VH>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The field name differs from the view id, so a lookup failure names the holder field, not
        // the id.
        target.toCategoryDesc = finder
                .castView(finder.findRequiredView(source, R.id.image_category_list_header1,
                        "field 'toCategoryDesc'"), R.id.image_category_list_header1,
                        "field 'toCategoryDesc'");
    }

    @Override
    public void unbind(T target) {
        target.toCategoryDesc = null;
    }
}
