package com.selrirex.shoppingguide.page.index.ddq;

import static com.selrirex.shoppingguide.TestSupport.goodsTitles;
import static com.selrirex.shoppingguide.TestSupport.texts;
import static com.selrirex.shoppingguide.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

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
        final View pager = root.findViewById(R.id.viewpager);
        waitFor(() -> !goodsTitles(pager).isEmpty());
        ViewGroup indicator = (ViewGroup) root.findViewById(R.id.recycler_indicator);
        List<String> times = new ArrayList<>();
        String running = null;
        for (int i = 0; i < indicator.getChildCount(); i++) {
            List<String> round = texts(indicator.getChildAt(i));
            times.add(round.get(0));
            if (indicator.getChildAt(i).isSelected()) {
                assertEquals("抢购中", round.get(1));
                running = round.get(0);
            }
        }
        assertEquals(Arrays.asList("00:00", "08:00", "10:00", "12:00", "15:00", "20:00"), times);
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
}
