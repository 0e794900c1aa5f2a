package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Stand-in for the AdvancedWebView library (not served by any registry): a WebView.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        // Only the WebView constructor runs here, so settings stay at WebView's defaults, such as
        // JavaScript off. AdvancedWebView's own setup turns JavaScript and DOM storage on.
        super(context, attrs);
    }
}
