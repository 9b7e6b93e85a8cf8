/*
 * Exposes the favourites page's widgets so the presenter can drive them. These are the manage
 * toggle and its label, the goods list and swipe layout, and two choice rows (all goods and
 * expired goods), each with a clickable area, check box and count. They also include the delete
 * bar and the loading, error and not-signed-in panels. CollectPresenterImpl calls these getters on
 * each refresh and holds no widget references of its own.
 */
package com.selrirex.shoppingguide.page.favorite;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * What the favourites presenter needs from its page.
 */
public interface CollectView {

    Activity getHostActivity();

    LinearLayout getCollectManageLayout();

    TextView getCollectManageText();

    RecyclerView getGoodsRecyclerView();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayout getCollectAllBaseLayout();

    LinearLayout getCollectAllCbxLayout();

    CheckBox getCollectAllCheckBox();

    TextView getCollectAllRemindText();

    TextView getCollectAllBracketLeft();

    TextView getCollectAllNumText();

    TextView getCollectAllBracketRight();

    LinearLayout getInvalidBaseLayout();

    LinearLayout getInvalidCbxLayout();

    CheckBox getCollectInvalidCheckBox();

    TextView getCollectInvalidRemindText();

    TextView getCollectInvalidBracketLeft();

    TextView getCollectInvalidNumText();

    TextView getCollectInvalidBracketRight();

    LinearLayout getCollectDeleteLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageText();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getNotLoginLayout();
}
