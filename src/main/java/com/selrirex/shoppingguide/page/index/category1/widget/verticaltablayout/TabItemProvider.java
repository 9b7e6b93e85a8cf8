/*
 * Supplies a tab bar with its tab count, the view type at each position, and size, item and holder
 * per view type.
 */
package com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * @desc : 提供 tab 的数量、类型及对应条目
 */

public interface TabItemProvider {

    int getItemCount();

    int getItemType(int index);

    int getItemSize(int viewType);

    VerticalTabBar.TabItem getItem(int viewType);

    VerticalTabBar.TabHolder getItemHolder(int viewType);
}
