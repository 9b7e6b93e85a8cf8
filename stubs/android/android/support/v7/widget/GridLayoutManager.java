/*
 * Stand-in for the support library's GridLayoutManager: the items stand in rows of spanCount
 * equal cells.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;
    private LinearLayout row;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    @Override
    void addItem(View item, int position, Rect offsets) {
        if (position % spanCount == 0) {
            row = new LinearLayout(recyclerView.getContext());
            row.setWeightSum(spanCount);
            recyclerView.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        row.addView(item, recyclerView.itemParams(item, offsets, true));
    }
}
