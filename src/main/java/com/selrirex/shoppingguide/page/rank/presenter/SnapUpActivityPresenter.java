package com.selrirex.shoppingguide.page.rank.presenter;

/**
 * The rank screen: its category tabs and their pages.
 */
public interface SnapUpActivityPresenter {

    /**
     * Builds the rank tabs, with one list page per category.
     */
    void init();
}
