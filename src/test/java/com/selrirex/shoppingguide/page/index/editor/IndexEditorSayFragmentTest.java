/*
 * Tests the web-page tab (tab 3) through Robolectric's ShadowWebView. The shadow reads the last
 * loaded URL, and the test calls the WebViewClient callbacks directly. It covers the start URL,
 * the progress bar when a page starts, the error panel after a failed load, the reload button
 * loading the URL again, and pull-to-refresh calling reload.
 */
package com.selrirex.shoppingguide.page.index.editor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import im.delight.android.webview.AdvancedWebView;

@RunWith(RobolectricTestRunner.class)
public class IndexEditorSayFragmentTest {
    /**
     * The URL the tab is expected to load when first shown and again after the reload button.
     */
    private static final String URL = "https://m.shopguide.example/editor";

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
    }

    @Test
    public void loadsItsUrlShowsProgressAndRecoversFromAFailedPage() {
        View activity = TestSupport.showTab(TestSupport.startMain(), 3);
        AdvancedWebView webView = (AdvancedWebView) activity.findViewById(R.id.swipe_target);
        ShadowWebView shadow = shadowOf(webView);
        View progress = activity.findViewById(R.id.progress_webview_editor_say);
        View error = activity.findViewById(R.id.linear_error_reload);
        assertEquals(URL, shadow.getLastLoadedUrl());
        shadow.getWebViewClient().onPageStarted(webView, URL, null);
        assertEquals(View.VISIBLE, progress.getVisibility());

        // This overload of onReceivedError takes the failing URL as a string. It must show the
        // error panel and hide the progress bar.
        shadow.getWebViewClient().onReceivedError(webView, -2, "net error", URL);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(View.GONE, progress.getVisibility());
        // Loading another page first changes the last loaded URL, so the next assertion proves the
        // button loaded URL again.
        webView.loadUrl("about:blank");
        activity.findViewById(R.id.btn_error_reload).performClick();
        assertEquals(URL, shadow.getLastLoadedUrl());
        assertEquals(View.GONE, error.getVisibility());

        ((SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // Pull-to-refresh must call reload on the web view exactly once.
        assertEquals(1, shadow.getReloadInvocations());
    }
}
