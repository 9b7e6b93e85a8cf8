/*
 * Holds one row of a second-level category page as plain fields with accessors. It is Serializable
 * so that a list of rows can travel in a fragment's arguments.
 */
package com.selrirex.shoppingguide.page.index.category.bean;

import java.io.Serializable;

/**
 * A row of a second-level category page: a title (item type 4), a banner (2) or a sub-class entry
 * (1), with what a tap on it opens.
 */
public class CategoryLevel2 implements Serializable {
    /**
     * Entry rows take one of the grid's three columns; the other types span the full row.
     */
    public static final int TYPE_ENTRY = 1;
    public static final int TYPE_BANNER = 2;
    public static final int TYPE_TITLE = 4;

    /**
     * Only a setter is declared for this and for c_id.
     */
    private int parentPosition;
    private int c_id;
    /**
     * In CategoryLevel2Fragment this chooses both the row's layout and its span.
     */
    private int item_type;
    private String title;
    private String pic;
    /**
     * Together with jump_value, passed to IntentUtil.openJump when the row is tapped.
     */
    private int jump_type;
    private String jump_value;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    public void setC_id(int c_id) {
        this.c_id = c_id;
    }

    public int getItem_type() {
        return item_type;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public int getJump_type() {
        return jump_type;
    }

    public void setJump_type(int jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }
}
