/*
 * Fetches the category list for one backend route on a background thread. Back on the main thread
 * it either builds a pager with one page per category and binds the tab bar to it, or shows the
 * error panel. Subclasses supply the pager, the tab bar and the page for each category. Callers
 * must call panels before load, because load, showCategories and showError all use the loading,
 * error and reload views directly. The reload button only calls load again, which brings back the
 * loading panel and sends a new request.
 */
package com.selrirex.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.Button;

import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Loads the categories of a backend route into tabs over a pager of one page per category. The
 * pager and the tabs are asked for only once the answer arrives. A failed load shows the error
 * panel, whose button loads again.
 */
public abstract class CategoryTabsLoader {
    private final Activity activity;
    /**
     * The manager handed to the FragmentPagerAdapter that owns the category pages.
     */
    private final FragmentManager fragmentManager;
    /**
     * Turned into request parameters by ParamUtil.params on each load, including each retry.
     */
    private final String route;
    private View loadingLayout;
    private View errorLayout;
    private Button reloadButton;

    public CategoryTabsLoader(Activity activity, FragmentManager fragmentManager, String route) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.route = route;
    }

    /**
     * Asked for only after a successful answer, not at construction.
     */
    protected abstract HackyViewPager getViewPager();

    protected abstract CustomTabLayout getTabLayout();

    /**
     * Called by the pager adapter for a position that needs a page; FragmentPagerAdapter keeps a
     * page it has made, so it need not ask again for the same position.
     */
    protected abstract Fragment newPage(ResponseCategoryPro.DataBean category);

    /**
     * Must run before load, since all three views are used there and in the callbacks; returns
     * this for chaining.
     */
    public CategoryTabsLoader panels(View loadingLayout, View errorLayout, Button reloadButton) {
        this.loadingLayout = loadingLayout;
        this.errorLayout = errorLayout;
        this.reloadButton = reloadButton;
        return this;
    }

    public void load() {
        // Each request, including a retry, first shows loading and hides any earlier error.
        loadingLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        Map<String, Object> params = ParamUtil.params(route);
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // may touch views.
        ApiClient.getService(ApiClient.BASE_URL).getCategoryPro(ParamUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        // Only status 0 with non-null data counts as success; any other status or
                        // a null list shows the error panel, just as a network failure does, while
                        // an empty list still succeeds and gives a pager with no pages.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showCategories(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("CategoryTabsLoader-load-->" + throwable);
                        showError();
                    }
                });
    }

    private void showCategories(final List<ResponseCategoryPro.DataBean> categories) {
        loadingLayout.setVisibility(View.GONE);
        HackyViewPager viewPager = getViewPager();
        // The adapter reads the captured list, so position maps straight to category: with three
        // categories, pages 0 to 2 come from newPage and tab titles from each getName.
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                return newPage(categories.get(position));
            }

            @Override
            public int getCount() {
                return categories.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return categories.get(position).getName();
            }
        });
        // Bound after the adapter is set, so the tabs can read titles from getPageTitle.
        getTabLayout().setViewPager(viewPager);
    }

    private void showError() {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        // Each failure sets a new listener in place of the old one, so repeated failures never
        // stack retries.
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
    }
}
