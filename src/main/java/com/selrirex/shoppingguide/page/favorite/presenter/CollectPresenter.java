package com.selrirex.shoppingguide.page.favorite.presenter;

/**
 * The signed-in user's favourites, and their manage mode.
 */
public interface CollectPresenter {

    /**
     * Builds the adapter, the loader and the listeners; loadCollectList needs it to have run
     * first.
     */
    void start();

    /**
     * Checks sign-in on every call.
     */
    void loadCollectList(int loadType);
}
