package com.selrirex.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the tabs of the main screen, which shows one tab and hides the others. A tab is visible
 * while it is shown; lazyLoad runs when it becomes visible (a tab sets isPrepared once its views
 * are set up), and onVisible / onInvisible pair with isPageStarted. The tabs share one host
 * activity, which the static helpers of a tab use.
 */
public abstract class BaseChildFragment extends Fragment {

    protected static Activity activity;
    protected View rootView;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isPageStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setVisibleToUser(!isHidden());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (getView() != null) {
            setVisibleToUser(!hidden);
        }
    }

    private void setVisibleToUser(boolean visible) {
        isVisibleToUser = visible;
        if (visible && !isPageStarted) {
            lazyLoad();
            onVisible();
            isPageStarted = true;
        } else if (!visible && isPageStarted) {
            onInvisible();
            isPageStarted = false;
        }
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initPresenter() {
    }

    protected void initViews() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
    }

    protected void onInvisible() {
    }
}
