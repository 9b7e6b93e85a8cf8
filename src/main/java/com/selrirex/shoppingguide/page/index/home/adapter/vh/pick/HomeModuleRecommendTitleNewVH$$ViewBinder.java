/*
 * Fills the four view fields of a HomeModuleRecommendTitleNewVH with the views found under a
 * source by resource id, and sets them back to null on unbind. bind has to run before the holder
 * touches any of its views. Every lookup is required, so a layout that lacks one of the ids fails
 * during bind rather than leaving a field null.
 */
package com.selrirex.shoppingguide.page.index.home.adapter.vh.pick;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;

public class HomeModuleRecommendTitleNewVH$$ViewBinder<T extends HomeModuleRecommendTitleNewVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up as required and then cast to the field's declared type. The
        // quoted field name only labels the error raised when the id is absent or the view has
        // another type.
        view = finder.findRequiredView(source, R.id.linear_home_modules_recommend_title_base,
                "field 'linear_home_modules_recommend_title_base'");
        target.linear_home_modules_recommend_title_base = finder.castView(view,
                R.id.linear_home_modules_recommend_title_base, "field 'linear_home_modules_recommend_title_base'");
        view = finder.findRequiredView(source, R.id.tv_home_modules_recommend_title, "field " +
                "'tv_home_modules_recommend_title'");
        target.tv_home_modules_recommend_title = finder.castView(view, R.id
                .tv_home_modules_recommend_title, "field 'tv_home_modules_recommend_title'");
        view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total_hold,
                "field 'tv_modules_home_recommend_title_total_hold'");
        target.tv_modules_home_recommend_title_total_hold = finder.castView(view,
                R.id.tv_modules_home_recommend_title_total_hold, "field " +
                        "'tv_modules_home_recommend_title_total_hold'");
        view = finder.findRequiredView(source, R.id.tv_modules_home_recommend_title_total, "field " +
                "'tv_modules_home_recommend_title_total'");
        target.tv_modules_home_recommend_title_total = finder.castView(view,
                R.id.tv_modules_home_recommend_title_total, "field " +
                        "'tv_modules_home_recommend_title_total'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all four fields drops the holder's references to its views, so the holder must
        // be bound again before it uses them.
        target.linear_home_modules_recommend_title_base = null;
        target.tv_home_modules_recommend_title = null;
        target.tv_modules_home_recommend_title_total_hold = null;
        target.tv_modules_home_recommend_title_total = null;
    }
}
