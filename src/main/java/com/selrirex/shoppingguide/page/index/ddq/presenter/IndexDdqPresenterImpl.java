/*
 * Loads the list of rush-buy rounds on an IO thread, then handles the result on the main thread.
 * On success it fills the pager with one list page per round and hands the rounds to the
 * indicator. On failure it shows the error panel, whose retry button runs the same load again.
 * Each load first shows the loading panel, and either outcome hides it. newPage is protected and
 * overridable, and the pager's getItem calls it for each round.
 */
package com.selrirex.shoppingguide.page.index.ddq.presenter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.selrirex.shoppingguide.model.RushBuyRoundBean;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqPageView;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexDdqPresenterImpl implements IndexDdqPresenter {
    protected final IndexDdqPageView view;

    public IndexDdqPresenterImpl(IndexDdqPageView view) {
        this.view = view;
    }

    /**
     * Loads the day's rounds, makes a list page for each and shows the running round.
     */
    @Override
    public void loadData() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, Object> params = ParamUtil.params("ddq/rounds");
        ApiClient.getService(ApiClient.BASE_URL).getRounds(ParamUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<RushBuyRoundBean>>>() {
                    @Override
                    public void call(BaseResponse<List<RushBuyRoundBean>> response) {
                        // An empty round list counts as an error too, so showRounds never gets
                        // zero rounds.
                        if (response.getStatus() == 0 && response.getData() != null && !response.getData().isEmpty()) {
                            showRounds(response.getData());
                        } else {
                            showError();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexDdqPresenterImpl-loadData-->" + throwable);
                        showError();
                    }
                });
    }

    /**
     * The list page of a round.
     */
    protected Fragment newPage(RushBuyRoundBean round) {
        return IndexDdqNewListFragment.newInstance(round);
    }

    private void showRounds(final List<RushBuyRoundBean> rounds) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getTabBarLayout().setVisibility(View.VISIBLE);
        // Defaults to the first round. If several rounds are running, the last one wins: statuses
        // [other, running, running] select index 2.
        int running = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == RushBuyRoundBean.STATUS_RUNNING) {
                running = i;
            }
        }
        HackyViewPager pager = view.getViewPager();
        // FragmentPagerAdapter calls getItem only for a position it has no fragment for yet. The
        // rounds list is captured, so the page count stays fixed until a later load sets a new
        // adapter.
        pager.setAdapter(new FragmentPagerAdapter(view.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newPage(rounds.get(position));
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // The indicator gets the pager after its adapter is set. The jump to the running round
        // comes last and is not animated.
        view.getIndicatorView().setRounds(rounds, pager);
        pager.setCurrentItem(running, false);
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getTabBarLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Each error replaces the retry listener rather than adding one, so repeated failures
        // leave a single retry.
        view.getRetryButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
