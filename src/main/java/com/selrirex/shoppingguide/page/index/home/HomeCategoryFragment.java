/*
 * Shows one category's goods as a two-column grid with pull-to-refresh, a sort bar, an error panel
 * with a reload button, and a loading panel. newInstance stores the category id and name as
 * strings, and inflateLayout reads them back while inflating the layout. initViews sets up the
 * grid and then runs lazyLoad, which only starts the CategoryListPresenter's first load once the
 * fragment is both visible and prepared. The presenter reaches this fragment's views through the
 * IndexListViewProvider getters, while the float-button views and cut line come from static
 * getters on IndexHomeFragment. onVisible and onInvisible start and end page tracking under the
 * category name.
 */
package com.selrirex.shoppingguide.page.index.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.baidu.mobstat.StatService;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.home.presenter.CategoryListPresenter;
import com.selrirex.shoppingguide.page.index.home.presenter.ListPresenter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.GoodsListOrderByView;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.selrirex.shoppingguide.util.recycler.SpaceItemDecoration;
import com.xckj.stat.sdk.agent.StatAgent;

public class HomeCategoryFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, IndexListViewProvider {

    private ListPresenter presenter;

    /**
     * Stays empty when the argument is missing or empty; it is used as the page name in the
     * tracking calls.
     */
    private String categoryName = "";

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;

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

    private GridLayoutManager layoutManager;
    /**
     * Returned by getListKey; it keeps this empty default when no id argument was stored.
     */
    private String categoryId = "";

    /**
     * Both values are stored as strings: an id of 12 becomes "12". Appending "" turns a null name
     * into the text "null", which passes the emptiness check in inflateLayout and is kept.
     */
    public static HomeCategoryFragment newInstance(String categoryName, int categoryId) {
        Bundle args = new Bundle();
        args.putString("category_id", categoryId + "");
        args.putString("category_name", categoryName + "");
        HomeCategoryFragment fragment = new HomeCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two goods per row.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(
                new SpaceItemDecoration(getActivity().getApplicationContext(),
                        10005,
                        5));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Set just before lazyLoad, whose guard needs this flag to be true.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            // The page counter goes back to 1 on every pass, and the else branch then sets it to
            // the pages the list holds.
            presenter.setPage(1);
            // A null adapter means the presenter has not built this list yet. In that case the
            // list, its listeners and the first load are set up in that order. On a later visible
            // pass, only the page counter is recomputed and no request is sent.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initList();
                presenter.initListeners();
                presenter.loadList(70002);
            } else {
                // On a list that is already built, the page is the last one it holds: 40 goods
                // set page 2, so the next load asks for page 3.
                presenter.setPage((recyclerGoodsList.getAdapter().getItemCount() + GoodsListLoader.PAGE_SIZE - 1)
                        / GoodsListLoader.PAGE_SIZE);
            }
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initPresenter() {
        // Made before the views are set up; lazyLoad and onRefresh both use this field, so they
        // need this call to have run first.
        presenter = new CategoryListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * The presenter gets the category id string here, or an empty string when no id argument was
     * stored.
     */
    @Override
    public String getListKey() {
        return categoryId;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getGridLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeFloatBtn() {
        // The float button and divider views come from the home tab, not from this fragment's own
        // layout.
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

    /**
     * The error panel, loading panel, sort bar and reload button are this fragment's own views,
     * and they are null until onCreateView has bound them.
     */
    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getGoodsOrderByView() {
        return orderView;
    }

    @Override
    public Button getBtnReload() {
        return btnErrorReload;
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
    protected void onVisible() {
        super.onVisible();
        // The agent records the name with a fixed prefix, while the other two calls use the bare
        // category name.
        StatAgent.onPageStart("首页列表_" + categoryName);
        StatService.onPageStart(activity.getApplicationContext(), categoryName);
        PageStatUtil.recordPage(getContext(), categoryName);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * getArguments is dereferenced without a check, so the fragment must be made through
     * newInstance. An empty or missing id or name keeps its empty-string default.
     */
    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        String value_categoryID = getArguments().getString("category_id");
        if (!TextUtils.isEmpty(value_categoryID)) {
            categoryId = value_categoryID;
        }
        String value_categoryName = getArguments().getString("category_name");
        if (!TextUtils.isEmpty(value_categoryName)) {
            categoryName = value_categoryName;
        }
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryID-->" + categoryId);
        LogUtil.debug("IndexTodayCategoryFragment_initRootView--categoryName-->" + categoryName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads with a different code from the first load in lazyLoad.
        presenter.loadList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The page end is sent only when the base class flags the page as started, so an invisible
        // pass without a start sends nothing.
        if (isPageStarted) {
            StatAgent.onPageEnd();
            StatService.onPageEnd(activity.getApplicationContext(), categoryName);
        }
    }

}
