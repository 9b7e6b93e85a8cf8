package com.selrirex.shoppingguide.page.index.nine.presenter;

/**
 * The 9.9 tab: its navigation row and its category tabs over pages of goods at 9.9 or under.
 */
public interface IndexNinePresenter {

    /**
     * IndexNinePresenterImpl ignores loadType; every load reloads tabs and navigation.
     */
    void loadDataByType(int loadType);

    void loadData();
}
