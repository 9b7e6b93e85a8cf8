/*
 * Lists what IndexEditorSayFragment exposes to its presenter: the host activity, the web view, the
 * progress bar, the refresh layout, the error layout and the reload button.
 */
package com.selrirex.shoppingguide.page.index.editor;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

import im.delight.android.webview.AdvancedWebView;

public interface EditorSayView {


    LinearLayout getErrorReloadLayout();

    Activity getHostActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();


    AdvancedWebView getWebView();


    ProgressBar getProgressBar();

    Button getReloadButton();


}
