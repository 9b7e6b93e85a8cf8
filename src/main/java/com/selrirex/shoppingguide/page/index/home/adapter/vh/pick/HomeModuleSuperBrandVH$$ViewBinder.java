/*
 * Fills the eight view fields of a HomeModuleSuperBrandVH (its layouts, images, texts and goods
 * RecyclerView) with views found by resource id, and sets all of them to null on unbind. Every
 * lookup is required. If the layout lacks an id or holds a view of another type, bind fails at
 * once instead of leaving a field null for the holder to hit later.
 */
package com.selrirex.shoppingguide.page.index.home.adapter.vh.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;

public class HomeModuleSuperBrandVH$$ViewBinder<T extends HomeModuleSuperBrandVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup. castView converts the found view to the
        // field's declared type and puts the quoted name in its error message.
        View view;
        view = finder.findRequiredView(source, R.id.linear_home_modules_super_brand_base,
                "field 'linear_home_modules_super_brand_base'");
        target.linear_home_modules_super_brand_base = finder.castView(view,
                R.id.linear_home_modules_super_brand_base, "field 'linear_home_modules_super_brand_base'");
        view = finder.findRequiredView(source, R.id.linear_super_brand_bac, "field " +
                "'linear_super_brand_bac'");
        target.linear_super_brand_bac = finder.castView(view, R.id
                .linear_super_brand_bac, "field 'linear_super_brand_bac'");
        view = finder.findRequiredView(source, R.id.img_super_brand_bac, "field " +
                "'img_super_brand_bac'");
        target.img_super_brand_bac = finder.castView(view, R.id.img_super_brand_bac, "field " +
                "'img_super_brand_bac'");
        view = finder.findRequiredView(source, R.id.img_super_brand_store_icon, "field " +
                "'img_super_brand_store_icon'");
        target.img_super_brand_store_icon = finder.castView(view,
                R.id.img_super_brand_store_icon, "field 'img_super_brand_store_icon'");
        view = finder.findRequiredView(source, R.id.tv_super_brand_title, "field " +
                "'tv_super_brand_title'");
        target.tv_super_brand_title = finder.castView(view, R.id.tv_super_brand_title, "field " +
                "'tv_super_brand_title'");
        view = finder.findRequiredView(source, R.id.tv_super_brand_subtitle, "field " +
                "'tv_super_brand_subtitle'");
        target.tv_super_brand_subtitle = finder.castView(view, R.id.tv_super_brand_subtitle,
                "field 'tv_super_brand_subtitle'");
        view = finder.findRequiredView(source, R.id.linear_super_brand_goods_rec_base, "field " +
                "'linear_super_brand_goods_rec_base'");
        target.linear_super_brand_goods_rec_base = finder.castView(view,
                R.id.linear_super_brand_goods_rec_base, "field " +
                        "'linear_super_brand_goods_rec_base'");
        // Bound here like the other views. The holder later gives this RecyclerView its layout
        // manager, item decoration and adapter.
        view = finder.findRequiredView(source, R.id.recycler_super_bran_goods, "field " +
                "'recycler_super_bran_goods'");
        target.recycler_super_bran_goods = finder.castView(view,
                R.id.recycler_super_bran_goods, "field 'recycler_super_bran_goods'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field drops the holder's references to the views, so the holder must be
        // bound again before it touches them.
        target.linear_home_modules_super_brand_base = null;
        target.linear_super_brand_bac = null;
        target.img_super_brand_bac = null;
        target.img_super_brand_store_icon = null;
        target.tv_super_brand_title = null;
        target.tv_super_brand_subtitle = null;
        target.linear_super_brand_goods_rec_base = null;
        target.recycler_super_bran_goods = null;
    }
}
