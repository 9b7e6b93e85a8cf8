/*
 * Wraps a VerticalTabBar in a scroll view with no scroll bar, builds the bar's tabs from a
 * TabItemProvider, and keeps one tab checked by index. Call setTabHeight before setTabAdapter,
 * because the height is applied only when the tabs are built. A tap checks the tapped tab and
 * scrolls it to the top. It then tells each listener whether the tab was newly selected or
 * reselected.
 */
package com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A scrolling column of tabs: one is selected at a time, and its listeners hear of a tap.
 */
public class VerticalTabLayout extends ScrollView {
    private final VerticalTabBar tabBar;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int tabHeight = LayoutParams.WRAP_CONTENT;
    /**
     * -1 until setTabAdapter runs. After that it holds the index last passed to setTabSelected.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        tabBar = new VerticalTabBar(context);
        addView(tabBar);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(TabItemProvider provider) {
        tabBar.setTabs(provider, tabHeight);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int position = i;
            tabBar.getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compared before setTabSelected overwrites selected. Tapping the tab already
                    // checked, including tab 0 right after setTabAdapter, goes to onTabReselected.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    // Iterates a copy, so a listener can add listeners while being notified
                    // without a ConcurrentModificationException.
                    for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                        if (reselected) {
                            listener.onTabReselected((TabItemView) v, position);
                        } else {
                            listener.onTabSelected((TabItemView) v, position);
                        }
                    }
                }
            });
        }
        // Checks tab 0 without notifying any listener. With no tabs, nothing is checked and no
        // scroll happens, because 0 is not below a child count of 0.
        selected = -1;
        setTabSelected(0);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabSelected(int position) {
        selected = position;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TabItemView) tabBar.getChildAt(i)).setChecked(i == position);
        }
        // A position at or past the tab count checks no tab and skips the scroll.
        if (position < tabBar.getChildCount()) {
            smoothScrollTo(0, tabBar.getChildAt(position).getTop());
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabItemView tab, int position);

        void onTabReselected(TabItemView tab, int position);
    }
}
