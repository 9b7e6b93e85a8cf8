package com.selrirex.shoppingguide.util.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrirex.shoppingguide.util.log.DensityUtil;

/**
 * Space between the items of a list: below each item of a vertical list, after each item of a
 * horizontal one, and around each cell of a grid. The type code names the list it is made for.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(Context context, int type, int spaceDp) {
        space = DensityUtil.dp2px(spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Checked first, because GridLayoutManager is a LinearLayoutManager. Any other layout
        // manager fails the cast.
        if (layoutManager instanceof GridLayoutManager) {
            // Half on each side, so neighbouring cells are a full space apart and outer edges get
            // half. 20px gives 10 each side. An odd 21 gives 10.
            outRect.set(space / 2, space / 2, space / 2, space / 2);
        } else if (((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            outRect.right = space;
        } else {
            outRect.bottom = space;
        }
    }
}
