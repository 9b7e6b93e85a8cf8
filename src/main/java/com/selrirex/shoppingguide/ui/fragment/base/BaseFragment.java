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
 * Base of the pages of a pager (and, through BaseChildFragment, of the main screen's tabs). The
 * pager's user-visible hint makes a page visible or hidden; lazyLoad runs when the page is both
 * visible and prepared (a page sets isPrepared once its views are set up), and onVisible /
 * onInvisible pair with isPageStarted. A hint that arrives before the page has its activity and
 * views is held until it has them.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity activity;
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
        // inflateLayout must set rootView, because ButterKnife binds to it next. Binding comes
        // before initPresenter and initViews so both see the bound views.
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initPresenter();
        initViews();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // false: a page that is already visible when first created calls onVisible without
        // lazyLoad.
        updatePageState(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        // Before the view exists the hint is only recorded; onActivityCreated applies it.
        if (getView() != null) {
            updatePageState(true);
        }
    }

    /**
     * Starts or ends the page as it is now visible or not; load says whether a start loads too.
     */
    protected void updatePageState(boolean load) {
        // isPageStarted keeps onVisible and onInvisible in pairs, so the same state given twice
        // does nothing.
        if (isVisibleToUser && !isPageStarted) {
            if (load) {
                // lazyLoad runs before onVisible.
                lazyLoad();
            }
            onVisible();
            isPageStarted = true;
        } else if (!isVisibleToUser && isPageStarted) {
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
