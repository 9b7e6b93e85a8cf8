package com.selrirex.shoppingguide.page.search;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.shoppingguide.ui.widget.CleanableEditText;

/**
 * What the whole-network search page's presenter needs from its page.
 */
public interface AllSearchView {

    Activity getHostActivity();

    CleanableEditText getEdtSearchKeyword();

    LinearLayout getLinearSearchTvBac();

    TextView getTvSearchKeyword();

    /**
     * The search button. The presenter sets its click listener.
     */
    LinearLayout getLinearRightIconSearchAll();
}
