package com.selrirex.shoppingguide.page.index.ddq.presenter;

/**
 * A rush-buy round's goods list.
 */
public interface DdqListPresenter {

    /**
     * May be called before initList; the position is applied once the list exists.
     */
    void updatePosition(int position);

    void initList();

    void loadList(int loadType);
}
