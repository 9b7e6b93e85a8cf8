/*
 * Hands the view's web view, progress bar, pull-to-refresh layout and error panel to a
 * WebPageLoader. initWebView must run before loadPage or refreshPage, because both use that
 * loader.
 */
package com.selrirex.shoppingguide.page.index.editor.presenter;

import android.support.v4.app.Fragment;

import com.selrirex.shoppingguide.page.index.editor.EditorSayView;
import com.selrirex.shoppingguide.util.WebPageLoader;

public class IndexEditorSayPresenterImpl implements IndexEditorSayPresenter {
    private final EditorSayView view;
    private WebPageLoader pageLoader;

    public IndexEditorSayPresenterImpl(EditorSayView view) {
        this.view = view;
    }

    @Override
    public void initWebView() {
        pageLoader = new WebPageLoader(view.getHostActivity(), view.getWebView(), view.getProgressBar(), null,
                view.getSwipeToLoadLayout(), view.getErrorReloadLayout(), view.getReloadButton(), null);
    }

    /**
     * Loads the url the page was made with.
     */
    @Override
    public void loadPage() {
        // Requires the view to be a Fragment whose arguments hold the url under "tag"; otherwise
        // the cast or getArguments fails.
        pageLoader.load(((Fragment) view).getArguments().getString("tag"));
    }

    @Override
    public void refreshPage() {
        pageLoader.reload();
    }
}
