/*
 * Wires an AdvancedWebView to the views around it. The chrome client drives the progress bar and
 * the title, and the finish callback hides the progress bar, the refresh spinner and the optional
 * loading panel. The failed flag links the callbacks: onPageError sets it and shows the error
 * panel, then reuses onPageFinished, which hides the web view while the flag is set. load and
 * reload clear the flag through show before loading, and the reload button repeats load with the
 * last address.
 */
package com.selrirex.shoppingguide.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

/**
 * Shows a web page in a web view under pull-to-refresh: the progress while it loads, its title,
 * and the error panel when it fails, whose button loads it again; a refresh stops when the page
 * has loaded.
 */
public class WebPageLoader implements AdvancedWebView.Listener {
    private final AdvancedWebView webView;
    private final ProgressBar progressBar;
    private final SwipeToLoadLayout swipeLayout;
    private final View errorLayout;
    private final View loadingLayout;
    private String url;
    /**
     * Stays true after an error until the next load or reload, so any later finish callback for
     * the failing page keeps the web view hidden.
     */
    private boolean failed;

    public WebPageLoader(Activity activity, AdvancedWebView webView, ProgressBar progressBar, final TextView titleView,
                         SwipeToLoadLayout swipeLayout, View errorLayout, Button reloadButton, View loadingLayout) {
        this.webView = webView;
        this.progressBar = progressBar;
        this.swipeLayout = swipeLayout;
        this.errorLayout = errorLayout;
        this.loadingLayout = loadingLayout;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setListener(activity, this);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                WebPageLoader.this.progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100, and any lower value shows it again.
                WebPageLoader.this.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title view may be null, in which case page titles are ignored.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
        });
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads url when clicked, so it repeats the most recent call to load.
                load(url);
            }
        });
    }

    public void load(String pageUrl) {
        url = pageUrl;
        show();
        // loadingLayout may be null. It is shown only by load, not by reload, and hidden when a
        // page finishes.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        webView.loadUrl(url);
    }

    public void reload() {
        show();
        webView.reload();
    }

    private void show() {
        failed = false;
        errorLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
        progressBar.setVisibility(View.GONE);
        swipeLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
        webView.setVisibility(failed ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        failed = true;
        errorLayout.setVisibility(View.VISIBLE);
        // Shares the cleanup of a finished page; because failed is already set, this leaves the
        // web view hidden.
        onPageFinished(failingUrl);
    }
}
