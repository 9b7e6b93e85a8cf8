/*
 * Binds seven view fields of IndexEditorSayFragment to views found by id in a source, and clears
 * them again. bind must run before the fragment touches those fields. Each lookup goes through
 * findRequiredView, so a missing id fails during binding rather than leaving a null field. unbind,
 * reached through ButterKnife.unbind in the fragment's onDestroyView, nulls the same seven fields.
 * The web view is not among them; the fragment finds it itself.
 */
package com.selrirex.shoppingguide.page.index.editor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;

public class IndexEditorSayFragment$$ViewBinder<T extends
        IndexEditorSayFragment>
        implements
        ButterKnife.ViewBinder<T> {

    /**
     * Assigns fields straight on target, which is why they are package-private rather than private
     * in the fragment.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target,
                     Object source) {
        // Each field follows the same two steps. findRequiredView looks up the id, with a field
        // description used in error messages. castView then checks the view against the declared
        // type, so a different view class at that id fails here.
        target.tvWebTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.index_editor_tv_title,
                "field 'tvWebTitle'"), R.id.index_editor_tv_title, "field 'tvWebTitle'");
        target.progressBarWeb = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id
                .progress_webview_editor_say, "field 'progressBarWeb'"), R.id.progress_webview_editor_say, "field" +
                " 'progressBarWeb'");
        target.mSwipeToLoadLayout = (SwipeToLoadLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'"), R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        target.imageErrorReminder = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_error_reminder,
                "field 'imageErrorReminder'"), R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_error_reminder,
                "field 'tvErrorReminder'"), R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.btnErrorReload = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_error_reload,
                "field 'btnErrorReload'"), R.id.btn_error_reload, "field 'btnErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_error_reload,
                "field 'linearErrorReload'"), R.id.linear_error_reload, "field 'linearErrorReload'");
    }

    /**
     * Nulls only the fields bind assigned; the views themselves are left as they are.
     */
    @Override
    public void unbind(T target) {
        target.tvWebTitle = null;
        target.progressBarWeb = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
