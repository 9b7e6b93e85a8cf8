/*
 * Checks the category tab of the main screen (tab 6): a vertical list of first-level titles beside
 * a vertical pager of rows, plus a search box. One test covers the titles and rows, how clicking a
 * title and moving the pager keep each other in step, and the hot word the search box passes to
 * the next activity. Another covers a failed load, recovery through the reload button, then
 * pull-to-refresh both failing and succeeding, and the search box's fallback text. The last checks
 * that destroying the main screen clears the static fields several tabs keep and destroys the web
 * view. rowsOf finds the page currently shown.
 */
package com.selrirex.shoppingguide.page.index.category1;

import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.page.index.aindex.IndexActivity;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.selrirex.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.selrirex.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexCategoryPro1FgTest {

    /**
     * Returns the first visible child of the pager. page appears only in the failure message and
     * does not choose the child, so this relies on the current page being the first visible child.
     */
    private static ViewGroup rowsOf(ViewPager pager, int page) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getVisibility() == View.VISIBLE) {
                return (ViewGroup) child;
            }
        }
        throw new AssertionError("no page shown for " + page);
    }

    @Test
    public void showsTheTitlesAndTheRowsAndTabsAndPagerFollowEachOther() throws Exception {
        TestSupport.useBackend();
        Activity main = TestSupport.startMain();
        View tab = TestSupport.showTab(main, 6);
        final ViewGroup titles = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
        final ViewPager pager = (ViewPager) tab.findViewById(R.id.vertical_viewpager_category_level1);
        // Twelve titles and at least one pager page must exist before the rows are read.
        waitFor(() -> titles.getChildCount() == 12 && pager.getChildCount() > 0);
        assertEquals(Arrays.asList("女装", "男装", "内衣"), texts(titles).subList(0, 3));
        ViewGroup rows = rowsOf(pager, 0);
        // For title 0 the shown page has four rows: the first holds only the title's name, the
        // second starts with an image, and the subcategory names follow.
        assertEquals(4, rows.getChildCount());
        assertEquals(Arrays.asList("女装"), texts(rows.getChildAt(0)));
        assertTrue(((ViewGroup) rows.getChildAt(1)).getChildAt(0) instanceof ImageView);
        // texts over the whole page lists the heading first, so entries 1 to 4 are the subcategory
        // names.
        assertEquals(Arrays.asList("连衣裙", "T恤", "半身裙", "外套"), texts(rows).subList(1, 5));

        // Clicking title 2 must move the pager to page 2 with no wait. Setting the pager to 4 must
        // check TabItemView 4, so the link works both ways.
        titles.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(Arrays.asList("内衣"), texts(rowsOf(pager, 2).getChildAt(0)));
        pager.setCurrentItem(4);
        assertTrue(((TabItemView) titles.getChildAt(4)).isChecked());

        // The click starts another activity whose intent carries a Goods_Search_Hot_New under
        // intent_search_data_from, with assign 1 and the hot word shown in the box as its name.
        tab.findViewById(R.id.linear_title_search_bac).performClick();
        Goods_Search_Hot_New word = (Goods_Search_Hot_New) shadowOf(main).getNextStartedActivity()
                .getSerializableExtra("intent_search_data_from");
        assertEquals(1, word.getAssign());
        assertEquals("连衣裙", word.getName());
    }

    @Test
    public void failedRequestShowsTheErrorPanelReloadRecoversAndTheSearchBoxFallsBack() throws Exception {
        TestSupport.useFailingBackend();
        // hotSearchList is cleared so no hot word is available. The box then shows its fallback
        // text, and the started intent carries that same text as the word's name.
        HomeDataHolder.hotSearchList.clear();
        Activity main = TestSupport.startMain();
        View tab = TestSupport.showTab(main, 6);
        final View error = tab.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("搜索"), texts(tab.findViewById(R.id.linear_title_search_bac)));
        tab.findViewById(R.id.linear_title_search_bac).performClick();
        assertEquals("搜索", ((Goods_Search_Hot_New) shadowOf(main).getNextStartedActivity()
                .getSerializableExtra("intent_search_data_from")).getName());

        // After switching to the working backend, one reload click must bring back all twelve
        // titles and hide the error panel.
        TestSupport.useBackend();
        tab.findViewById(R.id.btn_error_reload).performClick();
        final ViewGroup titles = (ViewGroup) ((ViewGroup) tab.findViewById(R.id.tab_layout_category_level1)).getChildAt(0);
        waitFor(() -> titles.getChildCount() == 12);
        assertEquals(View.GONE, error.getVisibility());

        // Pull-to-refresh takes the same path: a failing refresh shows the error panel again, and
        // a later successful one hides both the error and loading panels.
        TestSupport.useFailingBackend();
        SwipeToLoadLayout pull = (SwipeToLoadLayout) tab.findViewById(R.id.swipeToLoadLayout);
        pull.setRefreshing(true);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        TestSupport.useBackend();
        pull.setRefreshing(true);
        final View loading = tab.findViewById(R.id.linear_loading);
        waitFor(() -> error.getVisibility() == View.GONE && loading.getVisibility() == View.GONE);
    }

    /**
     * The tabs that keep views in static fields let go of them when the main screen is destroyed.
     */
    @Test
    public void destroyedMainScreenLetsGoOfTheTabsViews() throws Exception {
        // Tabs 1, 2, 3 and 6 are each shown so their views exist before destroy. The web view is
        // taken from tab 3 to check afterwards that its destroy was called.
        TestSupport.useBackend();
        ActivityController<IndexActivity> main = Robolectric.buildActivity(IndexActivity.class).setup();
        TestSupport.showTab(main.get(), 1);
        TestSupport.showTab(main.get(), 2);
        WebView web = (WebView) TestSupport.showTab(main.get(), 3).findViewById(R.id.swipe_target);
        TestSupport.showTab(main.get(), 6);
        main.destroy();
        assertNull(IndexDdqNewFragment.getAppBarLayout());
        assertNull(IndexDdqNewFragment.getRelativeFloatBtn());
        assertNull(IndexNineNewFragment.getFloatBtn());
        assertNull(IndexCategoryPro1Fg.viewPager);
        assertNull(IndexCategoryPro1Fg.activity);
        assertTrue(shadowOf(web).wasDestroyCalled());
    }
}
