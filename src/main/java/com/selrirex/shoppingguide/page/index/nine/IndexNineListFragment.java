/*
 * Shows one category's goods on the 9.9 tab as a vertical list and loads them lazily. newInstance
 * stores the category id, initViews marks the page prepared and tries lazyLoad, and lazyLoad
 * builds a GoodsListLoader at most once. That loader is wired to this page's panels and to float
 * buttons shared by the whole tab. onVisible passes the current scroll position to the loader.
 */
package com.selrirex.shoppingguide.page.index.nine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;

/**
 * A page of the 9.9 tab: a category's goods at 9.9 or under. The tab's own pull refreshes it.
 */
public class IndexNineListFragment extends BaseFragment {
    private RecyclerView recyclerGoodsList;
    private GoodsListLoader loader;

    public static IndexNineListFragment newInstance(int cid) {
        Bundle args = new Bundle();
        // The id travels in the fragment arguments, which Android keeps when it recreates the
        // fragment.
        args.putInt("cid", cid);
        IndexNineListFragment fragment = new IndexNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_list, container, false);
    }

    @Override
    protected void initViews() {
        recyclerGoodsList = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        recyclerGoodsList.setLayoutManager(new LinearLayoutManager(activity));
        ((SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout)).setRefreshEnabled(false);
        // lazyLoad is also called here because the page may already be visible by the time its
        // views are ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // The loader == null check means goods load only on the first showing after the views
        // exist; later showings reuse the same loader without reloading.
        if (isVisibleToUser && isPrepared && loader == null) {
            // The float-button views come from IndexNineNewFragment's static getters, so every
            // page of the tab drives the same buttons.
            loader = new GoodsListLoader(activity, recyclerGoodsList,
                    new GoodsListAdapter(activity, new ArrayList<NormGoodsBean>(), 20017), "nine/goods")
                    .param("cid", getArguments().getInt("cid"))
                    .panels(rootView.findViewById(R.id.linear_loading), rootView.findViewById(R.id.linear_error_reload),
                            (Button) rootView.findViewById(R.id.btn_error_reload), rootView.findViewById(R.id.relative_empty_base))
                    .floatButtons(IndexNineNewFragment.getFloatBtn(), IndexNineNewFragment.getFloatBtnNum(),
                            IndexNineNewFragment.getFloatBtnToTop());
            loader.load(70004);
        }
    }

    @Override
    protected void onVisible() {
        if (loader != null) {
            // The position passed is one-based: with the top item at index 0, the loader gets 1.
            loader.setPosition(((LinearLayoutManager) recyclerGoodsList.getLayoutManager()).findFirstVisibleItemPosition() + 1);
        }
    }
}
