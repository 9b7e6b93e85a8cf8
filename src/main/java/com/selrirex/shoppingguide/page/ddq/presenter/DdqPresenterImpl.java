/*
 * Gives the rush-buy screen the round handling of IndexDdqPresenterImpl, changing only the
 * fragment built for each round: newPage returns a DdqListFragment for that round.
 */
package com.selrirex.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.selrirex.shoppingguide.model.RushBuyRoundBean;
import com.selrirex.shoppingguide.page.ddq.DdqListFragment;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqPageView;
import com.selrirex.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;

/**
 * The rush-buy screen's rounds: as the tab's, with DdqListFragment pages.
 */
public class DdqPresenterImpl extends IndexDdqPresenterImpl {

    public DdqPresenterImpl(IndexDdqPageView view) {
        super(view);
    }

    @Override
    protected Fragment newPage(RushBuyRoundBean round) {
        return DdqListFragment.newInstance(round);
    }
}
