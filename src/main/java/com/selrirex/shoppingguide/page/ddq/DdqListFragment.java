/*
 * Shows the list for one round of a paged screen inside DdqActivity. newInstance stores the round
 * in the fragment's arguments, and inflateLayout reads it back. The presenter, built with this
 * fragment as its view, reads the round, recycler, swipe layout and status layouts through the
 * getters here, and reaches the activity's shared float buttons and app bar through the static
 * getters. The first load waits until the fragment is both visible and prepared, and
 * pull-to-refresh reloads through the same presenter.
 */
package com.selrirex.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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
import com.selrirex.shoppingguide.model.RushBuyRoundBean;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.selrirex.shoppingguide.page.index.ddq.presenter.DdqListPresenter;
import com.selrirex.shoppingguide.page.index.ddq.presenter.DdqListPresenterImpl;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.recycler.SpaceItemDecoration;

public class DdqListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView
{

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//商品列表

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;//错误信息图片
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;//错误信息文字
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;//重新加载按钮
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误信息布局

    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//加载中
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;


    private LinearLayoutManager layoutManager;
    /**
     * Starts as an empty round until inflateLayout replaces it with the one from the arguments, so
     * the getter has a value before then.
     */
    private RushBuyRoundBean rushBuyRound = new RushBuyRoundBean();
    private DdqListPresenter presenter;

    /**
     * Static, so all instances share one value: onResume sets it to 1 and onPause sets it to 0. It
     * therefore reflects whichever fragment changed state last.
     */
    public static int shownState = 0;


    /**
     * Fragments must be created here, because inflateLayout reads the round back from the
     * arguments under the same rushBuyRound key. A fragment without these arguments fails there.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean rushBuyRound)
    {
        Bundle args = new Bundle();
        args.putSerializable("rushBuyRound", rushBuyRound);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        shownState = 0;
    }

    @Override
    protected void onInvisible()
    {
        super.onInvisible();
        // This branch has no body, so hiding the page does nothing yet.
        if (isVisibleToUser && rushBuyRound.getRound_show() != null)
        {
        }
    }

    /**
     * Does its work only when the fragment is both visible and prepared. On the first pass the
     * adapter is still null, so the presenter sets up and loads the list. On later passes only the
     * first visible row is reported, replacing the 1 passed just above.
     */
    @Override
    protected void lazyLoad()
    {
        if (isVisibleToUser && isPrepared)
        {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null)
            {
                // With no activity attached, nothing is loaded and the adapter stays null, so the
                // next qualifying call tries again.
                if (activity != null)
                {
                    presenter.initList();
                    presenter.loadList(70004);
                }
            }else
            {
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews()
    {
        // The layout manager must be set before lazyLoad below, because lazyLoad's else branch
        // asks it for the first visible row.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        //列表增加分割线
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10023, 15));
        //设置数据准备好的状态为真，用于判断是否能进行数据初始化
        isPrepared = true;
        // Tries the first load now that the views exist; if the fragment is not yet visible, this
        // does nothing.
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter()
    {
        // Passes this fragment in as the list view, so the presenter can use the getters below.
        presenter = new DdqListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity()
    {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView()
    {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean()
    {
        return rushBuyRound;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout()
    {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayoutManager getLayoutManager()
    {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout()
    {
        return relativeEmptyBase;
    }

    /**
     * These return the activity's static views, which are null if its initView has not run.
     */
    @Override
    public RelativeLayout getFloatButtonLayout()
    {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout()
    {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout()
    {
        return DdqActivity.getFloatBtnToTopLayout();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Fields are bound to the view returned by the base class and stay set until onDestroyView
        // unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position)
    {

    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public CoordinatorLayout getCoordinatorLayout()
    {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getAppBarLayout()
    {
        return DdqActivity.getAppBarLayout();
    }



    @Override
    public LinearLayout getErrorReloadLayout()
    {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout()
    {
        return linearLoading;
    }

    @Override
    public Button getReloadButton()
    {
        return btnErrorReload;
    }

    @Override
    protected void onVisible()
    {
        super.onVisible();
        // Records the page only for a round whose show value is set, so the round from the
        // arguments must carry one.
        if (isVisibleToUser && rushBuyRound.getRound_show() != null) {
            PageStatUtil.recordPage(getContext(),"咚咚抢");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Replaces the empty default round. If the arguments lack the rushBuyRound entry, this
        // yields null and later calls on the round fail.
        rushBuyRound = (RushBuyRoundBean) getArguments().getSerializable("rushBuyRound");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding after super clears every bound view field, so code that runs after this must
        // not use the getters that return them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh()
    {
        // Reloads with the refresh mode constant rather than the code used for the first load.
        presenter.loadList(GoodsListLoader.LOAD_REFRESH);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        shownState = 1;
    }
}
