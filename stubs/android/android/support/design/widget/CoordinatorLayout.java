/*
 * Stand-in for the design library's CoordinatorLayout. Without scrolling behaviours it stacks its
 * children from the top: the app bar first, the scrolling content below it.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CoordinatorLayout extends LinearLayout {
    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stacked in a column here; the library overlays its children.
        setOrientation(VERTICAL);
    }
}
