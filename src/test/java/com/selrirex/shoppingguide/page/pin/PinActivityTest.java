/*
 * Robolectric tests of the group-buy screens. One test builds PinActivity with a title extra after
 * TestSupport.useBackend(), then checks the tabs, the first goods card, the bottom bar and the
 * title. The other builds PinWebActivity with a URL extra and drives its web view through
 * Robolectric's ShadowWebView. It checks the loaded URL, the progress bar, the page title, and the
 * reloads that pull-to-refresh starts.
 */
package com.selrirex.shoppingguide.page.pin;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.page.pin.presenter.PinWebPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

import im.delight.android.webview.AdvancedWebView;

@RunWith(RobolectricTestRunner.class)
public class PinActivityTest {

    @Test
    public void showsTheTabsAndTheGroupBuyGoods() throws Exception {
        TestSupport.useBackend();
        Activity activity = Robolectric.buildActivity(PinActivity.class,
                new Intent().putExtra("intent_title", "拼团")).setup().get();
        final ViewGroup pager = (ViewGroup) activity.findViewById(R.id.viewpager);
        // The text checks below read the first card, so the test waits until the pager holds
        // exactly 14 goods titles before reading any text.
        waitFor(() -> goodsTitles(pager).size() == 14);
        // The tab labels are in the strip's first child, not in the strip itself, so texts() is
        // applied to getChildAt(0).
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(Arrays.asList("全部", "母婴", "居家", "美食"), texts(tabs));
        // Only the first two texts of the pager are compared: the first card's title, then its
        // group size and price.
        assertEquals(Arrays.asList("法式碎花连衣裙夏季新款", "2人团 ¥75.20"), texts(pager).subList(0, 2));
        assertEquals(Arrays.asList("拼团好货 低至八折"), texts(activity.findViewById(R.id.linear_pin_bottom_bar)));
        assertEquals(Arrays.asList("拼团"), texts(activity.findViewById(R.id.tv_title)));
    }

    @Test
    public void webPageLoadsItsUrlAndARefreshLoadsItAgain() {
        Intent intent = new Intent().putExtra(PinWebPresenterImpl.EXTRA_URL, "https://pin.shopguide.example/group");
        Activity activity = Robolectric.buildActivity(PinWebActivity.class, intent).setup().get();
        AdvancedWebView webView = (AdvancedWebView) activity.findViewById(R.id.swipe_target);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals("https://pin.shopguide.example/group", shadow.getLastLoadedUrl());
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.progress_webview_ad)).getProgress());
        shadow.getWebChromeClient().onReceivedTitle(webView, "拼团");
        assertEquals(Arrays.asList("拼团"), texts(activity.findViewById(R.id.tv_pin_web_title)));

        SwipeToLoadLayout swipe = (SwipeToLoadLayout) activity.findViewById(R.id.swipeToLoadLayout);
        swipe.setRefreshing(true);
        // The shadow's reload count goes from 0 to 1 on a refresh alone.
        assertEquals(1, shadow.getReloadInvocations());
        // The page-finished callback is sent by hand before the second refresh. The reload count
        // then goes from 1 to 2.
        shadow.getWebViewClient().onPageFinished(webView, "https://pin.shopguide.example/group");
        swipe.setRefreshing(true);
        assertEquals(2, shadow.getReloadInvocations());
    }
}
