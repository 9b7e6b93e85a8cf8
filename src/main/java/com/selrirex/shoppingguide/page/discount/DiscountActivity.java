/*
 * Hosts the discount page: it shows a title taken from the launching intent, inflates a custom tab
 * strip into the tab frame, and hands itself to a presenter that is created in initPresenter and
 * started at the end of initView. Floating-button views found in onCreate are kept in static
 * fields so list fragments can fetch them through the static getters, and onDestroy clears them.
 * Through DiscountPageHost it exposes the view pager, the tab layout and itself, and the back row
 * closes the page.
 */
package com.selrirex.shoppingguide.page.discount;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.discount.presenter.DiscountActivityPresenter;
import com.selrirex.shoppingguide.page.discount.presenter.DiscountActivityPresenterImpl;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 折上折页面
 */

public class DiscountActivity extends BaseActivity implements DiscountPageHost {

    @Bind(R.id.img_title)
    ImageView img_title;

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;

    @Bind(R.id.tv_title)
    TextView tv_title;

    //自定义选项卡
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;

    /**
     * The float buttons are held in static fields so fragments can reach them without a reference
     * to this activity; each onCreate overwrites them with the newest instance's views, and
     * onDestroy clears them.
     */
    public HackyViewPager viewPager;
    private static TextView floatBtnNumCurrent, floatBtnNumTotal;
    private static LinearLayout floatToTopLayout, floatNumLayout;
    private static RelativeLayout floatBtnLayout;

    private String title = "Title";
    private DiscountActivityPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The lookups below run after super.onCreate; findViewById returns null for any id not in
        // the content view at that point, so any of these fields can be null.
        super.onCreate(savedInstanceState);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        floatBtnNumCurrent = (TextView) this.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) this.findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) this.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) this.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) this.findViewById(R.id.relative_float_btn);
    }

    /**
     * Returns whatever the last created DiscountActivity stored, or null if none has run onCreate
     * yet or it is destroyed.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clearing the statics drops the views, and through them this activity's context, so a
        // finished page is not kept reachable from the class.
        super.onDestroy();
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        floatNumLayout = null;
        floatToTopLayout = null;
        floatBtnLayout = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountActivityPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflating with attachToRoot false and then calling addView puts the tab layout inside
        // the frame once; the CustomTabLayout is then found inside that inflated subtree, and
        // getTabLayout returns null until this has run.
        tab.addView(inflater.inflate(R.layout.layout_indicator_custom_tab_discount, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        tabLayout.setTabTextSize(15, 15);


        // getStringExtra returns null when the extra is missing, so the default "Title" is
        // replaced either way.
        title = intent.getStringExtra("intent_title");
        tv_title.setText(title);

        // The presenter is started only after the tab layout and title are in place, and the back
        // listener is attached last.
        presenter.init();
        linear_left_back.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {

    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    public void closeActivity() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 页面统计记录
        com.selrirex.shoppingguide.util.PageStatUtil.recordPage(getApplicationContext(), "折上折");
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled; clicks from any other view fall through the switch and do
        // nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                this.closeActivity();
                break;
        }
    }

}
