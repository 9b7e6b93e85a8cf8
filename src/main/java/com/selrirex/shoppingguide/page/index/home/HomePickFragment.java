/*
 * Shows the home pick list as a two-column grid with pull-to-refresh and an error panel, filled by
 * a NewsArrivalPresenter through the IndexRefreshViewProvider getters. initViews reads the page
 * name, sets up the grid, marks the fragment prepared and calls lazyLoad; on the first visible
 * pass, lazyLoad asks the presenter for a refresh. A pull-to-refresh refreshes the home tab's
 * list, reloads this presenter and has the host IndexActivity refresh its home state and views.
 * refreshData, by contrast, only asks IndexHomeFragment to reload its tabs. The float-button views
 * and cut line are static views of IndexHomeFragment, and tracking starts and ends with visibility
 * only while an activity is attached.
 */
package com.selrirex.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.aindex.IndexActivity;
import com.selrirex.shoppingguide.page.index.home.presenter.ListPresenterBase;
import com.selrirex.shoppingguide.page.index.home.presenter.NewsArrivalPresenter;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.selrirex.shoppingguide.util.recycler.HomeSpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class HomePickFragment extends BaseFragment
        implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, IndexRefreshViewProvider {

    private ListPresenterBase presenter;

    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    private GridLayoutManager layoutManager;

    /**
     * Set true in lazyLoad; the shown code reads it only in debug logs.
     */
    private boolean isBuyTimerStarted = false;

    /**
     * Set true on a visible pass and false in onInvisible; the shown code reads it only in debug
     * logs.
     */
    private boolean isShowTop = false;

    private boolean isDataRequested = false;

    /**
     * Null until initViews reads the argument. It is passed to PageStatUtil as the recorded page.
     */
    private String pageName;

    public static HomePickFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        args.putString("page_name", pageName);
        HomePickFragment fragment = new HomePickFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        // Read once the views are set up, before onVisible records the page under this name; it is
        // null when the argument was never set.
        pageName = getArguments().getString("page_name");
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(
                new HomeSpaceItemDecoration(getActivity().getApplicationContext(),
                        5));
        isPrepared = true;
        // Unlike the category list, the refresh listener is attached after lazyLoad has already
        // run.
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            presenter.setPage(1);
            isBuyTimerStarted = true;
            isDataRequested = true;
            isShowTop = true;
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.refreshList();
            } else {
                // The page is set to the adapter position of the last visible item: 7 when the
                // eighth item is the last one on screen. When no item is laid out, the value is
                // RecyclerView.NO_POSITION, -1.
                presenter.setPage(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        // Made before the views are set up; lazyLoad and onRefresh need this to have run first.
        presenter = new NewsArrivalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        return IndexHomeFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getLinearFloatBtnNum() {
        return IndexHomeFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getTvFloatBtnNumCurrent() {
        return IndexHomeFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTvFloatBtnNumTotal() {
        return IndexHomeFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getLinearFloatToTop() {
        return IndexHomeFragment.getLinearFloatToTop();
    }

    @Override
    public View getViewCutLine() {
        return IndexHomeFragment.getViewCutLine();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Reloads the tabs of the home fragment rather than this list.
     */
    @Override
    public void refreshData() {
        IndexHomeFragment.reloadTodayTabs();
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onVisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isBuyTimerStarted);
        // Tracking starts only when an activity is attached, and the page end in onInvisible
        // checks for it the same way.
        if (activity != null) {
            isShowTop = true;
            StatAgent.onPageStart("首页列表_精选");
            StatService.onPageStart(activity.getApplicationContext(), "首页");
            PageStatUtil.recordPage(getContext(), pageName);
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the category list, no arguments are read while inflating; the page name is read
        // later in initViews.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The host must be an IndexActivity, because the cast fails otherwise. getActivity returns
     * null once the fragment is detached, and the two calls on indexActivity then fail.
     */
    @Override
    public void onRefresh() {
        IndexHomeFragment.refreshTodayList();
        presenter.refreshList();
        // The steps run in this order: the home list refresh, then this presenter's reload, then
        // the host's state and view refresh.
        IndexActivity indexActivity = (IndexActivity) getActivity();
        indexActivity.refreshHomeState();
        indexActivity.refreshHomeViews();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onResume-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isBuyTimerStarted);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexTodayNewsArrivalFragment_onPause-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isBuyTimerStarted);
    }

    @Override
    protected void onInvisible() {
        LogUtil.debug("IndexTodayNewsArrivalFragment_onInvisible-isShowTop-isOtherBuyTimerStart-->" + isShowTop + "_" + isBuyTimerStarted);
        super.onInvisible();
        // Cleared on every invisible pass, even when no page end is sent.
        isShowTop = false;
        // Both checks must pass, because the page start in onVisible also needs an attached
        // activity.
        if (isPageStarted && activity != null) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), "首页");
        }
    }

}
