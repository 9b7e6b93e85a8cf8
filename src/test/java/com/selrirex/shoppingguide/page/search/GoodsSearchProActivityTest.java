/*
 * Robolectric tests of the search home in GoodsSearchProActivity. setUp starts it with a
 * Goods_Search_Hot_New entry as its intent extra, with name 连衣裙 and describe 夏季连衣裙, and takes the
 * first pager child as searchHome. The tests type into the keyword box and check the suggestion
 * panel. To see what a search sends, they read the next started activity from the Robolectric
 * shadow, and they build SearchResultActivity from that intent to check paging. They also check
 * that a tapped hot word leads the history and that an empty keyword starts nothing.
 */
package com.selrirex.shoppingguide.page.search;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {
    private Activity activity;
    private View searchHome;

    @Before
    public void setUp() throws Exception {
        TestSupport.useBackend();
        Goods_Search_Hot_New from = new Goods_Search_Hot_New();
        from.setName("连衣裙");
        from.setDescribe("夏季连衣裙");
        Intent intent = new Intent().putExtra("intent_search_data_from", from);
        activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        searchHome = ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildAt(0);
    }

    @Test
    public void typedKeywordSuggestsGoodsAndItsResultsPageToTheEnd() {
        // The keyword bar shows the entry's describe text, 夏季连衣裙, not its name.
        assertEquals("夏季连衣裙", texts(searchHome.findViewById(R.id.linear_search_keyword_tv_bac)).get(0));
        EditText box = (EditText) searchHome.findViewById(R.id.edt_search_keyword);
        final View suggestions = searchHome.findViewById(R.id.layout_search_word_relative);
        box.setText("耳机");
        // Typing 耳机 makes the panel VISIBLE with the one title 蓝牙无线耳机. The longer keyword 耳机壳
        // makes it GONE again.
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE);
        assertEquals(Collections.singletonList("蓝牙无线耳机"), texts(suggestions));
        box.setText("耳机壳");
        waitFor(() -> suggestions.getVisibility() == View.GONE);

        box.setText("保温杯");
        searchHome.findViewById(R.id.linear_right_icon_search).performClick();
        // Robolectric does not open the started page itself. The intent is taken from the shadow
        // and used to build SearchResultActivity by hand.
        Intent results = shadowOf(activity).getNextStartedActivity();
        final Activity resultPage = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        final RecyclerView list = (RecyclerView) resultPage.findViewById(R.id.swipe_target);
        // The first load holds 20 goods. Scrolling to the last item brings the count to 22, and
        // the last of them, at index 21, is checked by title.
        waitFor(() -> goodsTitles(list).size() == 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> goodsTitles(list).size() == 22);
        assertEquals("真空保温杯500ml棕色", goodsTitles(list).get(21));
    }

    @Test
    public void hotWordTapSearchesItAndLeadsTheHistory() {
        final ViewGroup hotWords = (ViewGroup) searchHome.findViewById(R.id.flowlayout_search_hot);
        waitFor(() -> hotWords.getChildCount() > 0);
        // The third hot word (index 2) is tapped. Its keyword 耳机 must be both the extra of the
        // started result page and the first history entry.
        hotWords.getChildAt(2).performClick();

        assertEquals("耳机", shadowOf(activity).getNextStartedActivity().getStringExtra(SearchResultActivity.EXTRA_KEYWORD));
        assertEquals("耳机", texts(searchHome.findViewById(R.id.flowlayout_search_history)).get(0));
    }

    @Test
    public void emptyKeywordSearchesNothing() {
        searchHome.findViewById(R.id.linear_right_icon_search).performClick();

        // With the box left empty, the search tap starts no activity, so the shadow returns null.
        // The history list stays GONE.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, searchHome.findViewById(R.id.linear_history_list).getVisibility());
    }
}
