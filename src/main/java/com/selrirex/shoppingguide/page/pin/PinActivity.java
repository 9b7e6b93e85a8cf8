/*
 * Builds the group-buy screen on the base activity's startup order: initPresenter creates the
 * presenter with this activity as its host, then initView publishes the three bars through static
 * fields, titles the screen from the intent and asks the presenter to load the tabs. The presenter
 * reaches the activity, pager and tab strip only through the host methods, which look views up by
 * id each time they are called. The static getters return null until an instance has run initView,
 * and a later instance overwrites what an earlier one stored.
 */
package com.selrirex.shoppingguide.page.pin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.pin.presenter.PinActivityPresenter;
import com.selrirex.shoppingguide.page.pin.presenter.PinActivityPresenterImpl;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The group-buy screen: category tabs over a pager of group-buy lists. Its bars are static so that
 * the list pages can reach them.
 */
public class PinActivity extends BaseActivity implements PinHost {
    private static RelativeLayout topBarLayout;
    private static LinearLayout bottomBarLayout;
    private static LinearLayout tabBarLayout;
    private PinActivityPresenter presenter;

    public static RelativeLayout getTopBarLayout() {
        return topBarLayout;
    }

    public static LinearLayout getBottomBarLayout() {
        return bottomBarLayout;
    }

    public static LinearLayout getTabBarLayout() {
        return tabBarLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pin;
    }

    @Override
    protected void initPresenter() {
        presenter = new PinActivityPresenterImpl(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topBarLayout = (RelativeLayout) findViewById(R.id.relative_pin_top_bar);
        bottomBarLayout = (LinearLayout) findViewById(R.id.linear_pin_bottom_bar);
        tabBarLayout = (LinearLayout) findViewById(R.id.linear_pin_tab_bar);
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("intent_title"));
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        // Runs last, so the bars are already stored when the pages the presenter creates read
        // them; presenter is already set because the base calls initPresenter before initView.
        presenter.init();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return (HackyViewPager) findViewById(R.id.viewpager);
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return (CustomTabLayout) findViewById(R.id.custom_smart_text_tab);
    }
}
