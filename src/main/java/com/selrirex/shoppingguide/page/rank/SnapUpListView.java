/*
 * Lets the list presenter reach the fragment's host activity, recycler, swipe layout, layout
 * manager and status layouts, as well as the floating counter and button views, without depending
 * on the fragment class.
 */
package com.selrirex.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 榜单列表页面View
 */

public interface SnapUpListView {

    /**
     * The id passed to newInstance, or -1 before inflateLayout reads it.
     */
    int getCategoryId();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * Null until initViews creates the manager.
     */
    LinearLayoutManager getLayoutManager();

    /**
     * The float views come from the host activity's static fields, so they can be null when no
     * such activity is alive.
     */
    LinearLayout getFloatNumLayout();

    LinearLayout getToTopLayout();

    TextView getCurrentNumView();

    TextView getTotalNumView();

    RelativeLayout getFloatButtonLayout();

    RelativeLayout getEmptyBaseLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
