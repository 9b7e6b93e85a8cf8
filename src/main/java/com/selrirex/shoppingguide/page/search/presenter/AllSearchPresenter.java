package com.selrirex.shoppingguide.page.search.presenter;

import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;

/**
 * The whole-network search page: its search box and the search.
 */
public interface AllSearchPresenter {

    void loadData();

    /**
     * Searches the word's name. An empty name does nothing.
     */
    void search(Goods_Search_Hot_New searchWord);
}
