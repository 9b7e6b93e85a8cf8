/*
 * Stand-in for the support library's GridLayoutManager: the items stand in rows of spanCount equal
 * cells; an item may take several cells of its row, as its SpanSizeLookup says.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private SpanSizeLookup spanSizeLookup;
    private LinearLayout row;
    private int usedSpans;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        spanSizeLookup = lookup;
    }

    @Override
    void addItem(View item, int position, Rect offsets) {
        // A span larger than spanCount gets a row of its own here, while the support library
        // throws for it.
        int span = spanSizeLookup == null ? 1 : spanSizeLookup.getSpanSize(position);
        if (position == 0 || usedSpans + span > spanCount) {
            row = new LinearLayout(recyclerView.getContext());
            row.setWeightSum(spanCount);
            recyclerView.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            usedSpans = 0;
        }
        LinearLayout.LayoutParams params = recyclerView.itemParams(item, offsets, true);
        params.weight = span;
        row.addView(item, params);
        usedSpans += span;
    }

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int position);
    }
}
