package com.selrirex.shoppingguide.page.index.personal.presenter;

/**
 * The personal tab: the user, the money saved, the functions, sharing and the app's updates.
 */
public interface PersonalPresenter {

    void init();

    void loadData();

    void onVisible();

    void openFunction(int function);

    void openTrade(int trade);

    void share();

    void updateOld();

    void updatePro();
}
