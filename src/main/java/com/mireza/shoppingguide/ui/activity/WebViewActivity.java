/*
 * Loads the address passed under URL into a WebView made in code, which fills the whole screen. No
 * layout file is used, and the extra is read once, when the activity is created.
 */
package com.mireza.shoppingguide.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * A web page: the address in the intent's "url".
 */
public class WebViewActivity extends Activity {

    public static final String URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(URL));
    }
}
