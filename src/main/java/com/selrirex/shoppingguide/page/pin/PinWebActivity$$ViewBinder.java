/*
 * Connects the eleven view fields of a PinWebActivity to views found by id in the given source,
 * and clears them again. bind does a required lookup and a cast for each field in turn, so a
 * missing id or a mismatched view type stops binding at that field. unbind sets the same eleven
 * fields to null.
 */
package com.selrirex.shoppingguide.page.pin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;

import im.delight.android.webview.AdvancedWebView;

public class PinWebActivity$$ViewBinder<T extends PinWebActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 属性
        view = finder.findRequiredView(source, R.id.linear_pin_web_back, "field 'linear_pin_web_back'");
        target.linear_pin_web_back = finder.castView(view, R.id.linear_pin_web_back, "field 'linear_pin_web_back'");

        view = finder.findRequiredView(source, R.id.tv_pin_web_title, "field 'tv_pin_web_title'");
        target.tv_pin_web_title = finder.castView(view, R.id.tv_pin_web_title, "field 'tv_pin_web_title'");

        view = finder.findRequiredView(source, R.id.img_pin_web_title, "field 'img_pin_web_title'");
        target.img_pin_web_title = finder.castView(view, R.id.img_pin_web_title, "field 'img_pin_web_title'");

        view = finder.findRequiredView(source, R.id.progress_webview_ad, "field 'progressWebViewAd'");
        target.progressWebViewAd = finder.castView(view, R.id.progress_webview_ad, "field 'progressWebViewAd'");

        // Here swipe_target holds an AdvancedWebView, whereas PinListFragment's binder casts the
        // same id to a recycler, so the cast type follows each screen's own layout.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'webviewNative'");
        target.webviewNative = finder.castView(view, R.id.swipe_target, "field 'webviewNative'");

        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");

        // These error and loading ids are the same five that PinListFragment's binder looks up.
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");

        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");

        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");

        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");

        view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * Clears every field that bind set, in the same order, which drops the activity's references
     * to its views.
     */
    @Override
    public void unbind(T target) {
        target.linear_pin_web_back = null;
        target.tv_pin_web_title = null;
        target.img_pin_web_title = null;
        target.progressWebViewAd = null;
        target.webviewNative = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
    }
}
