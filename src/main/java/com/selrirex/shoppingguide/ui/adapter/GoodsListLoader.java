package com.selrirex.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the goods of a backend route into a goods list. A first load shows the loading panel, a
 * pull-to-refresh (70001) keeps the list and stops the refresh when the answer comes; then the list
 * shows the goods, the empty view or the error panel, whose button loads again.
 */
public class GoodsListLoader {
    /**
     * Any other load type, such as the 0 the reload button uses, shows the loading panel first.
     */
    public static final int LOAD_REFRESH = 70001;
    /**
     * A page shorter than this ends paging. 20 goods keep hasMore true; 19 set it false.
     */
    public static final int PAGE_SIZE = 20;

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final GoodsListAdapter adapter;
    private final Map<String, Object> params;
    private View loadingLayout;
    private View errorLayout;
    private Button reloadButton;
    private View emptyLayout;
    private SwipeToLoadLayout swipeLayout;
    private View floatLayout;
    private TextView currentNum;
    private TextView totalNum;
    private View toTopLayout;
    private boolean paging;
    /**
     * True while a request is out, so scrolling does not start a second request for the same page.
     */
    private boolean loadingMore;
    private boolean hasMore;
    /**
     * The last page loaded successfully. It starts at 1 and advances only on success.
     */
    private int page = 1;

    public GoodsListLoader(Activity activity, RecyclerView recyclerView, GoodsListAdapter adapter, String route) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        params = ParamUtil.params(route);
        // The loader sets the adapter on the list itself.
        recyclerView.setAdapter(adapter);
    }

    public GoodsListLoader param(String key, Object value) {
        // The value goes through String.valueOf, so a null value is sent as "null".
        params.put(key, ParamUtil.encodeParam(String.valueOf(value)));
        return this;
    }

    /**
     * Every panel is optional: show skips null views, and showError skips a null button.
     */
    public GoodsListLoader panels(View loadingLayout, View errorLayout, Button reloadButton, View emptyLayout) {
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.reloadButton = reloadButton;
        this.emptyLayout = emptyLayout;
        return this;
    }

    /**
     * Optional. When given, its refresh stops as soon as any view other than the loading panel is
     * shown.
     */
    public GoodsListLoader swipeLayout(SwipeToLoadLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
        return this;
    }

    /**
     * The float buttons: their frame, the position counter (with the current and total numbers)
     * and the back-to-top button. Screens whose pages share one set take it over in setPosition.
     */
    public GoodsListLoader floatButtons(View floatLayout, View numLayout, View toTopLayout) {
        this.floatLayout = floatLayout;
        this.toTopLayout = toTopLayout;
        currentNum = (TextView) numLayout.findViewById(R.id.tv_float_btn_num_current);
        totalNum = (TextView) numLayout.findViewById(R.id.tv_float_btn_num_total);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The cast needs a LinearLayoutManager or a subclass. An empty list gives -1 + 1 =
                // 0, which hides the float buttons.
                setPosition(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1);
            }
        });
        return this;
    }

    /**
     * Shows the number of the first item shown; the float buttons show once the list is scrolled
     * past its first item, and the back-to-top button takes this list to the top.
     */
    public void setPosition(int position) {
        // Does nothing until floatButtons has been called.
        if (floatLayout == null) {
            return;
        }
        // Position 1, the top item, hides the buttons; 2 or more shows them.
        floatLayout.setVisibility(position > 1 ? View.VISIBLE : View.GONE);
        currentNum.setText(String.valueOf(position));
        // The total counts only the goods loaded so far, not every goods of the route.
        totalNum.setText(String.valueOf(adapter.getItemCount()));
        // The listener is set again on each call, so shared buttons scroll whichever list called
        // last.
        toTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Loads the first page.
     */
    public void load(int loadType) {
        if (loadType != LOAD_REFRESH) {
            show(loadingLayout);
        }
        // Every load starts again from page 1, which replaces the list.
        loadPage(1);
    }

    /**
     * Pages the list: the next page loads when the list is scrolled to its end.
     */
    public GoodsListLoader paging() {
        // Also makes loadPage add the page number to the query.
        paging = true;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                // hasMore is false until a page answers with a full PAGE_SIZE, so nothing pages
                // before the first load. loadingMore stops repeat requests while scrolling goes
                // on.
                if (hasMore && !loadingMore && last >= adapter.getItemCount() - 1) {
                    loadPage(page + 1);
                }
            }
        });
        return this;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private void loadPage(final int pageToLoad) {
        // Set before the request, so scroll events while it is out do not start another.
        loadingMore = true;
        Map<String, String> query = ParamUtil.buildParams(params, activity);
        if (paging) {
            // The page goes into this built query, not into params.
            query.put("page", ParamUtil.encodeParam(String.valueOf(pageToLoad)));
        }
        request(query)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<NormGoodsBean>>() {
                    @Override
                    public void call(List<NormGoodsBean> goods) {
                        loadingMore = false;
                        // A failed page leaves page as it was, so the next try asks for the same
                        // page again.
                        page = pageToLoad;
                        hasMore = paging && goods.size() >= PAGE_SIZE;
                        // Only page 1 replaces the list and picks between the empty view and the
                        // list. Later pages only append.
                        if (pageToLoad == 1) {
                            adapter.setGoods(goods);
                            show(goods.isEmpty() ? emptyLayout : recyclerView);
                        } else {
                            adapter.addGoods(goods);
                        }
                        // Receives only this page's goods, not the whole list.
                        onLoaded(goods);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingMore = false;
                        LogUtil.error("GoodsListLoader-load-->" + throwable);
                        // Any failure, a later page included, shows the error panel in place of
                        // the list.
                        showError();
                    }
                });
    }

    /**
     * Called with the goods a load has shown.
     */
    protected void onLoaded(List<NormGoodsBean> goods) {
    }

    /**
     * The goods of the route; an answer whose status is not good fails.
     */
    protected Observable<List<NormGoodsBean>> request(Map<String, String> query) {
        return ApiClient.getService(ApiClient.BASE_URL).getGoodsList(query)
                .map(new Func1<BaseResponse<List<NormGoodsBean>>, List<NormGoodsBean>>() {
                    @Override
                    public List<NormGoodsBean> call(BaseResponse<List<NormGoodsBean>> response) {
                        // Throwing inside map sends the error to the subscriber's error action,
                        // which shows the error panel.
                        if (response.getStatus() != 0) {
                            throw new IllegalStateException(response.getMsg());
                        }
                        // A null data list counts as an empty page, so page 1 shows the empty
                        // view.
                        return response.getData() == null ? new ArrayList<NormGoodsBean>() : response.getData();
                    }
                });
    }

    private void showError() {
        show(errorLayout);
        if (reloadButton != null) {
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    load(0);
                }
            });
        }
    }

    /**
     * Shows one of the list, its loading, empty and error views and hides the others; a refresh
     * ends with it.
     */
    private void show(View shown) {
        for (View panel : new View[]{recyclerView, loadingLayout, errorLayout, emptyLayout}) {
            if (panel != null) {
                // The chosen view is shown and every other non-null view is hidden.
                panel.setVisibility(panel == shown ? View.VISIBLE : View.GONE);
            }
        }
        // The refresh keeps spinning while the loading panel shows. A refresh load never shows
        // that panel, so the refresh stops when the answer arrives.
        if (shown != loadingLayout && swipeLayout != null) {
            swipeLayout.setRefreshing(false);
        }
    }
}
