/*
 * Takes the touch stream from its children once a finger moves farther than the system touch slop.
 * It then moves itself by the finger's raw screen delta through translation, so its layout
 * position is left untouched.
 */
package com.selrirex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A float view that the user can drag around its parent; a tap that does not drag reaches its
 * children.
 */
public class DragFloatView extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean dragging;

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            dragging = false;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Raw screen coordinates are used because translation moves the view under the finger
            // and would skew view-local ones; with a slop of 16, a 10-pixel move stays a tap and a
            // 20-pixel move starts a drag.
            dragging = Math.abs(event.getRawX() - downX) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            setTranslationX(getTranslationX() + event.getRawX() - downX);
            setTranslationY(getTranslationY() + event.getRawY() - downY);
            // Resetting the start point makes each move add only its own step.
            downX = event.getRawX();
            downY = event.getRawY();
        }
        return true;
    }
}
