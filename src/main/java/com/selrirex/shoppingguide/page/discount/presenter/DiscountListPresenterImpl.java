/*
 * Builds and drives a paged goods list for one discount category, using only widgets the view
 * hands over. init wires a GoodsListLoader to the view's list, panels, swipe layout and float
 * buttons, and shows the category banner. Every later call passes through to that loader.
 */
package com.selrirex.shoppingguide.page.discount.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.page.discount.DiscountListView;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;

import java.util.ArrayList;

public class DiscountListPresenterImpl implements DiscountListPresenter {
    private final DiscountListView view;
    /**
     * Null until init runs.
     */
    private GoodsListLoader loader;

    public DiscountListPresenterImpl(DiscountListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        // The cid param ties each request on the discount/goods path to this page's category.
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(),
                new GoodsListAdapter(view.getHostActivity(), new ArrayList<NormGoodsBean>(), 20013), "discount/goods")
                .param("cid", view.getCid())
                .panels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), view.getEmptyLayout())
                .swipeLayout(view.getSwipeToLoadLayout())
                .floatButtons(view.getFloatBtnLayout(), view.getFloatNumLayout(), view.getFloatToTopLayout());
        // The banner image is looked up in the swipe layout's parent, so the layout must place it
        // as a sibling of the swipe layout.
        ImageView banner = (ImageView) ((View) view.getSwipeToLoadLayout().getParent()).findViewById(R.id.image_discount_banner);
        // With no banner URL, the image keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(view.getBanner())) {
            banner.setVisibility(View.VISIBLE);
            Glide.with(view.getHostActivity().getApplicationContext()).load(view.getBanner())
                    .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder).into(banner);
        }
    }

    @Override
    public void loadData(int loadType) {
        // init must have run first, because loader is null until then.
        loader.load(loadType);
    }

    @Override
    public void setPosition(int position) {
        if (loader != null) {
            loader.setPosition(position);
        }
    }

    /**
     * The host's float buttons follow the page that is shown.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        // Only a page that becomes visible re-syncs. The value is one past the first visible
        // index, so with row 3 at the top the loader gets 4.
        if (visible && loader != null) {
            loader.setPosition(view.getLayoutManager().findFirstVisibleItemPosition() + 1);
        }
    }
}
