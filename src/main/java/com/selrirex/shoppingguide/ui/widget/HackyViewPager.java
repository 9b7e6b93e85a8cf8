/*
 * Wraps both touch entry points of ViewPager in a catch for IllegalArgumentException, logging it
 * and reporting the event as not handled instead of letting it end the app.
 */
package com.selrirex.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.selrirex.shoppingguide.util.log.LogUtil;

/**
 * A ViewPager that survives the pointer-index errors a pager can throw on multi-touch.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.error("HackyViewPager-onInterceptTouchEvent-->" + e);
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            LogUtil.error("HackyViewPager-onTouchEvent-->" + e);
            // The event counts as unconsumed; exceptions of any other type still propagate.
            return false;
        }
    }
}
