/*
 * Gives every item, the last one included, a bottom offset of spaceDp converted to pixels once at
 * construction; for example, 10 dp at density 3.0 becomes 30 px.
 */
package com.selrirex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrirex.shoppingguide.util.log.DensityUtil;

/**
 * Space below each module of the home picks.
 */
public class HomeSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeSpaceItemDecoration(Context context, int spaceDp) {
        space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
    }
}
