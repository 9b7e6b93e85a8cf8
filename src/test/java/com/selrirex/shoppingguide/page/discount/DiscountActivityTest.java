/*
 * Drives DiscountActivity under Robolectric, built with an intent_title extra. One test checks the
 * title, the category tabs, and the goods of the first tab and then of the third. The other checks
 * that destroying the activity clears the view it exposes through getFloatBtnLayout. Each test
 * calls TestSupport.useBackend before the activity is built, so the screen's first requests run
 * after that setup.
 */
package com.selrirex.shoppingguide.page.discount;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DiscountActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so callers can read the
     * activity with get() or end it with destroy().
     */
    private static ActivityController<DiscountActivity> start() {
        Intent intent = new Intent().putExtra("intent_title", "折上折");
        return Robolectric.buildActivity(DiscountActivity.class, intent).setup();
    }

    @Test
    public void showsTheTabsAndEachCategorysGoods() throws Exception {
        TestSupport.useBackend();
        Activity activity = start().get();
        final View pager = activity.findViewById(R.id.viewpager);
        // Goods load after setup returns, so the tab and goods assertions run only once at least
        // one title is shown.
        waitFor(() -> !goodsTitles(pager).isEmpty());
        assertEquals("折上折", ((android.widget.TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        assertEquals(Arrays.asList("全部", "女装", "美妆", "美食", "数码"), texts(tabs));
        assertEquals(20, goodsTitles(pager).size());
        assertEquals(Arrays.asList("轻便透气运动鞋", "细跟尖头高跟鞋"), goodsTitles(pager).subList(0, 2));

        // Index 2 is the third label listed above. Its page is expected to hold three goods, so
        // the wait checks that exact size; the earlier list already passes a non-empty check.
        tabs.getChildAt(2).performClick();
        waitFor(() -> goodsTitles(pager).size() == 3);
        assertEquals(Arrays.asList("氨基酸洗面奶", "补水保湿面膜20片", "淡香水50ml"), goodsTitles(pager));
    }

    @Test
    public void destroyedScreenLetsGoOfItsViews() throws Exception {
        TestSupport.useBackend();
        start().destroy();
        // getFloatBtnLayout is read through the class, not an instance, so anything it returned
        // after destroy would outlive the activity; null shows the layout is not kept.
        assertNull(DiscountActivity.getFloatBtnLayout());
    }

}
