/*
 * Feeds a view pager one CategoryLevel2Fragment per CategoryLevel2Base, keeping its own copy of
 * the page list. setData swaps the whole list and tells the pager to refresh.
 */
package com.selrirex.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.selrirex.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.selrirex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.ArrayList;
import java.util.List;

/**
 * The second-level pages: one for each first-level category.
 */
public class CategoryLevel2FgAdapter extends FragmentPagerAdapter {
    /**
     * A copy, so later changes to the caller's list reach the pager only through setData.
     */
    private final List<CategoryLevel2Base> pages = new ArrayList<>();

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> data) {
        super(fm);
        pages.addAll(data);
    }

    public void setData(List<CategoryLevel2Base> data) {
        pages.clear();
        pages.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built each time the pager asks for a position.
        return CategoryLevel2Fragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
