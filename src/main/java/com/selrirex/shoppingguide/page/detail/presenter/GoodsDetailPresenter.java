package com.selrirex.shoppingguide.page.detail.presenter;

/**
 * Loads the goods of the detail page and its detail pictures, and adds the goods to the user's
 * favourites.
 */
public interface GoodsDetailPresenter {

    void loadDetail();

    /**
     * Without a signed-in user, opens sign-in and calls no backend.
     */
    void collect();
}
