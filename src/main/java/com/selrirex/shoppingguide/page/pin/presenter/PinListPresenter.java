/*
 * Drives one group-buy category's list page: setup, loading, position and visibility.
 */
package com.selrirex.shoppingguide.page.pin.presenter;

/**
 * A group-buy category's goods.
 */
public interface PinListPresenter {

    void prepareData();

    void loadGoodsList(int loadType);

    void updateListPosition(int position);

    void setVisibleToUser(boolean visibleToUser);
}
