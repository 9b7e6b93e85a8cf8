/*
 * Sets up the whole-network search page's box with the hot word from the host's intent and sends
 * the typed text to SearchResultActivity when the search icon is tapped.
 */
package com.selrirex.shoppingguide.page.search.presenter;

import android.view.View;

import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.page.search.AllSearchView;
import com.selrirex.shoppingguide.page.search.GoodsSearchProActivity;
import com.selrirex.shoppingguide.page.search.SearchResultActivity;

public class AllSearchPresenterImpl implements AllSearchPresenter {
    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    /**
     * The search box with the hot word the page was opened with, and its search button.
     */
    @Override
    public void loadData() {
        GoodsSearchProActivity.showHotWord(view.getHostActivity().getIntent(), view.getTvSearchKeyword(),
                view.getEdtSearchKeyword(), view.getLinearSearchTvBac());
        view.getLinearRightIconSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the trimmed text becomes the word's name, which is all search reads; an
                // empty box opens nothing because SearchResultActivity.search returns on empty.
                Goods_Search_Hot_New word = new Goods_Search_Hot_New();
                word.setName(view.getEdtSearchKeyword().getText().toString().trim());
                search(word);
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New searchWord) {
        SearchResultActivity.search(view.getHostActivity(), searchWord.getName());
    }
}
