/*
 * Serializable holder of one first-level category's id and name and its ordered list of
 * second-level rows. Only the row list can be read back. The id and name can only be set, and the
 * list reference passed in is stored as is, not copied.
 */
package com.selrirex.shoppingguide.page.index.category1.bean;

import com.selrirex.shoppingguide.page.index.category.bean.CategoryLevel2;

import java.io.Serializable;
import java.util.List;

/**
 * The second-level page of a first-level category: its rows, in order.
 */
public class CategoryLevel2Base implements Serializable {
    private int c_id;
    private String c_name;
    private List<CategoryLevel2> categoryLevel2;

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public List<CategoryLevel2> getCategoryLevel2() {
        return categoryLevel2;
    }

    public void setCategoryLevel2(List<CategoryLevel2> categoryLevel2) {
        this.categoryLevel2 = categoryLevel2;
    }
}
