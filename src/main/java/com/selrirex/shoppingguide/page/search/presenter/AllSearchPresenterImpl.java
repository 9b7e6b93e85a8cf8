package com.selrirex.shoppingguide.page.search.presenter;

import android.view.View;

import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.page.search.AllSearchView;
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
        Goods_Search_Hot_New from = (Goods_Search_Hot_New) view.getHostActivity().getIntent()
                .getSerializableExtra("intent_search_data_from");
        if (from != null) {
            view.getTvSearchKeyword().setText(from.getDescribe());
            view.getEdtSearchKeyword().setHint(from.getDescribe());
        }
        view.getLinearSearchTvBac().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                view.getEdtSearchKeyword().requestFocus();
            }
        });
        view.getLinearRightIconSearchAll().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
