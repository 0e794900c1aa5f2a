package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ConvenientBanner library (not served by any registry): a page holder.
 * createView(Context) makes the page's view, UpdateUI(Context, position, item) fills it.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
