package com.selrirex.shoppingguide.util;

import android.content.Context;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.util.log.DensityUtil;

/**
 * A title bar over a scrolling page: clear at the top, growing solid over the first 120dp of
 * scrolling.
 */
public class TitleBarHelper {
    public static void updateTitleBar(Context context, int scrollY, int oldScrollY, LinearLayout titleBase) {
        // At density 2, 120dp is 240px: a scrollY of 120 gives 127, and 240 or more gives 255.
        // Overscroll below 0 gives 0.
        int alpha = Math.min(255, Math.max(0, scrollY) * 255 / DensityUtil.dp2px(120));
        int color = context.getResources().getColor(R.color.color_goods_detail_name_lab);
        // Keeps the colour's RGB and replaces its own alpha.
        titleBase.setBackgroundColor((alpha << 24) | (color & 0xFFFFFF));
    }
}
