package com.selrirex.shoppingguide.page.rank.presenter;

/**
 * A rank category's goods, ranked by sales.
 */
public interface SnapUpListPresenter {

    void init();

    void loadData(int loadType);

    /**
     * May be called before init. The position is kept and applied once the list exists.
     */
    void updatePosition(int position);
}
