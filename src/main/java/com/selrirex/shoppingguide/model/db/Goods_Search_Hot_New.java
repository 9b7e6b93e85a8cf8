package com.selrirex.shoppingguide.model.db;

import java.io.Serializable;

/**
 * A hot search word: the name searched for, the text described to the user, its type, whether it
 * is the word assigned to the search box (assign 1) and its action code.
 */
public class Goods_Search_Hot_New implements Serializable {
    private String name;
    private String describe;
    /**
     * Type 0 is a hot word and type 1 a category word, as search/hot returns them.
     */
    private int type;
    /**
     * Only assign 1 marks the word put in the search box.
     */
    private int assign;
    private int act;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssign() {
        return assign;
    }

    public void setAssign(int assign) {
        this.assign = assign;
    }

    public void setAct(int act) {
        this.act = act;
    }
}
