package com.selrirex.shoppingguide.page.search.presenter;

import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The search home: its word lists, its search box and the search.
 */
public interface DtkSearchPresenter {

    void loadData();

    void initSearchView();

    /**
     * Redraws the history section from the stored history.
     */
    void refresh();

    void search(Goods_Search_Hot_New searchWord);
}
