/*
 * Hosts a paged screen whose content a presenter fills. The presenter is built with this activity
 * as its view, and loadData starts the work; the presenter then reaches the tab indicator, view
 * pager, fragment manager, loading and error layouts through the getters here. The float-button
 * views, coordinator and app bar are kept in static fields so that DdqListFragment can reach them
 * through the static getters, and scrollOffset records how far the app bar has moved. The back row
 * finishes the activity.
 */
package com.selrirex.shoppingguide.page.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.ddq.presenter.DdqPresenterImpl;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqPageView;
import com.selrirex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.selrirex.shoppingguide.util.PageStatUtil;

public class DdqActivity extends BaseActivity implements IndexDdqPageView
{
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中


    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//错误信息图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//错误信息文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误信息布局



    private IndexDdqPresenter presenter;
    /**
     * Static view references are overwritten by the next initView, so they point at whichever
     * instance was created last; onDestroy clears them.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    /**
     * Holds the last vertical offset reported by the app bar listener: 0 when the bar is fully
     * expanded and negative as it collapses. onDestroy does not reset it, so it keeps its last
     * value after the activity goes away.
     */
    public static int scrollOffset;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    public static LinearLayout getFloatBtnNumLayout()
    {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout()
    {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout()
    {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout()
    {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout()
    {
        return appBarLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton()
    {
        return btnErrorReload;
    }

    /**
     * Sets scrollOffset to 0 only once, when the class is loaded, so later instances start from
     * whatever value the previous one left.
     */
    static
    {
        scrollOffset = 0;
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
        // These views are looked up with findViewById rather than bound. A missing id leaves the
        // field null, and a view of another type makes the cast throw ClassCastException.
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // If the layout has no app_bar_layout id, this call throws NullPointerException. Otherwise
        // every offset change is copied into the static scrollOffset.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener()
        {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int verticalOffset)
            {
                DdqActivity.scrollOffset = verticalOffset;
            }
        });

        // The activity itself is the click listener, so taps on the back row arrive in onClick.
        linear_left_back.setOnClickListener(this);
        // Presenter is set in initPresenter, so that must run before initView or this call
        // throws.
        presenter.loadData();

    }


    /**
     * Only the back row is handled; clicks from any other view fall through to default and do
     * nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.linear_left_back:
                exit();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
    }

    /**
     * Clears the seven static view references, so the static getters return null rather than views
     * of a destroyed activity.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        floatBtnLayout = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }



    @Override
    protected void onResume()
    {
        super.onResume();
        // Records the page under a fixed label each time the activity resumes, using the
        // application context rather than the activity.
        PageStatUtil.recordPage(DdqActivity.this.getApplicationContext(), "咚咚抢");
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_ddq_new;
    }

    @Override
    public void initPresenter()
    {
        // Passes this activity in as the page view, which is how the presenter reaches the getters
        // below.
        presenter = new DdqPresenterImpl(this);
    }

    /**
     * Closes the activity; onClick calls this for the back row.
     */
    public void exit()
    {
        finish();
    }


    @Override
    protected void initData()
    {

    }

    /**
     * The tab background, shown once the rounds have loaded.
     */
    @Override
    public RelativeLayout getTabBarLayout()
    {
        return relativeTabBac;
    }

    @Override
    protected void initListeners()
    {

    }

    @Override
    public HackyViewPager getViewPager()
    {
        return DdqActivity.this.viewpager;
    }

    @Override
    public Activity getHostActivity()
    {
        return DdqActivity.this;
    }

    @Override
    public FragmentManager getPageFragmentManager()
    {
        return DdqActivity.this.getSupportFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView()
    {
        return DdqActivity.this.recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout()
    {
        return linearLoading;
    }
}
