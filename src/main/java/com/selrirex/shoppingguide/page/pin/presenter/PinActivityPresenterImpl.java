/*
 * Hands a CategoryTabsLoader the host's pager and tab strip, the key "pin/cats" and a factory that
 * makes one PinListFragment per category from its id and banner, then starts its load with the
 * screen's loading and error panels.
 */
package com.selrirex.shoppingguide.page.pin.presenter;

import android.support.v4.app.Fragment;
import android.widget.Button;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.page.pin.PinHost;
import com.selrirex.shoppingguide.page.pin.PinListFragment;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.adapter.CategoryTabsLoader;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public class PinActivityPresenterImpl implements PinActivityPresenter {
    private final PinHost host;

    public PinActivityPresenterImpl(PinHost host) {
        this.host = host;
    }

    @Override
    public void init() {
        BaseActivity activity = host.getBaseActivity();
        // The loader is built and started in one expression and kept nowhere; the anonymous
        // subclass reads the pager and tab strip back from the host whenever the loader calls for
        // them.
        new CategoryTabsLoader(activity, activity.getSupportFragmentManager(), "pin/cats") {
            @Override
            protected HackyViewPager getViewPager() {
                return host.getViewPager();
            }

            @Override
            protected CustomTabLayout getTabLayout() {
                return host.getTabLayout();
            }

            @Override
            protected Fragment newPage(ResponseCategoryPro.DataBean category) {
                return PinListFragment.newInstance(category.getCid(), category.getBanner());
            }
        }.panels(activity.findViewById(R.id.linear_loading), activity.findViewById(R.id.linear_error_reload),
                (Button) activity.findViewById(R.id.btn_error_reload)).load();
    }
}
