/*
 * Fills the eight view fields of an IndexDdqNewFragment from its view tree and clears them again.
 * bind looks up each id with findRequiredView and casts it through the finder, passing a field
 * description that ButterKnife puts into its error message; unbind sets the same eight fields back
 * to null so the fragment no longer holds those views.
 */
package com.selrirex.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment>
        implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView throws when the id is not in the tree, and castView throws when the
        // view is of another type, so after bind returns every field is non-null and of its
        // declared type.
        target.relativeTabBac = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.relative_tab_bac, "field 'relativeTabBac'"), R.id.relative_tab_bac, "field 'relativeTabBac'"));
        target.recIndicator = ((RecyclerIndicatorView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_indicator, "field 'recIndicator'"), R.id.recycler_indicator, "field 'recIndicator'"));
        target.viewpager = ((HackyViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'"));
        target.linearLoading = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'"), R.id.linear_loading, "field 'linearLoading'"));
        target.imageErrorReminder = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'"));
        target.tvErrorReminder = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'"));
        target.btnErrorReload = ((Button)finder.castView((View)finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'"));
        target.linearErrorReload = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'"));
    }

    /**
     * ButterKnife.unbind, called from IndexDdqNewFragment.onDestroyView, lands here; any field
     * added to bind needs a matching line below.
     */
    @Override
    public void unbind(T target)
    {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
