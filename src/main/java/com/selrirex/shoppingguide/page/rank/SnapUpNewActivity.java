/*
 * Hosts the ranking page: a header with a back button and title, a custom tab strip and a view
 * pager, driven by a presenter that reaches them through SnapUpActivityView. onCreate looks up the
 * pager and the floating counter views, keeping the float views in static fields so the list
 * fragments can reach them through static getters. initView inflates the tab indicator, sets the
 * title from the intent extra "intent_title" and then starts the presenter. The back container's
 * click finishes the activity.
 */
package com.selrirex.shoppingguide.page.rank;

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
import com.selrirex.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.selrirex.shoppingguide.page.rank.presenter.SnapUpActivityPresenterImpl;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selrirex.shoppingguide.util.PageStatUtil;

/**
 * 榜单页面（新版Activity）
 */

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {
    /**
     * The float views are static, so each new instance's onCreate overwrites them and callers
     * always get the most recently created one's views; onDestroy clears them.
     */
    public HackyViewPager viewPager;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatNumLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatButtonLayout;
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;//返回
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;//标题
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;//图片标题
    @Bind(R.id.tab)
    FrameLayout tab;
    private SnapUpActivityPresenter presenter;
    private CustomTabLayout tabLayout;
    /**
     * Replaced in initView by the intent extra; getStringExtra returns null when the extra is
     * absent, and setText then shows an empty title.
     */
    private String title = "Title";

    public static RelativeLayout getFloatButtonLayout() {
        return floatButtonLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Inflated with attachToRoot false and then added explicitly, so the view takes the
        // frame's layout params; it must be added before findViewById on tab can find the
        // CustomTabLayout inside it.
        tab.addView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);
        // Runs after tabLayout is assigned, so getTabLayout() already returns the tab strip during
        // init.
        presenter.init();
        linear_snap_up_back.setOnClickListener(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back container is handled; clicks from any other id fall through with no
            // effect.
            case R.id.linear_snap_up_back://返回
                closeActivity();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // These lookups rely on super.onCreate having set the content view; otherwise findViewById
        // returns null for each.
        super.onCreate(savedInstanceState);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatButtonLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Clears the statics even if a newer instance has already replaced them, so the fragments'
        // float getters return null afterwards.
        super.onDestroy();
        currentNumText = null;
        totalNumText = null;
        floatNumLayout = null;
        toTopLayout = null;
        floatButtonLayout = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records page statistics on every resume, using the application context.
        PageStatUtil.recordPage(getApplicationContext(), "榜单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpActivityPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListeners() {

    }
}
