/*
 * Shows one category's goods list in a vertical recycler inside a swipe layout, and hands loading
 * to a presenter that reads what it needs back through the SnapUpListView getters. The category id
 * arrives in the arguments bundle and is read when the layout is inflated. Views are bound right
 * after that, and initViews sets up the list and triggers the first lazy load. lazyLoad runs the
 * presenter's init and first load once the view is prepared and the page is visible; later visits
 * only update the tracked position. The floating counter and button views are not owned here but
 * fetched from SnapUpNewActivity's static accessors.
 */
package com.selrirex.shoppingguide.page.rank;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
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

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.selrirex.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.selrirex.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 榜单列表Fragment
 */

public class SnapUpListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, SnapUpListView {
    /**
     * Static and shared by every instance: 1 is written in onPause() and 0 in onResume(), so it reflects
     * whichever fragment ran last.
     */
    public static int pagePaused = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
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
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;
    /**
     * Created in initPresenter with this fragment as its view; lazyLoad and onRefresh call it
     * without a null check.
     */
    private SnapUpListPresenter listPresenter;
    private LinearLayoutManager layoutManager;
    private int categoryId = -1;

    /**
     * The category id is stored under "cid"; inflateLayout reads it back with getInt, so the key
     * must match in both places.
     */
    public static SnapUpListFragment newInstance(int categoryId) {
        Bundle args = new Bundle();
        args.putSerializable("cid", categoryId);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
        pagePaused = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {

        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // In this class only initViews sets isPrepared, so a call that arrives before the views
        // are set up does nothing.
        if (isVisibleToUser && isPrepared) {
            // Resets the presenter's position to 1 first. On a later visit it is overwritten at
            // once: with first visible item 12, the presenter receives 1 and then 12.
            listPresenter.updatePosition(1);
            // A missing adapter is what marks a first visit, so init and loadData repeat on each
            // visible visit until an adapter is set on the recycler.
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    // 首次加载：先初始化再请求数据
                    listPresenter.init();
                    // Passes the fixed value 70004, whereas onRefresh passes
                    // GoodsListLoader.LOAD_REFRESH.
                    listPresenter.loadData(70004);
                }
            } else {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing
                // is laid out, and that value is passed on unchanged.
                listPresenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        // Must be set before the lazyLoad call below, or its guard would skip the first load even
        // when the page is already visible.
        isPrepared = true;
        lazyLoad();
        // The refresh listener is attached after the first load, and pull-to-refresh is switched
        // off right away, so the swipe gesture does not reach onRefresh while refresh stays
        // disabled.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
    }

    @Override
    public void initPresenter() {
        listPresenter = new SnapUpListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super.onCreateView, which is expected to inflate rootView through
        // inflateLayout; the bound views exist only after this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // Delegates to SnapUpNewActivity's static field, so this returns null before that
        // activity's onCreate and after its onDestroy; the same holds for the other float getters
        // below.
        return SnapUpNewActivity.getFloatButtonLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return SnapUpNewActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumView() {
        return SnapUpNewActivity.getTotalNumText();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page statistics are recorded only while the fragment is visible to the user, and the
        // category id is logged alongside.
        if (isVisibleToUser) {
            PageStatUtil.recordPage(getContext(), "榜单");
            LogUtil.debug("SnapUpListFragment_onVisible---->" + categoryId);

        }
    }

    @Override
    public void onCreate(Bundle outState) {
        super.onCreate(outState);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
        // getArguments() is null for a fragment created without arguments, so this line expects
        // the fragment to have been built through newInstance or given a bundle with "cid".
        categoryId = getArguments().getInt("cid");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super nulls every bound field, so getRecyclerView, getSwipeLayout and
        // the status layout getters return null once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Reloads in refresh mode; like lazyLoad, it assumes initPresenter has already run.
        listPresenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return SnapUpNewActivity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return SnapUpNewActivity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onPause() {
        super.onPause();
        pagePaused = 1;
    }

}
