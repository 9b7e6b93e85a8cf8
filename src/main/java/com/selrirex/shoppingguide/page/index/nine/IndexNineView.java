/*
 * The only way the 9.9 tab's presenter reaches its host: the host activity and fragment manager,
 * the navigation row, the tab strip and pager, the refresh layout, and the loading and error
 * panels.
 */
package com.selrirex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * What the 9.9 tab's presenter needs from it.
 */
public interface IndexNineView {

    Activity getHostActivity();

    FragmentManager getPageFragmentManager();

    RecyclerView getNavigationRecycler();

    FrameLayout getIndicatorBase();

    CustomTabLayout getTabLayout();

    /**
     * IndexNinePresenterImpl casts this to HackyViewPager, so an implementation must return one.
     */
    ViewPager getViewPager();

    SwipeToLoadLayout getRefreshLayout();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();
}
