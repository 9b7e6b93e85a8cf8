/*
 * Lists what a goods list page must expose to the code that fills and controls it. This covers the
 * host activity, the recycler view with its grid layout manager, the swipe layout and the sort
 * bar. It also covers the loading and error views with a reload button, and the floating button
 * with its two number texts and back-to-top entry. getListKey returns a string chosen by the
 * implementer.
 */
package com.selrirex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selrirex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface IndexListViewProvider {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    String getListKey();

    /**
     * 刷新 加载模块
     */
    SwipeToLoadLayout getSwipeToLoadLayout();

    GridLayoutManager getGridLayoutManager();

    RelativeLayout getRelativeFloatBtn();

    LinearLayout getLinearFloatBtnNum();

    TextView getTvFloatBtnNumCurrent();

    TextView getTvFloatBtnNumTotal();

    LinearLayout getLinearFloatToTop();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    GoodsListOrderByView getGoodsOrderByView();

    /**
     * The reload button is asked for separately from getLinearErrorReload, which returns only its
     * container.
     */
    Button getBtnReload();

    View getViewCutLine();
}
