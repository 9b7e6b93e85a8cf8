/*
 * Pairs a list of NormGoodsBean with a long saving value; the list starts null and saving starts
 * at zero until the setters run.
 */
package com.selrirex.shoppingguide.page.index.home.bean;

import com.selrirex.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private List<NormGoodsBean> list;
    private long saving;

    public List<NormGoodsBean> getList() {
        return list;
    }

    public long getSaving() {
        return saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }
}
