package com.bigkoo.convenientbanner.a;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ConvenientBanner library (not served by any registry): a page holder.
 * a(Context) makes the page's view, a(Context, position, item) fills it.
 */
public interface b_2<T> {

    View a(Context context);

    void a(Context context, int position, T data);
}
