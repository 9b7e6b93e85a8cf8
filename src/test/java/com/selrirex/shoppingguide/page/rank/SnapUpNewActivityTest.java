/*
 * Robolectric tests of the ranking screen SnapUpNewActivity. setUp builds it with a title extra
 * after the backend is set, waits until the pager holds goods, and keeps the tab strip. One test
 * checks the tab labels, rank order, the floating position counter and the page_view events logged
 * under the StatAgent tag. The other switches to a failing backend, opens a tab, checks that the
 * error panel appears, and checks that reload fills the list once the backend is restored.
 */
package com.selrirex.shoppingguide.page.rank;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SnapUpNewActivityTest {
    private Activity activity;
    private ViewGroup pager;
    private ViewGroup tabs;

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
        Intent intent = new Intent().putExtra("intent_title", "榜单");
        activity = Robolectric.buildActivity(SnapUpNewActivity.class, intent).setup().get();
        pager = (ViewGroup) activity.findViewById(R.id.viewpager);
        waitFor(() -> !goodsTitles(pager).isEmpty());
        tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
    }

    /**
     * Takes the first VISIBLE pager child to be the shown page. It fails the test with an
     * AssertionError when no child is visible.
     */
    private View currentPage() {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Counts the StatAgent log entries whose message is exactly the 榜单 page_view event, so the
     * count grows by one for each logged visit.
     */
    private static long rankVisits() {
        return ShadowLog.getLogsForTag("StatAgent").stream().filter(log -> log.msg.equals("event page_view 榜单")).count();
    }

    @Test
    public void showsEachCategorysGoodsInRankOrder() {
        assertEquals(Arrays.asList("全部", "女装", "美妆", "美食", "数码", "家电"), texts(tabs));
        // The first card of the shown page gives its title, then its rank label TOP 1.
        assertEquals(Arrays.asList("每日坚果30袋", "TOP 1"), texts(currentPage()).subList(0, 2));
        // goodsTitles reads the whole pager, so indices 1 and 2 are the second and third goods.
        assertEquals(Arrays.asList("蓝牙无线耳机", "网红零食大礼包"), goodsTitles(pager).subList(1, 3));
        ((RecyclerView) currentPage().findViewById(R.id.swipe_target)).scrollToPosition(3);
        View counter = activity.findViewById(R.id.relative_float_btn);
        // After scrolling to position 3 the counter reads 4 / 20: the position plus one, out of 20
        // goods.
        assertEquals(Arrays.asList("4", "/", "20"), texts(counter).subList(0, 3));

        // One visit for the screen and one for each page shown.
        assertEquals(2, rankVisits());
        // Tapping the third tab (index 2, 美妆) shows another page. The visit count rises from 2 to
        // 3 and the counter goes GONE.
        tabs.getChildAt(2).performClick();
        assertEquals(3, rankVisits());
        assertEquals(View.GONE, counter.getVisibility());
        // The 美妆 list is waited on until it holds five goods, then compared in full and in order.
        waitFor(() -> goodsTitles(pager).size() == 5);
        assertEquals(Arrays.asList("淡香水50ml", "氨基酸洗面奶", "补水保湿面膜20片", "哑光丝绒口红", "一次性洗脸巾"),
                goodsTitles(pager));
    }

    @Test
    public void failedListRequestShowsTheErrorPanelAndReloadRecovers() throws Exception {
        // The failing backend is set only after setUp has loaded the first tab, so only the
        // request made by the tab tap below fails.
        TestSupport.useFailingBackend();
        tabs.getChildAt(2).performClick();
        final View error = currentPage().findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertTrue(goodsTitles(pager).isEmpty());

        TestSupport.useBackend();
        // Reload is tapped after the working backend is back, so the list fills with five goods
        // and the error panel goes GONE.
        currentPage().findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> goodsTitles(pager).size() == 5);
        assertEquals(View.GONE, error.getVisibility());
    }
}
