/*
 * Gives a presenter the host activity, its view pager and its tab layout without depending on the
 * concrete activity class.
 */
package com.selrirex.shoppingguide.page.rank;

import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 榜单页面View（Activity）
 */

public interface SnapUpActivityView {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

}
