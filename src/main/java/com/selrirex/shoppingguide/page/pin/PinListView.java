/*
 * Lists the getters a list presenter can use to reach the screen's swipe layout, bars, recycler,
 * layout manager, loading and error views, category id and banner name. PinListFragment implements
 * it and passes itself to PinListPresenterImpl.
 */
package com.selrirex.shoppingguide.page.pin;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface PinListView {

    SwipeToLoadLayout getSwipeLayout();

    RelativeLayout getTopBar();

    LinearLayout getBottomBar();

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getBannerName();

    int getCategoryId();

    LinearLayoutManager getLayoutManager();

    LinearLayout getTabBar();

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

}
