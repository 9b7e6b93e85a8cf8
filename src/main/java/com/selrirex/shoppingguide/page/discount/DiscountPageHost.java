/*
 * Exposes the discount page's view pager, tab layout and activity; DiscountActivity implements it
 * by returning its own fields and itself.
 */
package com.selrirex.shoppingguide.page.discount;

import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 折上折主页面（含选项卡）
 */

public interface DiscountPageHost {
    HackyViewPager getViewPager();   // 选项卡切换页面

    CustomTabLayout getTabLayout();   // 选项卡

    BaseActivity getBaseActivity(); // 当前活动
}
