/*
 * Loads one goods for the detail page, fills the page, then loads the goods' detail pictures; it
 * also adds the goods to the user's favourites. loadDetail shows the loading panel and asks
 * goods/detail for the id the view gives. A good answer goes to showGoods, which fills the texts
 * and main picture, records the goods in the browsing footprint and only then starts
 * goods/detail-pic. A bad answer or a failure goes to showError, whose reload button runs
 * loadDetail again. Every request is built by ParamUtil, runs on the io scheduler and is handled
 * on the main thread, where the views are touched.
 */
package com.selrirex.shoppingguide.page.detail.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.google.gson.Gson;
import com.selrirex.shoppingguide.data.db.BrowseGoodsDb;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.model.request.RequestDetailPic;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.detail.GoodsDetailView;
import com.selrirex.shoppingguide.page.personal.login.UserLoginActivity;
import com.selrirex.shoppingguide.util.common.LoginChecker;
import com.selrirex.shoppingguide.util.format.NumberFormatUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GoodsDetailPresenterImpl implements GoodsDetailPresenter {
    private final GoodsDetailView view;
    /**
     * Taken once at construction; used as the context for request parameters, strings, inflation,
     * pictures and starting the sign-in screen.
     */
    private final Activity activity;

    public GoodsDetailPresenterImpl(GoodsDetailView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    @Override
    public void loadDetail() {
        // Showing loading and hiding the error panel first also resets the page when showError's
        // reload button calls this again.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = ParamUtil.params("goods/detail");
        // The id is Base64-encoded here, like the route, because buildParams only turns values
        // into strings and adds the token.
        params.put("id", ParamUtil.encodeParam(view.getGoodsDetailBean().getId()));
        ApiClient.getService(ApiClient.BASE_URL).getGoodsDetail(ParamUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<NormGoodsBean>>() {
                    @Override
                    public void call(BaseResponse<NormGoodsBean> response) {
                        // Status 0 is not enough on its own; a good status with null data also
                        // shows the error panel.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showGoods(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Network and parsing failures are logged, and the page shows the error
                        // panel with its reload button.
                        LogUtil.error("GoodsDetailPresenterImpl-loadDetail-->" + throwable);
                        showError();
                    }
                });
    }

    /**
     * Adds the goods to the favourites of the signed-in user; without one, the sign-in opens.
     */
    @Override
    public void collect() {
        // When no user is signed in, nothing is sent; the user must tap collect again after
        // signing in.
        if (!LoginChecker.isLogin(activity)) {
            activity.startActivity(new Intent(activity, UserLoginActivity.class));
            return;
        }
        Map<String, Object> params = ParamUtil.params("user/collect-add");
        params.put("id", ParamUtil.encodeParam(view.getGoodsDetailBean().getId()));
        ApiClient.getService(ApiClient.BASE_URL).changeCollect(ParamUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<Object>>() {
                    @Override
                    public void call(BaseResponse<Object> response) {
                        // On success only the button's text changes.
                        if (response.getStatus() == 0) {
                            view.getCollectButton().setText(R.string.collect_added);
                        } else {
                            // The backend's msg explains the refusal.
                            Toast.makeText(activity, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged; the button keeps its text and no toast is
                        // shown.
                        LogUtil.error("GoodsDetailPresenterImpl-collect-->" + throwable);
                    }
                });
    }

    private void showGoods(NormGoodsBean goods) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getContentLayout().setVisibility(View.VISIBLE);
        view.getTitleText().setText(goods.getTitle());
        // Price and coupon value go through NumberFormatUtil into string resources; the sales
        // count is passed as an int.
        view.getPriceText().setText(activity.getString(R.string.goods_price, NumberFormatUtil.format(goods.getPrice())));
        view.getCouponText().setText(activity.getString(R.string.goods_coupon, NumberFormatUtil.format(goods.getCoupon_value())));
        view.getSalesText().setText(activity.getString(R.string.goods_sales, goods.getSell_num()));
        loadPicture(goods.getImage(), view.getGoodsImage());
        // Every successful load records the goods, reloads included, which moves it to the newest
        // place in the footprint.
        BrowseGoodsDb.record(activity, goods);
        // The pictures are requested only after the goods has loaded, using the id from the answer
        // rather than the one from the intent.
        loadDetailPictures(goods.getId());
    }

    private void loadDetailPictures(String id) {
        RequestDetailPic request = new RequestDetailPic();
        request.setItem_num_id(id);
        Map<String, Object> params = ParamUtil.params("goods/detail-pic");
        // The data parameter is the Gson JSON of a RequestDetailPic carrying only item_num_id,
        // Base64-encoded like every other value.
        params.put("data", ParamUtil.encodeParam(new Gson().toJson(request)));
        ApiClient.getService(ApiClient.BASE_URL).getDetailPic(ParamUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseTaoGoodsDetail>() {
                    @Override
                    public void call(ResponseTaoGoodsDetail response) {
                        // Success means the first entry of ret starts with "SUCCESS"; a null or
                        // empty ret counts as failure and leaves the picture layout as it was.
                        boolean success = response.getRet() != null && !response.getRet().isEmpty()
                                && response.getRet().get(0).startsWith("SUCCESS");
                        if (success && response.getData() != null && response.getData().getImages() != null) {
                            LinearLayout pictures = view.getPicturesLayout();
                            // The layout is cleared first, so a second successful load does not
                            // repeat the pictures.
                            pictures.removeAllViews();
                            for (String url : response.getData().getImages()) {
                                ImageView picture = (ImageView) activity.getLayoutInflater()
                                        .inflate(R.layout.item_goods_detail_pic, pictures, false);
                                pictures.addView(picture);
                                loadPicture(url, picture);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failure is only logged; the page keeps showing the goods without
                        // detail pictures.
                        LogUtil.error("GoodsDetailPresenterImpl-loadDetailPictures-->" + throwable);
                    }
                });
    }

    private void loadPicture(String url, ImageView imageView) {
        // Loading through the application context ties the Glide request to the application's
        // lifecycle rather than the activity's. The same placeholder shows while loading and when
        // loading fails.
        Glide.with(activity.getApplicationContext()).load(url)
                .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder).into(imageView);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getContentLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is replaced on each error, so one tap runs loadDetail once.
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDetail();
            }
        });
    }
}
