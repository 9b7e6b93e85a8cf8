/*
 * Builds a paging GoodsListLoader for one category. It sends the category key and the order bar's
 * current order as parameters, and reloads with the new order whenever the order bar changes.
 * initList must run before loadList or any order change, because both use loader. setPage does
 * nothing until then.
 */
package com.selrirex.shoppingguide.page.index.home.presenter;

import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.page.index.home.IndexListViewProvider;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.widget.GoodsListOrderByView;

import java.util.ArrayList;

/**
 * A category's goods in a two-column grid, in the order the order bar picks, a page at a time.
 */
public class CategoryListPresenter implements ListPresenter {
    private final IndexListViewProvider provider;
    private GoodsListLoader loader;

    public CategoryListPresenter(IndexListViewProvider provider) {
        this.provider = provider;
    }

    @Override
    public void setPage(int page) {
        // Before initList there is no loader, and the page number is dropped, not stored.
        if (loader != null) {
            loader.setPage(page);
        }
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(provider.getHostActivity(), provider.getRecyclerView(),
                new GoodsListAdapter(provider.getHostActivity(), new ArrayList<NormGoodsBean>(), 20001), "home/goods")
                .param("cid", provider.getListKey())
                .param("sort", provider.getGoodsOrderByView().getOrder())
                .panels(provider.getLinearLoading(), provider.getLinearErrorReload(), provider.getBtnReload(), null)
                .swipeLayout(provider.getSwipeToLoadLayout())
                .floatButtons(provider.getRelativeFloatBtn(), provider.getLinearFloatBtnNum(), provider.getLinearFloatToTop())
                .paging();
    }

    @Override
    public void initListeners() {
        provider.getGoodsOrderByView().setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(String order) {
                // Replaces only the sort parameter on the existing loader, keeping the category
                // and paging from initList, then loads with type 70002.
                loader.param("sort", order).load(70002);
            }
        });
    }

    @Override
    public void loadList(int loadType) {
        loader.load(loadType);
    }
}
