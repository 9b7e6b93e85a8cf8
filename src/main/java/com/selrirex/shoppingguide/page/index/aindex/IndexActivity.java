/*
 * Builds the bottom bar from a string array, one text tab per name, each tagged with its index.
 * Switching tabs hides the current fragment and shows the chosen one, creating it on first use.
 * Tab fragments are then kept, so each tab holds its state while hidden. A launch intent can
 * select the home tab with a pushed category, or the favourites tab. The back key is offered to
 * the shown tab before the activity's default handling.
 */
package com.selrirex.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.data.store.CurrentCategoryStore;
import com.selrirex.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.selrirex.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selrirex.shoppingguide.page.index.editor.IndexEditorSayFragment;
import com.selrirex.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.selrirex.shoppingguide.page.index.home.IndexHomeFragment;
import com.selrirex.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.selrirex.shoppingguide.page.index.personal.IndexPersonalFragment;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.util.intent.IntentUtil;

/**
 * The main screen: a bottom bar over the tabs, of which one is shown and the others hidden. A
 * launch that names a category (intent_push_cid), as a push does, opens it in the home tab.
 */
public class IndexActivity extends BaseActivity {
    public static final String EXTRA_PUSH_CID = "intent_push_cid";
    public static final int TAB_HOME = 0;
    public static final int TAB_FAVORITE = 4;
    private static final String EDITOR_URL = "https://m.shopguide.example/editor";

    /**
     * Static; set by a launch that carries a pushed category and read by refreshHomeState.
     */
    public static boolean isFromPush = false;

    /**
     * One slot per tab index 0 to 6; a slot stays null until that tab is first shown.
     */
    private final Fragment[] tabs = new Fragment[7];
    private LinearLayout bottomBar;
    /**
     * -1 until the first showTab, so the first switch hides nothing.
     */
    private int currentTab = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_index;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bottomBar = (LinearLayout) findViewById(R.id.linear_index_bottom_bar);
        String[] names = getResources().getStringArray(R.array.index_tabs);
        for (int i = 0; i < names.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(names[i]);
            tab.setGravity(Gravity.CENTER);
            // The index is the tag, read back in onClick to pick the tab.
            tab.setTag(i);
            tab.setOnClickListener(this);
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            bottomBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // The home tab is shown before the intent is handled, so a favourites launch then switches
        // away from home.
        showTab(TAB_HOME);
        handleIntent(intent);
    }

    /**
     * A launch while the screen runs: its home already has its categories, so a pushed one
     * applies at once; on a new screen it applies when the home has loaded them.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        handleIntent(newIntent);
        refreshHomeState();
    }

    private void handleIntent(Intent launch) {
        if (launch.hasExtra(EXTRA_PUSH_CID)) {
            isFromPush = true;
            // Stores the category for the home tab to pick up.
            CurrentCategoryStore.setCurrentCid(launch.getStringExtra(EXTRA_PUSH_CID));
            showTab(TAB_HOME);
        } else if ("favorite".equals(launch.getStringExtra(IntentUtil.EXTRA_SCREEN))) {
            showTab(TAB_FAVORITE);
        }
    }

    @Override
    public void onClick(View v) {
        // The tag was set as an int and comes back boxed as an Integer.
        showTab((Integer) v.getTag());
    }

    public void showTab(int index) {
        // Showing the tab that is already shown does nothing, so a repeat tap starts no
        // transaction.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        // A first visit adds a new fragment into the content frame; later visits only show the
        // kept one.
        if (tabs[index] == null) {
            tabs[index] = newTab(index);
            transaction.add(R.id.fl_index_content, tabs[index]);
        } else {
            transaction.show(tabs[index]);
        }
        transaction.commit();
        currentTab = index;
        // The bar is re-marked after currentTab changes so that the two match.
        refreshHomeViews();
    }

    private static Fragment newTab(int index) {
        // Indices without a case, including 0, get the home fragment.
        switch (index) {
            case 1:
                return IndexDdqNewFragment.newInstance("ddq");
            case 2:
                return IndexNineNewFragment.newInstance("nine");
            case 3:
                return IndexEditorSayFragment.newInstance(EDITOR_URL);
            case TAB_FAVORITE:
                return IndexCollectFragment.newInstance("collect");
            case 5:
                return IndexPersonalFragment.newInstance("personal");
            case 6:
                return IndexCategoryPro1Fg.newInstance();
            default:
                return IndexHomeFragment.newInstance("home");
        }
    }

    /**
     * Back goes to the shown tab's key method first; the home tab closes its category grid.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is offered to the tab. When the tab returns true the key is consumed;
        // otherwise the activity's default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && tabHandlesBack(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean tabHandlesBack(int keyCode, KeyEvent event) {
        switch (currentTab) {
            case TAB_HOME:
                return IndexHomeFragment.handleBackKey(keyCode, event);
            case 1:
                return IndexDdqNewFragment.isNotBackKey(keyCode, event);
            case 2:
                return IndexNineNewFragment.isNotBackKey(keyCode, event);
            case 5:
                return IndexPersonalFragment.isNotBackKey(keyCode, event);
            case 6:
                return IndexCategoryPro1Fg.onKey(keyCode, event);
            // Tabs 3 and 4 never take the back key.
            default:
                return false;
        }
    }

    /**
     * Applies a pushed category to the home tab once the home's categories are there.
     */
    public void refreshHomeState() {
        if (isFromPush) {
            IndexHomeFragment.showPushedClassify();
        }
    }

    /**
     * Marks the shown tab in the bottom bar.
     */
    public void refreshHomeViews() {
        for (int i = 0; i < bottomBar.getChildCount(); i++) {
            TextView tab = (TextView) bottomBar.getChildAt(i);
            tab.setSelected(i == currentTab);
            // The shown tab gets the highlight colour and every other tab the plain one.
            tab.setTextColor(getResources().getColor(i == currentTab
                    ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }
}
