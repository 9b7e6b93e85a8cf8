/*
 * Lists the getters a web-page presenter can use to reach the screen's swipe layout, web view,
 * progress bar, loading and error views, title text and image, reload button and activity.
 * PinWebActivity implements it.
 */
package com.selrirex.shoppingguide.page.pin;

import android.app.Activity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface PinWebView {

    SwipeToLoadLayout getSwipeLayout();

    AdvancedWebView getWebView();

    ProgressBar getProgressBar();

    LinearLayout getLoadingLayout();

    Activity getActivity();

    TextView getTitleView();

    ImageView getTitleImage();

    LinearLayout getErrorLayout();

    Button getReloadButton();

}
