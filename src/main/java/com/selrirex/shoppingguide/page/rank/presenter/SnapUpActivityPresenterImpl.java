/*
 * Fills the rank screen's tab strip and pager the same way as the group-buy screen, but with the
 * key "rank/cats" and one SnapUpListFragment per category made from its id alone.
 */
package com.selrirex.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.widget.Button;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.page.rank.SnapUpActivityView;
import com.selrirex.shoppingguide.page.rank.SnapUpListFragment;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.adapter.CategoryTabsLoader;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public class SnapUpActivityPresenterImpl implements SnapUpActivityPresenter {
    private final SnapUpActivityView view;

    public SnapUpActivityPresenterImpl(SnapUpActivityView view) {
        this.view = view;
    }

    @Override
    public void init() {
        BaseActivity activity = view.getBaseActivity();
        // The loader is not kept; its pager and tab strip come back from the view each time the
        // loader calls for them, and load starts once panels has given it the loading panel, the
        // error panel and its reload button.
        new CategoryTabsLoader(activity, activity.getSupportFragmentManager(), "rank/cats") {
            @Override
            protected HackyViewPager getViewPager() {
                return view.getViewPager();
            }

            @Override
            protected CustomTabLayout getTabLayout() {
                return view.getTabLayout();
            }

            @Override
            protected Fragment newPage(ResponseCategoryPro.DataBean category) {
                return SnapUpListFragment.newInstance(category.getCid());
            }
        }.panels(activity.findViewById(R.id.linear_loading), activity.findViewById(R.id.linear_error_reload),
                (Button) activity.findViewById(R.id.btn_error_reload)).load();
    }
}
