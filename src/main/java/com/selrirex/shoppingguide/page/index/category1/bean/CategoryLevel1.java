package com.selrirex.shoppingguide.page.index.category1.bean;

/**
 * A first-level category: a tab of the category page.
 */
public class CategoryLevel1 {
    private int c_id;
    /**
     * The text shown on the category's tab.
     */
    private String title;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
