/*
 * Exercises IndexActivity, the main screen: category tabs and picks modules, recovery from a
 * failed start with one reload, and a category page's goods and their reordering by price. It also
 * covers paging through a category, the category grid popup and Back, bottom-bar tab switching,
 * and a launch intent that names a category. setUp calls TestSupport.useBackend before every test.
 * start builds the activity and fills main, pager and tabs, which the tests that call it then
 * read. One test binds HomeModuleSuperBrandVH from JSON without starting the main screen.
 */
package com.selrirex.shoppingguide.page.index.aindex;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.dataoke.shoppingguide.app1174532.R;
import com.google.gson.Gson;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {
    /**
     * Set by start and read by the test that called it; tests that start through
     * TestSupport.startMain assign only main.
     */
    private IndexActivity main;
    private ViewPager pager;
    private ViewGroup tabs;

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
    }

    private void start(Intent intent) {
        main = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        pager = (ViewPager) main.findViewById(R.id.viewpager);
        tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        // The tab strip fills from a request after setup, so start returns only once all twelve
        // tabs exist; tests that click a tab or read pager pages depend on this.
        waitFor(() -> tabs.getChildCount() == 12);
    }

    @Test
    public void homeShowsTheCategoryTabsAndThePicksModules() {
        start(new Intent());
        final View picks = main.findViewById(R.id.swipe_target);
        // The picks modules arrive separately from the tabs, so the assertions below wait until
        // the picks list shows its brand-sale heading.
        waitFor(() -> TestSupport.shows(picks, "品牌特卖"));
        assertEquals(Arrays.asList("女装", "男装", "内衣"), texts(tabs).subList(0, 3));
        List<String> shown = texts(picks);
        assertEquals(Arrays.asList("今日推荐", "累计为用户节省 ¥"), shown.subList(0, 2));
        assertTrue(shown.containsAll(Arrays.asList("品牌特卖", "大牌好货 低至五折", "数码精选", "蓝牙无线耳机")));
        // The first text in the title search area is the search word shown in the box.
        assertEquals("夏季连衣裙", texts(main.findViewById(R.id.linear_title_search_bac)).get(0));
    }

    /**
     * A module with no background colour binds, and a holder bound to an empty subtitle shows the next one.
     */
    @Test
    public void superBrandHolderBindsAModuleWithNoBackgroundColourAndShowsALaterSubtitle() {
        // A plain Activity serves as context and inflater; no IndexActivity is started, and the
        // holder is built and bound by hand.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeModuleSuperBrandVH holder = new HomeModuleSuperBrandVH(LayoutInflater.from(activity)
                .inflate(R.layout.item_home_module_super_brand, new FrameLayout(activity), false), activity);
        // The %s slot takes the subtitle text. bg_color is JSON null, so the parsed module has no
        // background colour, and setData must bind it without one.
        String module = "{\"module_info\": {\"bg_color\": null}, \"module_data\": [{\"subtitle\": {\"text\": \"%s\"}}]}";
        // With an empty subtitle the first bind hides the subtitle view. The second bind on the
        // same holder, with non-empty text, must show it again, so a reused holder does not stay
        // hidden.
        holder.setData(new Gson().fromJson(String.format(module, ""), HomePageModulesListBean.class));
        View subtitle = holder.itemView.findViewById(R.id.tv_super_brand_subtitle);
        assertEquals(View.GONE, subtitle.getVisibility());
        holder.setData(new Gson().fromJson(String.format(module, "大牌好货"), HomePageModulesListBean.class));
        assertEquals(View.VISIBLE, subtitle.getVisibility());
    }

    @Test
    public void oneReloadAfterAFailedStartBringsBackTheWholeHome() throws Exception {
        // The failing backend is chosen before startMain, so the main screen's first requests are
        // the ones that fail.
        TestSupport.useFailingBackend();
        main = TestSupport.startMain();
        ViewGroup frame = (ViewGroup) main.findViewById(R.id.viewpager).getParent();
        // The last child of the pager's parent is taken as the page-wide error view. The picks
        // list has its own linear_error_reload panel, and both must be visible before the reload.
        final View error = frame.getChildAt(frame.getChildCount() - 1);
        final View picksError = frame.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE && picksError.getVisibility() == View.VISIBLE);

        // Switching backends before the click lets the reload succeed. One click must restore both
        // the picks modules and the floating ad view, and hide both error panels.
        TestSupport.useBackend();
        error.findViewById(R.id.btn_error_reload).performClick();
        final View picks = main.findViewById(R.id.swipe_target);
        final View floatAd = main.findViewById(R.id.drag_float_view_index_ad);
        waitFor(() -> TestSupport.shows(picks, "品牌特卖") && floatAd.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals(View.GONE, picksError.getVisibility());
    }

    @Test
    public void categoryPageListsItsGoodsAndTheOrderBarOrdersThemByPrice() {
        start(new Intent());
        // Tab 0's page is expected to list exactly these four goods in this order.
        tabs.getChildAt(0).performClick();
        waitFor(() -> goodsTitles(pager).size() == 4);
        assertEquals(Arrays.asList("法式碎花连衣裙夏季新款", "纯棉宽松短袖T恤女", "高腰A字半身裙", "韩版oversize牛仔外套"),
                goodsTitles(pager));

        // Pager child 1 is taken as the page holding the selected category's order bar. After its
        // third item is clicked, the same four titles must appear in reverse, with the last one
        // now first.
        ViewGroup orderBar = (ViewGroup) ((ViewGroup) pager).getChildAt(1).findViewById(R.id.order_view_today_category);
        orderBar.getChildAt(2).performClick();
        waitFor(() -> goodsTitles(pager).indexOf("韩版oversize牛仔外套") == 0);
        assertEquals(Arrays.asList("韩版oversize牛仔外套", "高腰A字半身裙", "纯棉宽松短袖T恤女", "法式碎花连衣裙夏季新款"),
                goodsTitles(pager));
    }

    /**
     * A category page shown again goes on from the pages it holds.
     */
    @Test
    public void categoryPageShownAgainLoadsItsNextPage() {
        // Tab 5's page is expected to load 20 goods as its first page.
        start(new Intent());
        tabs.getChildAt(5).performClick();
        waitFor(() -> goodsTitles(pager).size() == 20);
        RecyclerView list = null;
        // Keeps the last pager child whose list has items. If none has any, list stays null and
        // the scroll below throws.
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView candidate = (RecyclerView) pager.getChildAt(i).findViewById(R.id.swipe_target);
            if (candidate.getAdapter() != null && candidate.getAdapter().getItemCount() > 0) {
                list = candidate;
            }
        }
        // Page 5 is already current, so setCurrentItem(5) does not move the pager, and
        // setCurrentItem(6) moves one page away. The list keeps its items, and scrolling to row
        // 19, the last of the 20, must load the next page, for 27 titles in all.
        list.scrollToPosition(10);
        pager.setCurrentItem(5);
        pager.setCurrentItem(6);
        list.scrollToPosition(19);
        final RecyclerView shown = list;
        waitFor(() -> goodsTitles(shown).size() == 27);
    }

    @Test
    public void categoryGridSelectsAPageAndBackClosesIt() {
        start(new Intent());
        View popup = main.findViewById(R.id.layout_today_pop);
        main.findViewById(R.id.linear_today_deploy).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        GridView grid = (GridView) main.findViewById(R.id.grid_today_deploy_pop);
        // One second of main-looper time lets the popup's posted work run, so the grid has the
        // child that getChildAt(2) needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Grid item 2 must select pager page 2 and close the popup.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, popup.getVisibility());

        main.findViewById(R.id.linear_today_deploy).performClick();
        // With the popup open, Back must be consumed (onKeyDown returns true) and close the popup
        // rather than finish the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, popup.getVisibility());
        assertFalse(main.isFinishing());
    }

    @Test
    public void mainScreenSwitchesTabs() {
        start(new Intent());
        // showTab returns the tab's view. Showing tab 2 hides home and selects bottom-bar item 2.
        // Showing tab 0 again returns the same home view, so the tab's view is kept rather than
        // rebuilt.
        View home = TestSupport.showTab(main, 0);
        View nine = TestSupport.showTab(main, 2);
        assertEquals(View.GONE, home.getVisibility());
        assertTrue(nine.findViewById(R.id.recycler_nine_new_top_navigation) != null);
        assertTrue(((ViewGroup) main.findViewById(R.id.linear_index_bottom_bar)).getChildAt(2).isSelected());
        assertEquals(home, TestSupport.showTab(main, 0));
        assertEquals(View.GONE, nine.getVisibility());
    }

    @Test
    public void launchNamingACategoryOpensIt() {
        // EXTRA_PUSH_CID "5" must move the pager to page 5 and load that page's goods. The static
        // isFromPush flag must read false once the launch has been handled.
        start(new Intent().putExtra(IndexActivity.EXTRA_PUSH_CID, "5"));
        waitFor(() -> pager.getCurrentItem() == 5);
        assertFalse(IndexActivity.isFromPush);
        waitFor(() -> goodsTitles(pager).contains("补水保湿面膜20片"));
    }
}
