package com.selrirex.shoppingguide.net;

import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.model.RushBuyRoundBean;
import com.selrirex.shoppingguide.model.UserBean;
import com.selrirex.shoppingguide.model.VersionBean;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.page.index.ddq.bean.DdqNewDataBean;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.selrirex.shoppingguide.page.index.home.bean.ResponseGetCouponTimes;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The backend's calls. Every call is a GET on api whose "r" parameter names the route.
 */
public interface ApiService {

    /**
     * home/agg-class: the categories with their sub-classes.
     */
    @GET("api")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    /**
     * goods/detail: one goods by id.
     */
    @GET("api")
    Observable<BaseResponse<NormGoodsBean>> getGoodsDetail(@QueryMap Map<String, String> params);

    /**
     * goods/detail-pic: a goods' detail pictures, for the RequestDetailPic in "data".
     */
    @GET("api")
    Observable<ResponseTaoGoodsDetail> getDetailPic(@QueryMap Map<String, String> params);

    /**
     * The goods lists: search/goods and the goods of each list screen.
     */
    @GET("api")
    Observable<BaseResponse<List<NormGoodsBean>>> getGoodsList(@QueryMap Map<String, String> params);

    /**
     * search/hot: the hot words (type 0) and the category words (type 1) of the search.
     */
    @GET("api")
    Observable<BaseResponse<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap Map<String, String> params);

    /**
     * ddq/rounds: the day's rush-buy rounds.
     */
    @GET("api")
    Observable<BaseResponse<List<RushBuyRoundBean>>> getRounds(@QueryMap Map<String, String> params);

    /**
     * ddq/goods: a round's goods, with the round that is running.
     */
    @GET("api")
    Observable<BaseResponse<DdqNewDataBean>> getRoundGoods(@QueryMap Map<String, String> params);

    /**
     * user/login (phone, code) and user/info: the user, with the money the user has saved.
     */
    @GET("api")
    Observable<BaseResponse<UserBean>> getUser(@QueryMap Map<String, String> params);

    /**
     * app/version: the newest version of the app.
     */
    @GET("api")
    Observable<BaseResponse<VersionBean>> getVersion(@QueryMap Map<String, String> params);

    /**
     * user/collect-add (id) and user/collect-delete (ids): changes the user's favourites.
     */
    @GET("api")
    Observable<BaseResponse<Object>> changeCollect(@QueryMap Map<String, String> params);

    /**
     * home/modules: the modules of the home picks.
     */
    @GET("api")
    Observable<BaseResponse<List<HomePageModulesListBean>>> getModules(@QueryMap Map<String, String> params);

    /**
     * home/coupon-times: the money the coupons have saved.
     */
    @GET("api")
    Observable<ResponseGetCouponTimes> getCouponTimes(@QueryMap Map<String, String> params);
}
