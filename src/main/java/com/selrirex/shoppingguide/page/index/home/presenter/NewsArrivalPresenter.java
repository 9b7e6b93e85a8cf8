/*
 * Fetches the home-pick modules and the coupon-savings total together, builds one grid adapter
 * from both, and installs it on the recycler view the provider hands out. The provider's swipe
 * layout, grid layout manager and recycler view are shared with whoever else uses that provider,
 * and each successful refresh reconfigures all three. Any failure, including a bad module status,
 * goes through one error path. That path shows the reload panel, and its button starts refreshList
 * again from the top.
 */
package com.selrirex.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.index.home.IndexRefreshViewProvider;
import com.selrirex.shoppingguide.page.index.home.adapter.RecHomePickModulesAdapter;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.selrirex.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * The modules of the home picks, each a whole row of the grid; the recommend title shows the money
 * the coupons have saved so far.
 */
public class NewsArrivalPresenter implements ListPresenterBase {
    /**
     * The activity is read from the provider once, in the constructor, and is then reused for
     * request parameters and for the adapter.
     */
    private final IndexRefreshViewProvider provider;
    private final Activity activity;

    public NewsArrivalPresenter(IndexRefreshViewProvider provider) {
        this.provider = provider;
        this.activity = provider.getHostActivity();
    }

    /**
     * The picks are one page of modules.
     */
    @Override
    public void setPage(int page) {
    }

    @Override
    public void refreshList() {
        // The error panel is found through the swipe layout's parent, so that layout must already
        // sit in a parent holding linear_error_reload. Capturing it here as final lets both
        // callbacks toggle the same view.
        final View error = ((View) provider.getSwipeLayout().getParent()).findViewById(R.id.linear_error_reload);
        // zip emits only once both requests have answered. If either one fails, no adapter is
        // built and only the error action below runs.
        Observable.zip(
                ApiClient.getService(ApiClient.BASE_URL).getModules(ParamUtil.buildParams(ParamUtil.params("home/modules"), activity)),
                ApiClient.getService(ApiClient.BASE_URL).getCouponTimes(ParamUtil.buildParams(ParamUtil.params("home/coupon-times"), activity)),
                new Func2<BaseResponse<List<HomePageModulesListBean>>, ResponseGetCouponTimes, RecHomePickModulesAdapter>() {
                    @Override
                    public RecHomePickModulesAdapter call(BaseResponse<List<HomePageModulesListBean>> modules,
                                                          ResponseGetCouponTimes couponTimes) {
                        // A non-zero status or missing data is thrown as an exception inside the
                        // zip function. Rx delivers it to the error action, so the reload panel
                        // shows just as it would for a network failure.
                        if (modules.getStatus() != 0 || modules.getData() == null) {
                            throw new IllegalStateException(modules.getMsg());
                        }
                        // The saving total is the sum of coupon_num over all total_saving entries;
                        // for example, entries of 3 and 5 give "8". Missing data or a missing list
                        // leaves it at 0, so the coupon request never fails the refresh by itself.
                        long saved = 0;
                        if (couponTimes.getData() != null && couponTimes.getData().getTotal_saving() != null) {
                            for (ResponseGetCouponTimes.DataBean.TotalSavingBean saving : couponTimes.getData().getTotal_saving()) {
                                saved += saving.getCoupon_num();
                            }
                        }
                        return new RecHomePickModulesAdapter(activity, modules.getData(), String.valueOf(saved));
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecHomePickModulesAdapter>() {
                    @Override
                    public void call(RecHomePickModulesAdapter adapter) {
                        // The spinner is stopped on both paths, so a pull never stays spinning
                        // after a response or an error.
                        provider.getSwipeLayout().setRefreshing(false);
                        error.setVisibility(View.GONE);
                        // This replaces whatever span lookup the shared grid manager had before,
                        // so every position now takes two spans.
                        provider.getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                            @Override
                            public int getSpanSize(int position) {
                                return 2;
                            }
                        });
                        // Each refresh sets a new adapter, which replaces the previous one with
                        // its data.
                        provider.getRecyclerView().setAdapter(adapter);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("NewsArrivalPresenter-refreshList-->" + throwable);
                        provider.getSwipeLayout().setRefreshing(false);
                        error.setVisibility(View.VISIBLE);
                        // The listener is set again on each failure, so one tap always starts
                        // exactly one new refreshList, with a fresh panel lookup and a fresh zip.
                        error.findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refreshList();
                            }
                        });
                    }
                });
    }

}
