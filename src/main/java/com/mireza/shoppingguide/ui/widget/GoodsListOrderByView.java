/*
 * A LinearLayout with only the inflation constructor; it adds no behaviour of its own.
 */
package com.mireza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The order bar above a goods list.
 */
public class GoodsListOrderByView extends LinearLayout {

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
