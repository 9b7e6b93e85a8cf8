/*
 * Shows the web page a group-buy screen was opened for, through a WebPageLoader built once from
 * the page's views; loading takes the url from the intent, refreshing reloads the loader's page.
 */
package com.selrirex.shoppingguide.page.pin.presenter;

import android.view.View;

import com.selrirex.shoppingguide.page.pin.PinWebView;
import com.selrirex.shoppingguide.util.WebPageLoader;

public class PinWebPresenterImpl implements PinWebPresenter {
    public static final String EXTRA_URL = "intent_url";

    private final PinWebView view;
    private final WebPageLoader pageLoader;

    public PinWebPresenterImpl(PinWebView view) {
        this.view = view;
        // Built in the constructor, so the view must already return its widgets when the presenter
        // is created.
        pageLoader = new WebPageLoader(view.getActivity(), view.getWebView(), view.getProgressBar(), view.getTitleView(),
                view.getSwipeLayout(), view.getErrorLayout(), view.getReloadButton(), view.getLoadingLayout());
    }

    /**
     * Loads the url that the starting intent carries.
     */
    @Override
    public void loadPage() {
        view.getTitleImage().setVisibility(View.GONE);
        pageLoader.load(view.getActivity().getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void refreshPage() {
        pageLoader.reload();
    }
}
