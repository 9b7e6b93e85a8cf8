package com.selrirex.shoppingguide.page.index.home.presenter;

/**
 * The home picks: its modules.
 */
public interface ListPresenterBase {

    void setPage(int page);

    void refreshList();
}
