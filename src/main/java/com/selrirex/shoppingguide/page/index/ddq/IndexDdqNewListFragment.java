/*
 * Shows one rush-buy round's goods list in a pull-to-refresh recycler and hands the loading work
 * to a presenter. Because the fragment implements IndexDdqNewListView, the presenter reaches its
 * bound views, the round read from the arguments, and the parent's float buttons, coordinator and
 * app bar through getters. The lifecycle order matters. inflateLayout sets rootView and the round,
 * onCreateView binds the views, and initViews configures the list and then calls lazyLoad.
 * lazyLoad either starts the first load or, once an adapter exists, updates the position. A pull
 * reloads the list through onRefresh, while a touch listener decides whether pulling may refresh
 * at all.
 */
package com.selrirex.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.selrirex.shoppingguide.model.RushBuyRoundBean;
import com.selrirex.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.selrirex.shoppingguide.page.index.ddq.presenter.DdqListPresenterImpl;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.selrirex.shoppingguide.util.recycler.SpaceItemDecoration;

public class IndexDdqNewListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexDdqNewListView {

    /**
     * These fields are filled by the generated ViewBinder in onCreateView and nulled in
     * onDestroyView, so they are usable only between those two calls.
     */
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
     * Starts as an empty bean so reads before inflateLayout do not hit null; it is then
     * replaced by the "rushBuyRound" argument.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    /**
     * Created in initPresenter. Both lazyLoad and onRefresh dereference it, so it must exist
     * before either of them runs.
     */
    private DdqListPresenter presenter;   //Presenter
    /**
     * Built in initViews. The refresh branch of lazyLoad reads the first visible position from it.
     */
    private LinearLayoutManager layoutManager;

    /**
     * These hold the last raw screen coordinates the touch listener saw. Each move event measures
     * against them and then overwrites them.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;

    /**
     * Static, so it is shared by every instance: onPause() sets it to 1 and onResume() sets it back to 0.
     */
    public static int sPagePaused = 0;

    /**
     * The round goes in the arguments Bundle under "rushBuyRound", the key inflateLayout
     * reads it back from.
     */
    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean rushBuyRound) {
        IndexDdqNewListFragment rushBuyRoundListFragment = new IndexDdqNewListFragment();
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        rushBuyRoundListFragment.setArguments(args);
        return rushBuyRoundListFragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        sPagePaused = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser && roundBean.getRound_show() != null) {
        }
    }

    @Override
    protected void lazyLoad() {
        // Both flags must hold. A call made before initViews, or while the fragment is hidden,
        // does nothing.
        if (isVisibleToUser && isPrepared) {
            // The position is reset to 1 first. The adapter branch then overwrites it with the
            // first visible item.
            presenter.updatePosition(1);
            //  当前无Adapter
            if (recyclerGoodsList.getAdapter() == null) {
                if (activity != null) {
                    presenter.initList();
                    presenter.loadList(70004);
                }
            } else { // 已有Adapter,进行刷新
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
                // is visible, and that value is passed on unchanged.
                int currentPage = layoutManager.findFirstVisibleItemPosition();
                presenter.updatePosition(currentPage);
            }
        }
    }

    @Override
    protected void initViews() {
        // 是否设置固定大小
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity,
                LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The layout manager must be set before lazyLoad runs, because the refresh branch of
        // lazyLoad reads it.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));
        // Set just before lazyLoad so that this direct call passes its isPrepared check.
        isPrepared = true;
        lazyLoad();
        // SwipeLayout监听
        mSwipeToLoadLayout.setOnRefreshListener(this);

        // The listener returns false, so the swipe layout still handles every event itself. The
        // listener only toggles whether a refresh may start.
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // A gesture's first move measures from where it went down.
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A positive offsetY means the finger moved down since the last event. For
                        // example, y going from 500 to 512 gives 12. Upward moves and zero offsets
                        // leave the refresh flag as it was.
                        int offsetY = eventY - lastTouchY;
                        lastTouchX = eventX;
                        lastTouchY = eventY;
                        if (offsetY > 0) {
                            // While the parent's scrollOffset is negative, a downward drag expands
                            // the parent app bar with animation and disables refresh, so the pull
                            // opens the header instead of refreshing. At zero or above, refresh is
                            // enabled again.
                            if (IndexDdqNewFragment.scrollOffset < 0) {
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);

                            } else {
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.debug("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its IndexDdqNewListView.
        presenter = new DdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        // activity is an inherited field. lazyLoad checks it for null before the first load.
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        // Along with the other view getters below, this returns the bound field directly, which is
        // null after onDestroyView.
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        // Before inflateLayout this is the empty default bean; afterwards it is the round from the
        // arguments.
        return roundBean;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatButtonLayout() {
        // The float button, coordinator and app bar getters come from static
        // accessors on IndexDdqNewFragment, so the parent fragment has to be set up first.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after super.onCreateView, because the root view is inflated in
        // inflateLayout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int index) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout() {
        // Like the float button getters, this reads static accessors on IndexDdqNewFragment that
        // every list fragment shares.
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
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
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Page statistics are recorded only while the fragment is visible to the user and the
        // round has a round_show value.
        if (isVisibleToUser && roundBean.getRound_show() != null) {
            PageStatUtil.recordPage(getContext(), "咚咚抢");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated layout comes back unattached to the container.
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // This expects arguments created by newInstance. The deserialized round replaces the
        // default bean.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, so code that runs later must not assume the views
        // still exist.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull uses the loader's refresh mode, not the code that lazyLoad passes for the first
        // load.
        presenter.loadList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onPause() {
        super.onPause();
        sPagePaused = 1;
    }
}
