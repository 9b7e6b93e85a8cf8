package com.selrirex.shoppingguide.page.discount.presenter;

/**
 * The discount screen: its category tabs and their pages.
 */
public interface DiscountActivityPresenter {

    /**
     * Loads the category tabs from discount/cats and builds a page for each.
     */
    void init();
}
