/*
 * Tests the round-based tab (tab 1 of the main screen) and DdqActivity, which both go through
 * assertShowsTheRunningRound. That helper checks the six round times in the indicator, checks that
 * the selected round shows the running status, and compares the pager's titles with the catalogue
 * goods for that round. Other tests cover a failed rounds request recovered with retry, and how
 * drags on the list expand or keep the collapsed app bar.
 */
package com.selrirex.shoppingguide.page.index.ddq;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.design.widget.AppBarLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1174532.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.selrirex.shoppingguide.TestSupport;
import com.selrirex.shoppingguide.page.ddq.DdqActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    /**
     * The rounds are shown, the running one is marked, and its goods are listed.
     */
    private static void assertShowsTheRunningRound(View root) {
        // Rounds and goods load after the view is shown, so the checks wait for the first goods
        // title.
        final View pager = root.findViewById(R.id.viewpager);
        waitFor(() -> !goodsTitles(pager).isEmpty());
        ViewGroup indicator = (ViewGroup) root.findViewById(R.id.recycler_indicator);
        List<String> times = new ArrayList<>();
        String running = null;
        // Each indicator child's first text is its time and its second its status. The selected
        // child must show the running status, and its time becomes running.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            List<String> round = texts(indicator.getChildAt(i));
            times.add(round.get(0));
            if (indicator.getChildAt(i).isSelected()) {
                assertEquals("抢购中", round.get(1));
                running = round.get(0);
            }
        }
        assertEquals(Arrays.asList("00:00", "08:00", "10:00", "12:00", "15:00", "20:00"), times);
        // Expected titles come from the catalogue's goods array, in its order: entries with no
        // overdue key whose round equals the running time. If no child was selected, running stays
        // null, nothing matches, and expected is empty.
        List<String> expected = new ArrayList<>();
        for (JsonElement element : TestSupport.catalogue().getAsJsonArray("goods")) {
            JsonObject goods = element.getAsJsonObject();
            if (!goods.has("overdue") && goods.get("round").getAsString().equals(running)) {
                expected.add(goods.get("title").getAsString());
            }
        }
        assertEquals(expected, goodsTitles(pager));
    }

    @Test
    public void tabShowsTheRoundsAndTheRunningRoundsGoods() throws Exception {
        TestSupport.useBackend();
        assertShowsTheRunningRound(TestSupport.showTab(TestSupport.startMain(), 1));
    }

    @Test
    public void ddqActivityShowsTheSameFromItsStart() throws Exception {
        TestSupport.useBackend();
        // The activity's decor view is passed as the root, so the same lookups by id work outside
        // the main screen.
        assertShowsTheRunningRound(Robolectric.buildActivity(DdqActivity.class).setup().get().getWindow().getDecorView());
    }

    @Test
    public void failedRoundsRequestShowsTheErrorPanelAndRetryLoadsThem() throws Exception {
        TestSupport.useFailingBackend();
        View tab = TestSupport.showTab(TestSupport.startMain(), 1);
        final View error = tab.findViewById(R.id.linear_error_reload);
        waitFor(() -> error.getVisibility() == View.VISIBLE);

        TestSupport.useBackend();
        tab.findViewById(R.id.btn_error_reload).performClick();
        assertShowsTheRunningRound(tab);
        assertEquals(View.GONE, error.getVisibility());
    }

    private static void touch(View view, int action, int y) {
        // Down time and event time are the same, x is fixed at 100 and metaState is 0; only action
        // and y vary between calls.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, y, 0));
    }

    /**
     * Each drag is measured from where it went down: only a downward drag expands the collapsed
     * app bar.
     */
    @Test
    public void onlyADownwardDragExpandsTheCollapsedAppBar() throws Exception {
        TestSupport.useBackend();
        View tab = TestSupport.showTab(TestSupport.startMain(), 1);
        waitFor(() -> !goodsTitles(tab).isEmpty());
        AppBarLayout appBar = (AppBarLayout) tab.findViewById(R.id.app_bar_layout);
        // A one-element array lets the listener lambda write the latest offset.
        final int[] offset = {0};
        appBar.addOnOffsetChangedListener((bar, verticalOffset) -> offset[0] = verticalOffset);
        // Collapsing without animation sets the collapsed offset before any touch is sent.
        appBar.setExpanded(false, false);
        View list = tab.findViewById(R.id.swipeToLoadLayout);
        // The first gesture drags up from 300 to 200. The second goes down at 600 and moves to
        // 590: 10 up from its own down point but 390 below the last y of the first gesture. The
        // bar stays collapsed at -height, so the drag is measured from the new down point.
        touch(list, MotionEvent.ACTION_DOWN, 300);
        touch(list, MotionEvent.ACTION_MOVE, 200);
        touch(list, MotionEvent.ACTION_UP, 200);
        touch(list, MotionEvent.ACTION_DOWN, 600);
        touch(list, MotionEvent.ACTION_MOVE, 590);
        assertEquals(-appBar.getHeight(), offset[0]);

        // Moving to 700, 100 below this gesture's down point, must expand the bar fully to offset
        // 0.
        touch(list, MotionEvent.ACTION_MOVE, 700);
        assertEquals(0, offset[0]);
    }
}
