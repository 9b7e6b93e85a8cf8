package com.selrirex.shoppingguide.model.db;

/**
 * A category of the home tab: its id and name.
 */
public class Today_Classify {
    /**
     * The id is an int here, while CurrentCategoryStore keeps it as a String.
     */
    private int cid;
    private String name;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
