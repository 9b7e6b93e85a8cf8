/*
 * Robolectric tests of the goods detail screen against the test backend, which is started afresh
 * before each test. Each test opens the screen with an intent carrying only a goods id, under the
 * extra key IntentUtil uses. It then waits for the answer to appear before asserting on the
 * visible texts, the detail picture count, the error panel or the footprint list.
 */
package com.selrirex.shoppingguide.page.detail;

import static com.selrirex.shoppingguide.TestSupport.shows;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;
import com.selrirex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.selrirex.shoppingguide.util.intent.IntentUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
    }

    private static Activity openDetail(String id) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        Intent intent = new Intent().putExtra(IntentUtil.EXTRA_GOODS_DETAIL, bean);
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheGoodsAndItsDetailPictures() {
        final Activity activity = openDetail("1002");
        final LinearLayout pictures = (LinearLayout) activity.findViewById(R.id.linear_goods_detail_pics);
        // Pictures are added only after the answer arrives, so their presence marks the load as
        // done. The text list is then compared in layout order.
        waitFor(() -> pictures.getChildCount() > 0);
        View content = activity.findViewById(R.id.scroll_goods_detail);
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女", "¥26.90", "券 ¥3.00", "收藏", "已售 12457"), texts(content));
        assertEquals(3, pictures.getChildCount());
    }

    @Test
    public void unknownGoodsShowsTheErrorPanel() {
        // The test expects no goods under this id, so the screen must show its error panel and
        // hide its content.
        final Activity activity = openDetail("999999");
        waitFor(() -> activity.findViewById(R.id.linear_error_reload).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.scroll_goods_detail).getVisibility());
    }

    @Test
    public void footprintListsOpenedGoodsNewestFirst() {
        final Activity first = openDetail("1001");
        waitFor(() -> shows(first.findViewById(R.id.scroll_goods_detail), "法式碎花连衣裙夏季新款"));
        // This waits until the second screen's content is visible, so both goods have been shown
        // before the footprint screen opens.
        final Activity second = openDetail("1005");
        waitFor(() -> second.findViewById(R.id.scroll_goods_detail).getVisibility() == View.VISIBLE);

        Activity footprint = Robolectric.buildActivity(BrowseGoodsActivity.class,
                new Intent().putExtra("intent_title", "我的足迹")).setup().get();
        assertEquals(Arrays.asList("我的足迹"), texts(footprint.findViewById(R.id.tv_title)));
        List<String> shown = texts(footprint.findViewById(R.id.swipe_target));
        // Newest first: the goods opened last leads. The first-opened title sits at index 5, right
        // after the five texts of the first entry, and exactly two entries show a sales text.
        assertEquals("男士长袖免烫衬衫", shown.get(0));
        assertEquals(2, shown.stream().filter(t -> t.startsWith("已售")).count());
        assertEquals("法式碎花连衣裙夏季新款", shown.get(5));
    }
}
