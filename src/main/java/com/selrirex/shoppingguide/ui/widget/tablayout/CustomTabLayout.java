/*
 * Builds one TextView for each titled page of a ViewPager's adapter, inside a horizontal
 * LinearLayout that scrolls without a scroll bar. Each tab carries its page index as a tag, so a
 * tab's child index and its page index differ when pages without titles are skipped. updateTabs is
 * the one place that styles tabs: it compares each tag with the pager's current item, sets size
 * and color, and scrolls the selected tab to its left edge plus scrollOffset. It runs after the
 * text sizes change, after setViewPager, and on every page selection.
 */
package com.selrirex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.util.log.DensityUtil;

/**
 * A scrolling strip of text tabs bound to a ViewPager: one tab for each page that has a title. A
 * tap on a tab shows its page; the tab of the current page is marked and scrolled into view.
 */
public class CustomTabLayout extends HorizontalScrollView {
    /**
     * This is the scroll view's single child. Only setViewPager fills it, and only with TextViews,
     * which updateTabs relies on when it casts.
     */
    private final LinearLayout tabStrip;
    private ViewPager viewPager;
    /**
     * Both sizes default to 15 and go to TextView.setTextSize, which reads them as sp.
     */
    private float selectedTextSize = 15;
    private float textSize = 15;
    private int scrollOffset;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Text sizes in sp of the selected tab and of the others.
     */
    public void setTabTextSize(float selectedTextSize, float textSize) {
        this.selectedTextSize = selectedTextSize;
        this.textSize = textSize;
        // Does nothing until a pager is set; the sizes then take effect on the updateTabs call at
        // the end of setViewPager.
        updateTabs();
    }

    /**
     * Pixels added to the selected tab's left edge when it is scrolled into view.
     */
    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager pager) {
        // A listener is added only for a pager not already bound, so repeated calls with the same
        // pager do not stack listeners.
        if (viewPager != pager) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    updateTabs();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        viewPager = pager;
        // Old tabs are dropped on each call, so calling again after the adapter's titles change
        // rebuilds the strip.
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // Pads each tab by 12 dp on each side, which is 24 px at density 2.0 (12 × 2 + 0.5,
        // truncated).
        int padding = DensityUtil.dp2px(12);
        for (int i = 0; i < adapter.getCount(); i++) {
            CharSequence title = adapter.getPageTitle(i);
            if (title == null) {
                continue;
            }
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // The tag holds the page index, not the child index; both the click and updateTabs
            // read it back.
            tab.setTag(i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem((Integer) v.getTag());
                }
            });
            tabStrip.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    private void updateTabs() {
        if (viewPager == null) {
            return;
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            TextView tab = (TextView) tabStrip.getChildAt(i);
            boolean selected = (Integer) tab.getTag() == viewPager.getCurrentItem();
            tab.setSelected(selected);
            tab.setTextSize(selected ? selectedTextSize : textSize);
            tab.setTextColor(getResources().getColor(selected
                    ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
            if (selected) {
                // A tab whose left edge is at 300 px, with an offset of -100, scrolls the strip to
                // x 200.
                smoothScrollTo(tab.getLeft() + scrollOffset, 0);
            }
        }
    }
}
