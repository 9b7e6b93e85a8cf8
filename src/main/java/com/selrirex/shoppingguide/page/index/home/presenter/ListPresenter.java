package com.selrirex.shoppingguide.page.index.home.presenter;

/**
 * A home category's goods grid.
 */
public interface ListPresenter {

    void setPage(int page);

    void initList();

    void initListeners();

    void loadList(int loadType);
}
