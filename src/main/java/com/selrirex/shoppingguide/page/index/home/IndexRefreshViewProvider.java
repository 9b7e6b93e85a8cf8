/*
 * Lists what a pull-to-refresh list page must expose: host activity, recycler view and grid layout
 * manager, swipe layout, cut line and floating button views. refreshData is its only method that
 * asks the page to act rather than return a view.
 */
package com.selrirex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface IndexRefreshViewProvider {
    Activity getHostActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatToTop();

    View getViewCutLine();

    void refreshData();

    GridLayoutManager getGridLayoutManager();
}
