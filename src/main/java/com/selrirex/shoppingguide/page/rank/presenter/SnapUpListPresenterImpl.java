/*
 * Builds one rank category's goods list, labelling each row with its 1-based rank, and remembers
 * the list position so it is not lost before the loader exists. init creates the loader keyed by
 * the category id, with the float button layouts, then applies the stored position; loadData needs
 * init to have run first.
 */
package com.selrirex.shoppingguide.page.rank.presenter;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.page.rank.SnapUpListView;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;

import java.util.ArrayList;

public class SnapUpListPresenterImpl implements SnapUpListPresenter {
    private final SnapUpListView view;
    private GoodsListLoader loader;
    /**
     * The position last asked for, which the counter shows once the list exists.
     */
    private int position;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        GoodsListAdapter adapter = new GoodsListAdapter(view.getHostActivity(), new ArrayList<NormGoodsBean>(), 20015) {
            @Override
            protected String getLabel(NormGoodsBean goods, int position) {
                // Rank is position + 1, so the first row reads rank 1.
                return view.getHostActivity().getString(R.string.rank_label, position + 1);
            }
        };
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), adapter, "rank/goods")
                .param("cid", view.getCategoryId())
                .panels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), view.getEmptyBaseLayout())
                .swipeLayout(view.getSwipeLayout())
                .floatButtons(view.getFloatButtonLayout(), view.getFloatNumLayout(), view.getToTopLayout());
        // A position set through updatePosition before init is applied here, since the loader did
        // not exist when it came in.
        loader.setPosition(position);
    }

    @Override
    public void loadData(int loadType) {
        loader.load(loadType);
    }

    @Override
    public void updatePosition(int position) {
        this.position = position;
        if (loader != null) {
            loader.setPosition(position);
        }
    }
}
