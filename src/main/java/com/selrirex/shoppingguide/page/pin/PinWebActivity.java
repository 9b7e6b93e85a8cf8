/*
 * Shows a single web page with a title bar, a progress bar and pull-to-refresh. Page loading and
 * refreshing are left to a PinWebPresenterImpl, which reaches the views through the PinWebView
 * getters. initView registers the refresh listener, starts the first load and wires the back row.
 * onResume records a page visit, and the back key walks back through web history before falling
 * through to the default handling. onDestroy releases the web view.
 */
package com.selrirex.shoppingguide.page.pin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.pin.presenter.PinWebPresenter;
import com.selrirex.shoppingguide.page.pin.presenter.PinWebPresenterImpl;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.util.PageStatUtil;

import im.delight.android.webview.AdvancedWebView;

public class PinWebActivity extends BaseActivity implements View.OnClickListener, OnRefreshListener, PinWebView {
    @Bind(R.id.linear_pin_web_back)
    LinearLayout linear_pin_web_back;
    @Bind(R.id.tv_pin_web_title)
    TextView tv_pin_web_title;
    @Bind(R.id.img_pin_web_title)
    ImageView img_pin_web_title;
    @Bind(R.id.progress_webview_ad)
    android.widget.ProgressBar progressWebViewAd;
    @Bind(R.id.swipe_target)
    AdvancedWebView webviewNative;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private PinWebPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pin_web;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this activity as its PinWebView.
        presenter = new PinWebPresenterImpl(this);
    }

    @Override
    protected void initParams() {
        pageParam = "";
    }

    /**
     * Needs the bound views to be set, as it dereferences mSwipeToLoadLayout and
     * linear_pin_web_back, and the presenter must exist before loadPage.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        presenter.loadPage();
        //绑定监听点击事件
        linear_pin_web_back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume records one visit under a fixed page label, using the application context.
        PageStatUtil.recordPage(this.getApplicationContext(), "聚划算拼团");
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void initConfig() {

    }

    @Override
    public void onRefresh() {
        // A pull reloads through the presenter instead of the first-load path used in initView.
        presenter.refreshPage();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public ImageView getTitleImage() {
        return img_pin_web_title;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webviewNative;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressWebViewAd;
    }

    @Override
    public TextView getTitleView() {
        return tv_pin_web_title;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public LinearLayout getLoadingLayout() {
        return this.linearLoading;
    }

    @Override
    public void onClick(View v) {
        // Only the back row is handled. Its click closes the activity directly, without going back
        // through web history as the back key does.
        switch (v.getId()) {
            case R.id.linear_pin_web_back:
                finishPage();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after super.onDestroy, so this relies on the field still being
        // set at that point.
        webviewNative.destroy();
    }

    /**
     * Steps back one page in the web view's history, or closes the activity when there is no
     * history.
     */
    private void handleBack() {
        if (webviewNative.canGoBack()) {
            webviewNative.goBack();
        } else {
            finishPage();
        }
    }

    public void finishPage() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The back key is consumed only when the web view has history. After visiting two pages,
        // for example, one press returns to the first page; with no history, the default handling
        // runs.
        if ((keyCode == android.view.KeyEvent.KEYCODE_BACK) && webviewNative.canGoBack()) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
