/*
 * Builds one category's goods list and keeps the host's bars in step with it. prepareData creates
 * the adapter and the loader keyed by the category id and hooks the scroll listener; loadGoodsList
 * and updateListPosition then pass through to that loader, so prepareData must come first. The
 * shared tab and bottom bars are toggled both by scrolling and by setVisibleToUser, and every
 * toggle also forces the top bar visible.
 */
package com.selrirex.shoppingguide.page.pin.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.page.pin.PinListView;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.util.format.NumberFormatUtil;

import java.util.ArrayList;

public class PinListPresenterImpl implements PinListPresenter {
    private final PinListView view;
    /**
     * Set only by prepareData; updateListPosition checks it for null, loadGoodsList does not.
     */
    private GoodsListLoader loader;

    public PinListPresenterImpl(PinListView view) {
        this.view = view;
    }

    /**
     * The list with each goods' group price and size; the host's tab and bottom bars give way
     * while the list is scrolled down and come back when it is scrolled up.
     */
    @Override
    public void prepareData() {
        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity(), new ArrayList<NormGoodsBean>(), 20016) {
            @Override
            protected String getLabel(NormGoodsBean goods, int position) {
                // The label is the pin_label string filled with the group size and the group price
                // as formatted by NumberFormatUtil.
                return view.getHostActivity().getString(R.string.pin_label, goods.getGroup_num(),
                        NumberFormatUtil.format(goods.getGroup_price()));
            }
        };
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), adapter, "pin/goods")
                .param("cid", view.getCategoryId())
                .panels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getReloadButton(), null)
                .swipeLayout(view.getSwipeLayout());
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A dy of 0 or less (still or moving up) shows the bars and any positive dy hides
                // them; e.g. dy = 12 hides, dy = -3 shows.
                showBars(dy <= 0);
            }
        });
    }

    @Override
    public void loadGoodsList(int loadType) {
        loader.load(loadType);
    }

    @Override
    public void updateListPosition(int position) {
        if (loader != null) {
            loader.setPosition(position);
        }
    }

    /**
     * The page shown brings the bars back and puts its banner in the bottom bar.
     */
    @Override
    public void setVisibleToUser(boolean visibleToUser) {
        // Becoming hidden changes nothing, so the bars stay as the page now shown leaves them.
        if (visibleToUser) {
            ((TextView) view.getBottomBar().findViewById(R.id.tv_pin_banner)).setText(view.getBannerName());
            showBars(true);
        }
    }

    private void showBars(boolean show) {
        view.getTopBar().setVisibility(View.VISIBLE);
        view.getTabBar().setVisibility(show ? View.VISIBLE : View.GONE);
        view.getBottomBar().setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
