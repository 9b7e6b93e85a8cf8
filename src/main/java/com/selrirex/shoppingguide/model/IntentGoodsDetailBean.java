package com.selrirex.shoppingguide.model;

import java.io.Serializable;

/**
 * What a list hands to the goods detail page: the goods id and a code naming the list it came from.
 */
public class IntentGoodsDetailBean implements Serializable {
    /**
     * Fields must stay Serializable, since the bean travels as a serializable intent extra.
     */
    private String id;
    private int fromType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }
}
