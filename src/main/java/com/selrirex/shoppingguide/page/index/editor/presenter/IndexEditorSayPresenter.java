package com.selrirex.shoppingguide.page.index.editor.presenter;

/**
 * The editor's-picks web page.
 */
public interface IndexEditorSayPresenter {

    /**
     * Must come before loadPage and refreshPage, which use the loader it makes.
     */
    void initWebView();

    void loadPage();

    void refreshPage();
}
