package com.selrirex.shoppingguide.page.index.category1.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.selrirex.shoppingguide.ui.widget.HackyViewPager;

/**
 * The pager of the second-level category pages, which the vertical tab bar drives.
 */
public class VerticalViewPager extends HackyViewPager {

    /**
     * The only constructor takes an AttributeSet, which is the one layout inflation calls.
     */
    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
