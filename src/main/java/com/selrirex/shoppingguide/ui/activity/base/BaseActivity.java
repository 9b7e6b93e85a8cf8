package com.selrirex.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Base of every screen: reads the starting intent, sets the content view from getLayoutId, binds
 * the views, then creates the presenter and sets up the views, listeners and data in that order.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first so initParams and every later step can use it.
        intent = getIntent();
        initParams();
        initConfig();
        setContentView(getLayoutId());
        // Binding needs the content view, so it must follow setContentView.
        ButterKnife.bind(this);
        // The presenter is created before initView because subclasses use it from initView.
        initPresenter();
        initView(savedInstanceState);
        initListeners();
        initData();
    }

    protected abstract int getLayoutId();

    protected void initParams() {
    }

    protected void initConfig() {
    }

    protected abstract void initPresenter();

    protected abstract void initView(Bundle savedInstanceState);

    protected void initListeners() {
    }

    protected void initData() {
    }
}
