/*
 * Drives one rush-buy round's goods list through a GoodsListLoader. initList builds the loader for
 * the view's round; its request fetches the round's goods and turns each response item into a
 * NormGoodsBean. loadList hands a load type to that loader, so it must follow initList, because
 * loader is null until then. updatePosition can run before or after initList, since the position
 * is kept in a field and applied once the loader exists.
 */
package com.selrirex.shoppingguide.page.index.ddq.presenter;

import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.selrirex.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.selrirex.shoppingguide.page.index.ddq.bean.DdqNewListBean;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class DdqListPresenterImpl implements DdqListPresenter {
    private final IndexDdqNewListView view;
    private GoodsListLoader loader;
    /**
     * The position last asked for, which the counter shows once the list exists.
     */
    private int position;

    public DdqListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
    }

    @Override
    public void updatePosition(int position) {
        this.position = position;
        // Before initList there is no loader, so only the field keeps the value; initList applies
        // it at its end.
        if (loader != null) {
            loader.setPosition(position);
        }
    }

    @Override
    public void initList() {
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(),
                new GoodsListAdapter(view.getHostActivity(), new ArrayList<NormGoodsBean>(), 20014), "ddq/goods") {
            @Override
            protected Observable<List<NormGoodsBean>> request(Map<String, String> query) {
                return ApiClient.getService(ApiClient.BASE_URL).getRoundGoods(query)
                        .map(new Func1<BaseResponse<DdqNewDataBean>, List<NormGoodsBean>>() {
                            @Override
                            public List<NormGoodsBean> call(BaseResponse<DdqNewDataBean> response) {
                                // A non-zero status or missing data becomes an exception carrying
                                // the server's message. Because it is thrown inside map, the
                                // request ends on its error path instead of yielding an empty
                                // list.
                                if (response.getStatus() != 0 || response.getData() == null) {
                                    throw new IllegalStateException(response.getMsg());
                                }
                                List<NormGoodsBean> goodsList = new ArrayList<>();
                                for (DdqNewListBean item : response.getData().getList()) {
                                    goodsList.add(toGoods(item));
                                }
                                return goodsList;
                            }
                        });
            }
        }.param("round", view.getRoundBean().getRound())
                .panels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getReloadButton(), view.getEmptyBaseLayout())
                .swipeLayout(view.getSwipeLayout())
                .floatButtons(view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getToTopLayout());
        // Applies a position that updatePosition stored before the loader existed.
        loader.setPosition(position);
    }

    @Override
    public void loadList(int loadType) {
        loader.load(loadType);
    }

    /**
     * Turns the item's text fields into numbers. A price, coupon or sales count that is not a
     * valid number throws NumberFormatException, which inside map ends the request with an error.
     */
    private static NormGoodsBean toGoods(DdqNewListBean item) {
        NormGoodsBean goods = new NormGoodsBean();
        goods.setId(item.getId());
        goods.setTitle(item.getTitle());
        goods.setImage(item.getImage());
        goods.setPrice(Double.parseDouble(item.getPrice()));
        goods.setCoupon_value(Double.parseDouble(item.getCoupon_value()));
        // The pre-coupon price is rebuilt as price plus coupon value. For example, price 19.9 and
        // coupon 10 give about 29.9, subject to double rounding.
        goods.setOriginal_price(goods.getPrice() + goods.getCoupon_value());
        goods.setSell_num(Integer.parseInt(item.getSell_num()));
        return goods;
    }
}
