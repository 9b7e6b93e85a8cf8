package com.selrirex.shoppingguide.page.detail.presenter;

/**
 * Loads the goods of the detail page and its detail pictures.
 */
public interface GoodsDetailPresenter {

    void loadDetail();
}
