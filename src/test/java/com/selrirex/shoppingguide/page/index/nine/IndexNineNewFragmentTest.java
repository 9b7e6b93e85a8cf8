/*
 * Tests the tab at index 2: its top navigation, its category tabs, and goods priced at or under
 * 9.9. It also checks that a navigation item opens DiscountActivity with a title, that a failed
 * request is recovered with one reload, and that pull-to-refresh reloads only while the app bar is
 * expanded. showTab starts a new main screen, keeps it in main so the test can read the intents it
 * starts, and returns tab 2's view.
 */
package com.selrirex.shoppingguide.page.index.nine;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.page.discount.DiscountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private Activity main;

    private View showTab() {
        main = TestSupport.startMain();
        return TestSupport.showTab(main, 2);
    }

    @Test
    public void showsTheNavigationTheTabsAndGoodsAtNinePointNineOrUnder() throws Exception {
        TestSupport.useBackend();
        View tab = showTab();
        final View pager = tab.findViewById(R.id.viewpager);
        final ViewGroup navigation = (ViewGroup) tab.findViewById(R.id.recycler_nine_new_top_navigation);
        // The goods and the navigation load on their own, so both counts must be reached before
        // any assertion.
        waitFor(() -> goodsTitles(pager).size() == 11 && navigation.getChildCount() == 6);
        assertEquals(Arrays.asList("咚咚抢", "折上折", "榜单", "拼团", "零食", "省钱攻略"), texts(navigation));
        assertEquals(Arrays.asList("全部", "居家", "美食", "配饰"),
                texts(((ViewGroup) tab.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)));
        // Only the first swipe_target found under the pager is checked, and only its attached
        // rows.
        ViewGroup list = (ViewGroup) pager.findViewById(R.id.swipe_target);
        for (int i = 0; i < list.getChildCount(); i++) {
            // The price text carries one leading character before the number, which substring(1)
            // drops. A text that does not parse throws, and the price text is the failure message.
            String price = texts(list.getChildAt(i).findViewById(R.id.tv_goods_price)).get(0);
            assertTrue(price, Double.parseDouble(price.substring(1)) <= 9.9);
        }

        // Navigation item 1 must start DiscountActivity with intent_title set to the title that
        // DiscountActivityTest also starts with.
        navigation.getChildAt(1).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(DiscountActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("折上折", opened.getStringExtra("intent_title"));
    }

    @Test
    public void failedRequestShowsTheErrorPanelAndOneReloadBringsBackTabsAndNavigation() throws Exception {
        TestSupport.useFailingBackend();
        View tab = showTab();
        final View error = tab.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        TestSupport.useBackend();
        tab.findViewById(R.id.btn_error_reload).performClick();
        final View pager = tab.findViewById(R.id.viewpager);
        final ViewGroup navigation = (ViewGroup) tab.findViewById(R.id.recycler_nine_new_top_navigation);
        // One reload must bring back both the eleven goods and the six navigation items, and hide
        // the error panel.
        waitFor(() -> goodsTitles(pager).size() == 11 && navigation.getChildCount() == 6);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void pullReloadsFromTheFirstShowAndOnlyWhileTheAppBarIsExpanded() throws Exception {
        TestSupport.useBackend();
        View tab = showTab();
        final View pager = tab.findViewById(R.id.viewpager);
        final View loading = tab.findViewById(R.id.linear_loading);
        waitFor(() -> goodsTitles(pager).size() == 11);
        SwipeToLoadLayout refresh = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);

        // With the bar expanded, refresh shows the loading panel at once. Afterwards the list
        // holds eleven goods again, not an added page.
        refresh.setRefreshing(true);
        assertEquals(View.VISIBLE, loading.getVisibility());
        waitFor(() -> loading.getVisibility() == View.GONE && goodsTitles(pager).size() == 11);

        ((AppBarLayout) tab.findViewById(R.id.app_bar_layout)).setExpanded(false, false);
        refresh.setRefreshing(true);
        assertEquals(View.GONE, loading.getVisibility());
    }
}
