/*
 * Shows a top navigation list, a tab strip and a view pager, with loading and error layouts, and
 * leaves data loading to an IndexNinePresenterImpl that reads these views through the
 * IndexNineView getters. inflateLayout must set rootView, refreshLayout, coordinatorLayout and
 * appBarLayout before initViews runs. initViews then adds the tab strip, wires pull-to-refresh and
 * the float buttons, marks the fragment prepared and calls lazyLoad. The static float buttons and
 * verticalOffset are shared with any code that reads them, and a later instance overwrites them.
 */
package com.selrirex.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.selrirex.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.selrirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener,
        IndexNineView {
    /**
     * Package-private so the generated binder in the same package can assign it.
     */
    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.tab)
    FrameLayout indicatorBase;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Not bound by ButterKnife; inflateLayout sets it by hand, so unbind never clears it.
     */
    public SwipeToLoadLayout refreshLayout;

    public CoordinatorLayout coordinatorLayout;

    public AppBarLayout appBarLayout;
    /**
     * Static, so the offset last reported by any instance's app bar is kept here; 0 means fully
     * expanded and negative values mean scrolled up.
     */
    public static int verticalOffset = 0;

    /**
     * Assigned in initPresenter; onRefresh calls it with no null check.
     */
    IndexNinePresenter presenter;

    /**
     * Static, so the list pages reach them; the last created instance overwrites them, and
     * onDestroyView clears them.
     */
    private static RelativeLayout floatBtn;
    private static LinearLayout floatBtnNum;
    private static LinearLayout floatBtnToTop;
    private static TextView floatBtnNumCurrent;
    private static TextView floatBtnNumTotal;

    private CustomTabLayout tabLayout;

    /**
     * Returns null before initViews runs and again after onDestroyView.
     */
    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static RelativeLayout getFloatBtn() {
        return floatBtn;
    }

    public static LinearLayout getFloatBtnToTop() {
        return floatBtnToTop;
    }

    /**
     * Decides only on keyCode: KEYCODE_BACK gives false, and every other code, such as
     * KEYCODE_MENU, gives true.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * Stores the tag in the arguments bundle under the key "tag", so it survives fragment
     * recreation.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view, so the presenter reaches all widgets through the
        // getters below.
        presenter = new IndexNinePresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Loads only once the fragment is both visible and has its views. initViews calls this
        // again after setting isPrepared, so whichever of the two comes last starts the load.
        if (this.isVisibleToUser && this.isPrepared) {
            try {
                // A pager that already has an adapter has loaded once, so becoming visible again
                // does not start another load.
                if (viewpager.getAdapter() == null) {
                    // Requests the fixed type 70002; pull-to-refresh uses loadData instead.
                    this.presenter.loadDataByType(70002);
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Names the page by the class's simple name plus a fixed suffix.
        StatAgent.onPageStart(getClass().getSimpleName() + "_九块九");
        PageStatUtil.recordPage(getContext(), "9块9");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end event is sent only while the inherited isPageStarted flag is true.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    protected void initViews() {
        // Inflated with attachToRoot false and then added, so indicatorBase gains exactly one
        // child, and the tab layout is found inside it.
        indicatorBase.addView(LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        tabLayout = indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14f, 14f);
        tabLayout.setScrollOffset(5);

        refreshLayout.setOnRefreshListener(this);
        // Starts disabled; the offset listener below turns it on once the app bar reports offset
        // 0.
        refreshLayout.setRefreshEnabled(false);

        // Found under rootView rather than bound, and stored in static fields that any later
        // instance overwrites.
        floatBtn = rootView.findViewById(R.id.relative_float_btn);
        floatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);

        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // For example, offset 0 enables refresh, while -120, with the bar partly
                // collapsed, disables it.
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    refreshLayout.setRefreshEnabled(true);
                } else {
                    refreshLayout.setRefreshEnabled(false);
                }
            }
        });
        // Must follow all of the setup above, because lazyLoad uses the presenter and
        // these views.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public Activity getHostActivity() {
        // Returns the inherited activity field.
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the layout fields before initViews runs, because initViews reads
        // refreshLayout and appBarLayout without a null check.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);

        // Cast by hand because findViewById is not bound here.
        refreshLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);

        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Uses the child manager, so pages placed in the pager are nested under this fragment's
        // lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and the static float buttons after the base teardown.
        ButterKnife.unbind(this);
        floatBtn = null;
        floatBtnNum = null;
        floatBtnToTop = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
    }

    @Override
    public void onRefresh() {
        // Reloads through loadData, not loadDataByType; reachable only while refresh is enabled,
        // which means the app bar is fully expanded.
        presenter.loadData();
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
