package com.selrirex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * The view contract for the rush-buy page presenter, listing the host's rounds pager, round
 * indicator and state layouts.
 */
public interface IndexDdqPageView {

    Activity getHostActivity();

    /**
     * Returns the support fragment manager type as imported here.
     */
    FragmentManager getPageFragmentManager();

    HackyViewPager getViewPager();

    RecyclerIndicatorView getIndicatorView();

    RelativeLayout getTabBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getRetryButton();
}
