/*
 * Declares what a discount list page's presenter needs: the host activity, the page's banner and
 * category id, the list with its layout manager and swipe-to-load layout, and the empty,
 * float-button, loading and error panels with their reload button.
 */
package com.selrirex.shoppingguide.page.discount;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * What a discount list page's presenter needs from it; the float buttons are the host's.
 */
public interface DiscountListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getBanner();

    int getCid();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    LinearLayout getFloatToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();
}
