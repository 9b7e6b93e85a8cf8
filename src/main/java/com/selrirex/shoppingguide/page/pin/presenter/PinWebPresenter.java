package com.selrirex.shoppingguide.page.pin.presenter;

/**
 * The group-buy web page.
 */
public interface PinWebPresenter {

    void loadPage();

    /**
     * Asks the page loader to reload.
     */
    void refreshPage();
}
