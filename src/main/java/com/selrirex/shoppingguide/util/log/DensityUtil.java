package com.selrirex.shoppingguide.util.log;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels on this screen.
 */
public class DensityUtil {
    public static int dp2px(double dp) {
        // The + 0.5 rounds to nearest: 1dp at density 1.5 gives 2px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5);
    }
}
