/*
 * Hosts the goods detail screen and hands its widgets to GoodsDetailPresenterImpl, which loads the
 * goods and fills them. initPresenter builds the presenter; initView then routes the back and
 * collect clicks to onClick and starts the first load, so it needs initPresenter to have run
 * first. The presenter reaches every widget through the GoodsDetailView getters, and each getter
 * looks the view up by id on every call. The goods to show comes from the serializable extra of
 * the intent that started the screen.
 */
package com.selrirex.shoppingguide.page.detail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;
import com.selrirex.shoppingguide.page.detail.presenter.GoodsDetailPresenter;
import com.selrirex.shoppingguide.page.detail.presenter.GoodsDetailPresenterImpl;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.util.intent.IntentUtil;

/**
 * The goods detail page: the goods that the starting intent names, with its detail pictures.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailView {
    /**
     * Created in initPresenter; used by initView and onClick.
     */
    private GoodsDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initPresenter() {
        presenter = new GoodsDetailPresenterImpl(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        // This is the same tv_goods_detail_collect view that onClick checks for.
        getCollectButton().setOnClickListener(this);
        // The load starts only after the listeners are set; it shows the loading panel until an
        // answer arrives.
        presenter.loadDetail();
    }

    /**
     * Dispatches by view id. Back closes the page. Collect calls presenter.collect, which opens
     * the sign-in screen when no user is signed in.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        } else if (v.getId() == R.id.tv_goods_detail_collect) {
            presenter.collect();
        }
    }

    /**
     * The presenter uses this activity as its context for requests, strings, layout inflation,
     * picture loading and starting the sign-in screen.
     */
    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public IntentGoodsDetailBean getGoodsDetailBean() {
        // Read from the starting intent on each call; the presenter calls this on every load and
        // every collect to get the goods id.
        return (IntentGoodsDetailBean) intent.getSerializableExtra(IntentUtil.EXTRA_GOODS_DETAIL);
    }

    @Override
    public ScrollView getContentLayout() {
        // The casts need the layout's views with these ids to be of these types, or a
        // ClassCastException follows.
        return (ScrollView) findViewById(R.id.scroll_goods_detail);
    }

    @Override
    public ImageView getGoodsImage() {
        return (ImageView) findViewById(R.id.image_goods_detail_pic);
    }

    @Override
    public TextView getTitleText() {
        return (TextView) findViewById(R.id.tv_goods_detail_title);
    }

    @Override
    public TextView getPriceText() {
        return (TextView) findViewById(R.id.tv_goods_detail_price);
    }

    @Override
    public TextView getCouponText() {
        return (TextView) findViewById(R.id.tv_goods_detail_coupon);
    }

    @Override
    public TextView getSalesText() {
        return (TextView) findViewById(R.id.tv_goods_detail_sales);
    }

    @Override
    public LinearLayout getPicturesLayout() {
        return (LinearLayout) findViewById(R.id.linear_goods_detail_pics);
    }

    /**
     * A TextView serves as the collect button; the presenter changes its text once the goods is
     * added.
     */
    @Override
    public TextView getCollectButton() {
        return (TextView) findViewById(R.id.tv_goods_detail_collect);
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return (LinearLayout) findViewById(R.id.linear_loading);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return (LinearLayout) findViewById(R.id.linear_error_reload);
    }

    /**
     * The presenter sets this button's listener again on every error.
     */
    @Override
    public Button getReloadButton() {
        return (Button) findViewById(R.id.btn_error_reload);
    }
}
