package com.selrirex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selrirex.shoppingguide.model.RushBuyRoundBean;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * The view contract for the per-round list presenter; the fragment returns some of these widgets
 * from its parent fragment.
 */
public interface IndexDdqNewListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getTopEmptyLayout();

    /**
     * The fragment fills this with the parent's floating number button layout, so it is not a list
     * header.
     */
    LinearLayout getHeaderLayout();

    /**
     * The fragment fills this with the parent's back-to-top button layout.
     */
    LinearLayout getFooterLayout();


    CoordinatorLayout getCoordinatorLayout();

    AppBarLayout getAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getReloadButton();
}
