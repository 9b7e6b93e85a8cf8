package com.selrirex.shoppingguide.data.store;

/**
 * The home tab's current category, such as the one a push names; "-1" when there is none.
 */
public class CurrentCategoryStore {
    /**
     * Held in memory only, so it is "-1" again after the process restarts.
     */
    private static String currentCid = "-1";

    public static String getCurrentCid() {
        return currentCid;
    }

    public static void setCurrentCid(String cid) {
        currentCid = cid;
    }
}
