/*
 * Lists the views, host activity and fragment manager the home page hands to the code that drives
 * it. IndexHomeFragment implements this interface and passes itself to HomeDataHolder. The pager
 * and category grid it returns are static, so they belong to the most recently inflated fragment.
 */
package com.selrirex.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrirex.shoppingguide.ui.widget.DragFloatView;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.MyGridView;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeViewProvider {
    MyGridView getGridTodayDeployPop();

    TextView getTvTitleSearchDesc();

    ImageView getImageFloatContent();

    DragFloatView getDragFloatViewBase();

    View getViewCutLineIndicator();

    Activity getHostActivity();

    /**
     * The home fragment returns its child fragment manager here, so pages added through it are
     * nested in that fragment.
     */
    FragmentManager getPageFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getCustomTabLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearFloatClose();
}
