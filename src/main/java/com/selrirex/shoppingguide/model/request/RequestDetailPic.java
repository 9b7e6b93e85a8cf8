/*
 * Carries one item_num_id string for a request, read and written only through its getter and
 * setter.
 */
package com.selrirex.shoppingguide.model.request;

public class RequestDetailPic {
    String item_num_id;

    public String getItem_num_id() {
        return item_num_id;
    }

    public void setItem_num_id(String item_num_id) {
        this.item_num_id = item_num_id;
    }
}
