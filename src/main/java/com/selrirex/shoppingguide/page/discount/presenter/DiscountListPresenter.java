/*
 * Contract for one discount category's goods list: setting it up, loading it, and keeping the
 * shared float buttons in step.
 */
package com.selrirex.shoppingguide.page.discount.presenter;

/**
 * A discount category's goods list.
 */
public interface DiscountListPresenter {

    void init();

    void loadData(int loadType);

    void setPosition(int position);

    void onVisibilityChanged(boolean visible);
}
