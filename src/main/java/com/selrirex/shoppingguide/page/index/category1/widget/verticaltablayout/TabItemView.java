/*
 * Base class for tab views: a FrameLayout declared Checkable but abstract, so each subclass must
 * supply isChecked, setChecked and toggle.
 */
package com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * @desc : tab 视图的基类，实现 {@link Checkable} 以记录选中状态
 */

public abstract class TabItemView extends FrameLayout implements Checkable {
    public TabItemView(Context context) {
        super(context);
    }
}
