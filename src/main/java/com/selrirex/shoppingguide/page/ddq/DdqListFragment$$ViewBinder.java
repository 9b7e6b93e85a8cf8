/*
 * Connects DdqListFragment's eight view fields to views inside source and later releases them.
 * bind assigns each field after a required lookup and cast, and unbind nulls the same eight
 * fields. The fragment calls bind from onCreateView with its root view and unbind from
 * onDestroyView, so the fields are usable only between those two calls.
 */
package com.selrirex.shoppingguide.page.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * Typed on DdqListFragment or a subclass and writing its fields directly, so those fields must
 * stay visible to this package.
 */
public class DdqListFragment$$ViewBinder<T extends DdqListFragment> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source)
    {
        // The list comes from the swipe_target id. A missing id, or a view of another type, makes
        // finder fail with an error naming the field, and the remaining fields are not bound.
        target.recyclerGoodsList = ((BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'"), R.id.swipe_target, "field 'recyclerGoodsList'"));
        target.mSwipeToLoadLayout = ((SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'"));
        target.imageErrorReminder = ((ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'"));
        target.tvErrorReminder = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'"));
        target.btnErrorReload = ((Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'"));
        target.linearErrorReload = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'"));
        target.linearLoading = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'"));
        target.relativeEmptyBase = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_empty_base, "field 'relativeEmptyBase'"), R.id.relative_empty_base, "field 'relativeEmptyBase'"));
    }

    /**
     * After this, getters such as getRecyclerView return null until the next bind.
     */
    @Override
    public void unbind(T target)
    {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }
}
