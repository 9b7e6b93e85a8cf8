/*
 * Declares what the goods detail presenter needs from its screen: the host activity, the goods to
 * load, and each widget it fills, shows or hides. GoodsDetailActivity implements it.
 */
package com.selrirex.shoppingguide.page.detail;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;

/**
 * What the goods detail presenter needs from its page.
 */
public interface GoodsDetailView {

    Activity getHostActivity();

    /**
     * The presenter takes the goods id from this for both the detail request and the favourites
     * request.
     */
    IntentGoodsDetailBean getGoodsDetailBean();

    ScrollView getContentLayout();

    ImageView getGoodsImage();

    TextView getTitleText();

    TextView getPriceText();

    TextView getCouponText();

    TextView getSalesText();

    LinearLayout getPicturesLayout();

    TextView getCollectButton();

    LinearLayout getLoadingLayout();

    LinearLayout getErrorReloadLayout();

    Button getReloadButton();
}
