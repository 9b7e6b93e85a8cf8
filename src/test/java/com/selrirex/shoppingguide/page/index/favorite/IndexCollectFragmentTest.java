/*
 * Tests the favourites tab (tab 4). collect opens GoodsDetailActivity for a goods id and clicks
 * its collect button until the button shows the collected text, so favourites are made through the
 * app's own screen after TestSupport.signIn. One test covers the listing, the invalid-goods
 * marker, and a deletion in manage mode that a new main screen still reflects. The other covers
 * the signed-out layout, replaced by the list when the screen resumes after sign-in.
 */
package com.selrirex.shoppingguide.page.index.favorite;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;
import com.selrirex.shoppingguide.page.detail.GoodsDetailActivity;
import com.selrirex.shoppingguide.page.index.aindex.IndexActivity;
import com.selrirex.shoppingguide.util.intent.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
    }

    /**
     * Only the id is set on the bean passed as EXTRA_GOODS_DETAIL, and it is enough for the detail
     * screen to collect that goods.
     */
    private static void collect(String id) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        final Activity detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra(IntentUtil.EXTRA_GOODS_DETAIL, bean)).setup().get();
        detail.findViewById(R.id.tv_goods_detail_collect).performClick();
        waitFor(() -> TestSupport.shows(detail.findViewById(R.id.tv_goods_detail_collect), "已收藏"));
    }

    @Test
    public void listsTheFavouritesAndDeletesTheChosenOnes() {
        TestSupport.signIn("13900005678");
        collect("1002");
        collect("1050");

        View host = TestSupport.showTab(TestSupport.startMain(), 4);
        final View list = host.findViewById(R.id.swipe_target);
        waitFor(() -> goodsTitles(list).size() == 2);
        // The first entry's title marks it as off sale, and the second text in the list is the
        // invalid marker for that entry.
        assertEquals(Arrays.asList("复古格纹连衣裙(已下架)", "纯棉宽松短袖T恤女"), goodsTitles(list));
        assertEquals("已失效", texts(list).get(1));

        // Manage mode is opened, then the invalid row selects the invalid favourites. Its label
        // reads as four texts carrying the count 1, and delete must leave one entry.
        host.findViewById(R.id.linear_collect_manage).performClick();
        host.findViewById(R.id.linear_invalid_cbx).performClick();
        assertEquals(Arrays.asList("已失效", "(", "1", ")"), texts(host.findViewById(R.id.linear_invalid_cbx)));
        host.findViewById(R.id.linear_collect_delete).performClick();
        waitFor(() -> goodsTitles(list).size() == 1);

        // A new main screen loads the favourites again, so the deletion must have been stored, not
        // only removed from the shown list.
        View again = TestSupport.showTab(TestSupport.startMain(), 4);
        final View reloaded = again.findViewById(R.id.swipe_target);
        waitFor(() -> !goodsTitles(reloaded).isEmpty());
        assertEquals(Collections.singletonList("纯棉宽松短袖T恤女"), goodsTitles(reloaded));
    }

    @Test
    public void signedOutFavouritesShowTheNotSignedInLayoutUntilSignedInAndBack() {
        // The controller is kept so the test can pause and resume the same screen.
        ActivityController<IndexActivity> main = Robolectric.buildActivity(IndexActivity.class).setup();
        View host = TestSupport.showTab(main.get(), 4);
        assertEquals(View.VISIBLE, host.findViewById(R.id.linear_not_login).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.linear_collect_manage).getVisibility());

        // Sign-in and collecting happen while the screen is paused. Resume must refresh the tab,
        // so the list shows the one favourite and the not-signed-in layout is hidden.
        main.pause();
        TestSupport.signIn("13900005678");
        collect("1002");
        main.resume();
        final View list = host.findViewById(R.id.swipe_target);
        waitFor(() -> goodsTitles(list).size() == 1);
        assertEquals(View.GONE, host.findViewById(R.id.linear_not_login).getVisibility());
    }
}
