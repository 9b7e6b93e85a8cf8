/*
 * Shows one category's discounted goods in a vertical list with pull-to-refresh, and leaves
 * loading, error and empty states to a presenter that reads views and values back through the
 * DiscountListView getters. It is created through newInstance, which stores the category id and
 * banner as arguments that inflateLayout reads; views are bound in onCreateView and unbound in
 * onDestroyView. Loading is lazy: the first load happens only once the view is prepared and
 * visible to the user, and visibility changes are passed on to the presenter. The float buttons
 * are borrowed from DiscountActivity's static fields.
 */
package com.selrirex.shoppingguide.page.discount;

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
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.discount.presenter.DiscountListPresenter;
import com.selrirex.shoppingguide.page.discount.presenter.DiscountListPresenterImpl;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.selrirex.shoppingguide.util.recycler.SpaceItemDecoration;

public class DiscountListFragment extends BaseFragment
        implements DiscountListView, OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;   // 商品列表

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;   // 刷新控件

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;   // 加载错误图片

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;   // 加载错误文字

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;      // 加载错误重新加载

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload; // 加载错误布局

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading; // 加载中

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Shared by all list fragments: set to 1 in onPause() and back to 0 in onResume().
     */
    public static int pendingRefresh = 0; // 等待刷新状态

    private DiscountListPresenter presenter;

    /**
     * Stays -1 until inflateLayout replaces it with the argument.
     */
    private int cid = -1;   // 分类id
    private String banner = "";
    private LinearLayoutManager layoutManager;

    public static DiscountListFragment newInstance(int cid,String banner) {
        Bundle args = new Bundle();
        // The id is boxed to an Integer, so getInt in inflateLayout can read it back.
        args.putSerializable("cid", cid);
        args.putSerializable("cBanner", banner);
        DiscountListFragment fragment = new DiscountListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_discount_list, container, false);
        // getArguments is null for a fragment not made by newInstance, so these reads need that
        // factory; getInt gives 0 if "cid" is absent.
        cid = getArguments().getInt("cid");
        banner = getArguments().getString("cBanner");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The @Bind fields stay null until this call fills them from the returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(getActivity().getApplicationContext(),
                10015, 5);
        recyclerGoodsList.addItemDecoration(spaceItemDecoration);
        // isPrepared is set before lazyLoad, so a fragment that is already visible loads now
        // instead of waiting for the next visibility change.
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {
        LogUtil.debug("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisibleToUser);
        // Example: on the first call no adapter exists yet, so the position stays 1 and the
        // presenter is initialised and asked to load with code 70004; on a later call, with the
        // list scrolled so item 12 is first visible, position 1 is set and then overwritten with
        // 12.
        if (isVisibleToUser && isPrepared) {

            presenter.setPosition(1);

            if (recyclerGoodsList != null) {
                if (recyclerGoodsList.getAdapter() == null) {

                    // The first load also needs a host activity; without one nothing is loaded and
                    // the adapter stays null, so a later call tries again.
                    if (activity != null) {
                        presenter.init();
                        presenter.loadData(70004);
                    }

                } else {
                    presenter.setPosition(layoutManager.findFirstVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh keeps the list shown, unlike the 70004 used for the first load.
        presenter.loadData(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // With several of these fragments alive, the flag reflects only whichever one last paused
        // or resumed.
        pendingRefresh = 0;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        pendingRefresh = 1;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Both visibility callbacks do nothing before initViews has run, since isPrepared is false
        // until then.
        if (isPrepared && presenter != null) {
            presenter.onVisibilityChanged(false);
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isPrepared) {
            // Recorded on every change to visible, not only on the first load.
            com.selrirex.shoppingguide.util.PageStatUtil.recordPage(getContext(), "折上折"); // 页面统计记录
            LogUtil.debug("DiscountListFragment_onVisible---->" +cid);
            if (presenter != null) {
                presenter.onVisibilityChanged(true);
            }
        }
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getBanner() {
        return banner;
    }

    @Override
    public int getCid() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // These three getters return the activity's static views, which are null before any
        // DiscountActivity has run onCreate or after it is destroyed, and which belong to the most
        // recently created one when several exist.
        return DiscountActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DiscountActivity.getFloatNumLayout();
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return DiscountActivity.getFloatToTopLayout();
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
    public Activity getHostActivity() {
        // activity comes from BaseFragment; lazyLoad skips the first load while it is null.
        return activity;
    }

}
