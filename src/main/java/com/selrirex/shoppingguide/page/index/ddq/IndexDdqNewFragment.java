/*
 * Hosts a tabbed page made of a view pager, a recycler indicator and loading and error-reload
 * layouts, all handed to IndexDdqPresenterImpl through the IndexDdqPageView getters. inflateLayout
 * inflates the layout and stores the float button views and app bar in static fields. initViews
 * then listens to the app bar offset and marks the fragment prepared. lazyLoad asks the presenter
 * for data only when the page is both visible and prepared and the pager still has no adapter.
 * onVisible starts the page with three stats calls and onInvisible ends it with two of them.
 */
package com.selrirex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.selrirex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.selrirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * The float button views and the app bar are held in static fields, so they point at the most
 * recently inflated instance; onDestroyView lets them go.
 */
public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqPageView {

    /**
     * Last vertical offset from the app bar listener: 0 when fully expanded, negative while
     * collapsing, e.g. -120 after 120 px of the bar scrolled away. Static and never reset, so it
     * keeps its last value across instances.
     */
    public static int scrollOffset = 0;


    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnToTop;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;


    /**
     * These static getters return null before inflateLayout has run and after onDestroyView clears
     * the fields.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }


    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * Set in initPresenter and used by lazyLoad to start loading.
     */
    private IndexDdqPresenter presenter;

    /**
     * Filled by IndexDdqNewFragment$$ViewBinder.bind and nulled by its unbind, which onDestroyView
     * reaches through ButterKnife.unbind.
     */
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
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


    // 非返回键时返回 true
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * The tag goes into the arguments Bundle rather than a constructor parameter, because Android
     * keeps arguments when it recreates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getRetryButton() {
        return btnErrorReload;
    }

    @Override
    public void initPresenter() {
        // Passing this fragment as the page view lets the presenter reach the pager, indicator and
        // layouts through the getters below.
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set: isPrepared is raised in initViews, and visibility comes from
        // the base class, so whichever happens last triggers the load.
        if (isVisibleToUser && isPrepared) {
            try {
                // The viewpager null check covers calls before binding or after unbind; the
                // adapter check means that once the pager has an adapter, later visibility changes
                // skip loadData.
                if (null != viewpager) {
                    if (viewpager.getAdapter() == null) {
                        presenter.loadData();
                    }
                }
            } catch (Exception e) {
                // Any exception in the load path is logged and swallowed, leaving the page in
                // whatever state it reached.
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name used here must match the one passed to onPageEnd in onInvisible so the
        // service can pair start and end.
        StatService.onPageStart(getActivity(), "哚哚抢");
        StatAgent.onPageStart(getClass().getSimpleName() + "_哚哚抢");
        PageStatUtil.recordPage(getContext(), "哚哚抢");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end calls are skipped unless the base class's isPageStarted flag is set, so a hide
        // with no matching start reports nothing.
        if (isPageStarted) {
            StatService.onPageEnd(getActivity(), "哚哚抢");
            StatAgent.onPageEnd();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        // appBarLayout is static and set in inflateLayout, which must run before this or the
        // call throws.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                scrollOffset = i;
            }
        });
        // isPrepared must be set before this lazyLoad call; otherwise a page that was already
        // visible would not load until its next visibility change.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the view is
        // not added to it here.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, container, false);
        // These views are looked up by hand rather than bound; onDestroyView clears them.
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 解除 ButterKnife 的视图绑定
        ButterKnife.unbind(this);
        // Static fields outlive this instance; nulling them stops the destroyed view tree, and the
        // activity it references, from being held.
        relativeFloatBtn = null;
        linearFloatBtnNum = null;
        linearFloatBtnToTop = null;
        tvFloatBtnNumCurrent = null;
        tvFloatBtnNumTotal = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public RelativeLayout getTabBarLayout() {
        return relativeTabBac;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getPageFragmentManager() {
        // Returns the child manager, so fragments the presenter adds through it are nested in this
        // fragment and follow its lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getIndicatorView() {
        return recIndicator;
    }


}
