/*
 * A WebView that only adds the inflation constructor, for use from layouts.
 */
package com.mireza.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class XWebView extends WebView {

    public XWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
