/*
 * Drives a fragment's web view that shows one configured page. loadData asks the server's
 * app/config for the address. The clients set in init turn the page's progress, errors and history
 * into the view's progress bar, error layout, refresh spinner and header. init must run before
 * loadData so that the first page's callbacks reach these clients. reload and onKeyDown later act
 * on the same web view, from the error layout's button and from the host's key handling.
 */
package com.mireza.shoppingguide.presenter.fpresenter;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mireza.shoppingguide.model.response.ApiResponse;
import com.mireza.shoppingguide.network.ApiClient;
import com.mireza.shoppingguide.network.ParamEncoder;
import com.mireza.shoppingguide.presenter.fpresenter.contract.EditorSayPresenter;
import com.mireza.shoppingguide.ui.fragment.view.EditorSayView;

import java.util.Map;

import rx.functions.Action1;

/**
 * The editor-says tab: a web page from the app's config, with its progress, errors, reload and
 * history; past its first page the header shows the page's title.
 */
public class EditorSayPresenterImpl implements EditorSayPresenter {

    /**
     * Holds every widget this presenter touches; all callbacks below reach the screen only through
     * it.
     */
    private final EditorSayView view;

    public EditorSayPresenterImpl(EditorSayView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getWebView().getSettings().setJavaScriptEnabled(true);
        view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                // Stays shown until reload hides it again; a later page that loads fine does not
                // hide it.
                view.getErrorLayout().setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                view.getSwipeLayout().setRefreshing(false);
                // Back history means a page past the first one, e.g. after following a link; on
                // the first page the header is hidden and its title emptied.
                boolean pastFirst = webView.canGoBack();
                view.getHeaderLayout().setVisibility(pastFirst ? View.VISIBLE : View.GONE);
                view.getHeaderTitle().setText(pastFirst ? webView.getTitle() : "");
            }
        });
        view.getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                view.getProgressBar().setProgress(progress);
                // The bar is hidden once progress reaches 100, and shown again as soon as a new
                // load reports less.
                view.getProgressBar().setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reload();
            }
        });
    }

    @Override
    public void loadData() {
        ApiClient.request(ApiClient.create(ApiClient.BASE_URL).getConfig(ParamEncoder.params(view.getHostActivity(), "app/config")),
                new Action1<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void call(ApiResponse<Map<String, String>> response) {
                        // Only status 0 loads the page; any other status leaves the web view as it
                        // was.
                        if (response.getStatus() == 0) {
                            view.getWebView().loadUrl(response.getData().get("editor_say_url"));
                        }
                    }
                }, ApiClient.printError());
    }

    @Override
    public void reload() {
        // Hidden before reloading, so the error layout shows again only if this reload fails too.
        view.getErrorLayout().setVisibility(View.GONE);
        view.getWebView().reload();
    }

    /** Back with web history goes back a page and is consumed. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && view.getWebView().canGoBack()) {
            view.getWebView().goBack();
            return true;
        }
        return false;
    }
}
