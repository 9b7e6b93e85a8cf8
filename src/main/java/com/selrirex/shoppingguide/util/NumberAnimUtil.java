/*
 * Animates a float from 0 to target over duration milliseconds and writes each frame's value into
 * the view with two decimals, so a target of 26.9 ends as 26.90.
 */
package com.selrirex.shoppingguide.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import com.selrirex.shoppingguide.util.format.NumberFormatUtil;

/**
 * Counts a number up in a text view.
 */
public class NumberAnimUtil {
    public static void animateNumber(final TextView textView, float target, long duration) {
        ValueAnimator animator = ValueAnimator.ofFloat(0, target).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator was built with ofFloat, so the animated value is a Float.
                textView.setText(NumberFormatUtil.format((Float) animation.getAnimatedValue()));
            }
        });
        animator.start();
    }
}
