/*
 * Declares three getters through which a caller reaches a host screen's base activity, view pager
 * and tab layout.
 */
package com.selrirex.shoppingguide.page.pin;

import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface PinHost {

    BaseActivity getBaseActivity();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

}
