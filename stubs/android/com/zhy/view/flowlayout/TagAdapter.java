/*
 * Stand-in for the flow layout library's TagAdapter: the tags of a TagFlowLayout and their views.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> tags;

    public TagAdapter(List<T> datas) {
        tags = datas;
    }

    public int getCount() {
        return tags == null ? 0 : tags.size();
    }

    public T getItem(int position) {
        return tags.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
