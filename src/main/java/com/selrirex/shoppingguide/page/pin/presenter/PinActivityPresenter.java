package com.selrirex.shoppingguide.page.pin.presenter;

/**
 * The group-buy screen: its category tabs and their pages.
 */
public interface PinActivityPresenter {

    /**
     * Builds the category tabs and their pages. Call it once the views are in place.
     */
    void init();
}
