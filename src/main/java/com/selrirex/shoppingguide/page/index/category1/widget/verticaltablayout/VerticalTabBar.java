package com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;

/**
 * The column of tabs of a VerticalTabLayout, made from its TabItemProvider: for each tab, the
 * holder of the tab's view type makes a view for the item of that type.
 */
public class VerticalTabBar extends LinearLayout {

    public VerticalTabBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Removes any earlier tabs, then adds one per item, in order. Each tab fills the width and is
     * tabHeight tall, which is WRAP_CONTENT unless the layout was given a height. With no items
     * the bar stays empty.
     */
    void setTabs(TabItemProvider provider, int tabHeight) {
        removeAllViews();
        for (int i = 0; i < provider.getItemCount(); i++) {
            int type = provider.getItemType(i);
            TabItemView tab = provider.getItemHolder(type).createTabView(getContext(), provider.getItem(type));
            addView(tab, new LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
    }

    /**
     * What a tab shows.
     */
    public static class TabItem {
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Makes the views of the tabs of one view type.
     */
    public interface TabHolder {
        /**
         * Called once for each tab of the holder's type. Each call must return a new view, since a
         * view can have only one parent.
         */
        TabItemView createTabView(Context context, TabItem item);
    }

    /**
     * A tab that shows its title, marked while it is checked.
     */
    public static class TextTabView extends TabItemView {
        private final TextView titleView;
        private boolean checked;

        public TextTabView(Context context, TabItem item) {
            super(context);
            titleView = new TextView(context);
            titleView.setText(item.getTitle());
            titleView.setGravity(Gravity.CENTER);
            addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Starts unchecked, so every tab shows the unselected colours until the layout checks
            // one.
            setChecked(false);
        }

        /**
         * Sets both colours on every call, so setting the same state again just repaints them.
         */
        @Override
        public void setChecked(boolean checked) {
            this.checked = checked;
            setBackgroundColor(getResources().getColor(checked ? R.color.color_white : R.color.color_page_bg));
            titleView.setTextColor(getResources().getColor(checked ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }

        @Override
        public boolean isChecked() {
            return checked;
        }

        @Override
        public void toggle() {
            setChecked(!checked);
        }
    }
}
