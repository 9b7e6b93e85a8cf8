/*
 * Shows one category's goods in a pull-to-refresh recycler and hands loading to a
 * PinListPresenterImpl, which reaches the views through this class's PinListView getters.
 * newInstance packs the category id and banner name into arguments, and inflateLayout unpacks
 * them. onCreateView binds the view fields, and initViews sets up the layout manager, marks the
 * fragment prepared and calls lazyLoad. lazyLoad acts only once the fragment is both visible and
 * prepared: it either starts the first load or reports the scroll position. Visibility changes and
 * refresh pulls are forwarded to the presenter.
 */
package com.selrirex.shoppingguide.page.pin;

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
import com.selrirex.shoppingguide.page.pin.presenter.PinListPresenter;
import com.selrirex.shoppingguide.page.pin.presenter.PinListPresenterImpl;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.selrirex.shoppingguide.util.recycler.SpaceItemDecoration;

public class PinListFragment extends BaseFragment implements
        OnRefreshListener,
        OnItemClickListener,
        PinListView {

    /**
     * Shared by every instance: onPause sets it to 1 and onResume puts it back to
     * 0.
     */
    public static int sVisibleState = 0;
    /**
     * Created in initPresenter. lazyLoad and onRefresh call it without a null check, while the two
     * visibility callbacks check it first.
     */
    private PinListPresenter presenter;
    /**
     * Stays -1 until inflateLayout reads the "cid" argument.
     */
    private int categoryId = -1;
    /**
     * Replaced by the "cBanner" argument in inflateLayout, which sets it to null if null was
     * passed to newInstance.
     */
    private String bannerName = "";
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
    private LinearLayoutManager layoutManager;

    /**
     * Stores cid as a Serializable Integer; inflateLayout reads it back with getInt, which
     * still works because the stored object is an Integer.
     */
    public static PinListFragment newInstance(int cid, String cBanner) {
        Bundle args = new Bundle();
        args.putSerializable("cid", cid);
        args.putSerializable("cBanner", cBanner);
        PinListFragment fragment = new PinListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        sVisibleState = 0;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Forwards only when isVisibleToUser is set and a presenter exists, so no call is made
        // while the presenter is still null.
        if (isVisibleToUser && presenter != null) {
            presenter.setVisibleToUser(false);
        }
    }

    @Override
    protected void lazyLoad() {
        // Needs both flags, because visibility and view readiness can happen in either order;
        // initViews sets isPrepared and then calls this method again.
        if (isVisibleToUser && isPrepared) {
            // Reports position 1 first. When an adapter already exists, the next branch overwrites
            // that with the first visible row; for a list scrolled to row 5 the presenter receives
            // 1, then 5.
            presenter.updateListPosition(1);
            if (null != recyclerGoodsList) {

                // An adapter means the list was already filled, so only the position is reported.
                // Without one, data is prepared and goods are loaded, but only while activity is
                // non-null.
                if (recyclerGoodsList.getAdapter() != null) {
                    presenter.updateListPosition(layoutManager.findFirstVisibleItemPosition());
                } else if (activity != null) {
                    presenter.prepareData();
                    //加载数据
                    presenter.loadGoodsList(70004);
                }
            }

        }

    }

    @Override
    protected void initViews() {
        // layoutManager must be assigned here before lazyLoad runs, because that method
        // reads it when an adapter exists.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getContext().getApplicationContext(), 10015, 0));
        // isPrepared must be true before this lazyLoad call, or the call would return without
        // loading even when the fragment is already visible.
        isPrepared = true;
        lazyLoad();
        // The listener goes on only after the first lazyLoad; each pull after that reaches
        // onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the PinListView from which the presenter reads its views.
        presenter = new PinListPresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @Bind fields; onDestroyView sets them back to null, so they are only valid
        // between these two calls.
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
    public RelativeLayout getTopBar() {
        // All three bars come from static PinActivity accessors rather than from this fragment's
        // own layout.
        return PinActivity.getTopBarLayout();
    }

    @Override
    public LinearLayout getBottomBar() {
        return PinActivity.getBottomBarLayout();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            // Logs the category id, then marks the presenter visible when one exists; if there is
            // no presenter, only the log runs.
            LogUtil.debug("DiscountListFragment_onVisible---->" + categoryId);
            if (presenter != null) {
                presenter.setVisibleToUser(true);
            }
        }
    }


    @Override
    public void onCreate(Bundle in) {
        super.onCreate(in);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return this.mSwipeToLoadLayout;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_pin_list, container, false);
        // Reads the arguments set by newInstance, so getArguments must not be null. An absent
        // "cid" gives 0 from getInt rather than the -1 default.
        categoryId = getArguments().getInt("cid");
        bannerName = getArguments().getString("cBanner");
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return this.recyclerGoodsList;
    }

    @Override
    public String getBannerName() {
        return this.bannerName;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view getters such as getRecyclerView and getReloadButton return
        // null until onCreateView binds again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // Each pull asks the presenter for a refresh load rather than the first-load code used in
        // lazyLoad.
        presenter.loadGoodsList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public int getCategoryId() {
        return categoryId;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        // Null until initViews runs.
        return layoutManager;
    }

    @Override
    public LinearLayout getTabBar() {
        return PinActivity.getTabBarLayout();
    }

    @Override
    public Button getReloadButton() {
        return this.btnErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return this.linearLoading;
    }

    @Override
    public void onPause() {
        super.onPause();
        sVisibleState = 1;
    }

}
