/*
 * Hosts two search pages in a pager under a tab strip, titled from the search_pages string array,
 * and offers showHotWord for both pages to set up their search boxes. It creates no presenter and
 * handles no clicks itself. showHotWord reads the hot word from the given intent and wires a cover
 * view that hides on a tap.
 */
package com.selrirex.shoppingguide.page.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The search page: the search home and the whole-network search as two pages, opened with the hot
 * word to start from (intent_search_data_from).
 */
public class GoodsSearchProActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_search_pro;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        HackyViewPager viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        final String[] titles = getResources().getStringArray(R.array.search_pages);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 0 is the search home and every other position the whole-network search
                // built with titles[1], while getCount follows the array length.
                return position == 0 ? DtkSearchFragment.newInstance(titles[0]) : AllSearchFragment.newInstance(titles[1]);
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shows the hot word a search page was opened with in its search box; a tap on it lets the
     * user type instead.
     */
    public static void showHotWord(Intent intent, TextView keyword, final EditText edit, LinearLayout keywordBac) {
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) intent.getSerializableExtra("intent_search_data_from");
        // With no hot word in the intent the text and hint are left as they are, but the tap
        // listener below is still set.
        if (from != null) {
            keyword.setText(from.getDescribe());
            edit.setHint(from.getDescribe());
        }
        keywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped cover hides itself and focus moves to the edit box so it can be typed
                // into.
                v.setVisibility(View.GONE);
                edit.requestFocus();
            }
        });
    }
}
