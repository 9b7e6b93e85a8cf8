package com.selrirex.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;
import com.selrirex.shoppingguide.page.detail.GoodsDetailActivity;

/**
 * Opens the app's pages from anywhere.
 */
public class IntentUtil {
    public static final String EXTRA_GOODS_DETAIL = "intent_goods_detail";

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean goodsDetailBean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_DETAIL, goodsDetailBean);
        activity.startActivity(intent);
    }
}
