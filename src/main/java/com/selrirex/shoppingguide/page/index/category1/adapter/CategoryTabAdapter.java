/*
 * Supplies a VerticalTabBar with one text tab per first-level category. The tab index doubles as
 * the view type and each type holds one item, so getItem and getItemHolder receive a tab index and
 * look the category up directly.
 */
package com.selrirex.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.selrirex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemProvider;
import com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabBar;

import java.util.List;

/**
 * The first-level titles as tabs. Each tab is a view type of its own, so the item of a type is the
 * tab's title.
 */
public class CategoryTabAdapter implements TabItemProvider {
    /**
     * Held as given, not copied.
     */
    private final List<CategoryLevel1> categories;

    public CategoryTabAdapter(Context context, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public int getItemType(int index) {
        // Each tab is its own type: index 2 is type 2.
        return index;
    }

    @Override
    public int getItemSize(int viewType) {
        // One tab per type, so types and tabs map one to one.
        return 1;
    }

    @Override
    public VerticalTabBar.TabItem getItem(int viewType) {
        // viewType is the tab index here, so it indexes categories directly: type 2 shows the
        // third category's title.
        return new VerticalTabBar.TabItem(categories.get(viewType).getTitle());
    }

    @Override
    public VerticalTabBar.TabHolder getItemHolder(int viewType) {
        return new VerticalTabBar.TabHolder() {
            @Override
            public TabItemView createTabView(Context context, VerticalTabBar.TabItem item) {
                // Every tab is drawn as a plain text tab.
                return new VerticalTabBar.TextTabView(context, item);
            }
        };
    }
}
