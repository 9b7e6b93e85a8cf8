/*
 * Drives the search home: tag sections for hot words, category words and the stored history, a
 * search box that suggests goods titles while typing, and searches started from tags, suggestions,
 * the keyboard or the search button. loadData shows the history at once and then fetches the hot
 * and category words on an io thread, delivering them on the main thread; initSearchView wires the
 * box and the lists. Every search goes through search, which hands the name to
 * SearchResultActivity.search and then redraws the history so a new keyword shows. Keywords become
 * Goods_Search_Hot_New objects through word, which fills both name and describe.
 */
package com.selrirex.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.data.prefs.SearchPrefs;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.search.DtkSearchView;
import com.selrirex.shoppingguide.page.search.GoodsSearchProActivity;
import com.selrirex.shoppingguide.page.search.SearchResultActivity;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DtkSearchPresenterImpl implements DtkSearchPresenter {
    private final DtkSearchView view;

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
    }

    /**
     * The hot words and the category words from the backend, and the history.
     */
    @Override
    public void loadData() {
        // History comes from local prefs, so it is drawn before the network call and does not wait
        // on it.
        refresh();
        Map<String, Object> params = ParamUtil.params("search/hot");
        ApiClient.getService(ApiClient.BASE_URL).getHotWords(ParamUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(BaseResponse<List<Goods_Search_Hot_New>> response) {
                        List<Goods_Search_Hot_New> hot = new ArrayList<>();
                        List<Goods_Search_Hot_New> category = new ArrayList<>();
                        // A status other than 0 or missing data leaves both lists empty, and
                        // showWords then hides both sections, as the error path does.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // Type 0 goes to the hot list and any other type to the category list;
                            // e.g. types 0, 2, 0 give two hot words and one category word.
                            for (Goods_Search_Hot_New word : response.getData()) {
                                (word.getType() == 0 ? hot : category).add(word);
                            }
                        }
                        showWords(view.getLinearHotList(), view.getFlowlayoutSearchHot(), hot);
                        showWords(view.getLinearCategoryList(), view.getFlowlayoutSearchCategory(), category);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("DtkSearchPresenterImpl-loadData-->" + throwable);
                        // On failure both sections are hidden, while the history section drawn
                        // earlier is left alone.
                        view.getLinearHotList().setVisibility(View.GONE);
                        view.getLinearCategoryList().setVisibility(View.GONE);
                    }
                });
    }

    /**
     * The search box: the hot word it starts from, suggestions as the user types, and the search
     * by the button or the keyboard.
     */
    @Override
    public void initSearchView() {
        GoodsSearchProActivity.showHotWord(view.getHostIntent(), view.getTvSearchKeyword(), view.getEdtSearchKeyword(),
                view.getLinearSearchTvBac());
        view.getEdtSearchKeyword().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, including clearing the box, asks for suggestions with the trimmed
                // text.
                suggest(s.toString().trim());
            }
        });
        view.getEdtSearchKeyword().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any editor action, whatever its actionId or key event, runs the search and is
                // reported as handled.
                searchTyped();
                return true;
            }
        });
        view.getLinearRightIconSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchTyped();
            }
        });
        view.getLinearClearHistory().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history is cleared first and then redrawn, which hides the history section
                // since its list is now empty.
                SearchPrefs.clearHistory();
                refresh();
            }
        });
        view.getListRelativeSearchWord().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A suggestion's text is a goods title, searched as its own keyword.
                search(word((String) parent.getItemAtPosition(position)));
            }
        });
    }

    /**
     * Shows the history as it is now.
     */
    @Override
    public void refresh() {
        // Rebuilt from SearchPrefs on each call, in the order getHistory returns, each entry
        // wrapped by word.
        List<Goods_Search_Hot_New> history = new ArrayList<>();
        for (String keyword : SearchPrefs.getHistory()) {
            history.add(word(keyword));
        }
        showWords(view.getLinearHistoryList(), view.getFlowlayoutSearchHistory(), history);
    }

    @Override
    public void search(Goods_Search_Hot_New searchWord) {
        // Empty names open nothing, but the history is still redrawn.
        SearchResultActivity.search(view.getHostActivity(), searchWord.getName());
        refresh();
    }

    private void searchTyped() {
        // The typed text is trimmed, so a box of spaces searches nothing.
        search(word(view.getEdtSearchKeyword().getText().toString().trim()));
    }

    private void suggest(final String keyword) {
        // Empty text hides the suggestion panel without sending a request.
        if (TextUtils.isEmpty(keyword)) {
            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
            return;
        }
        Map<String, Object> params = ParamUtil.params("search/goods");
        // The query asks search/goods with the keyword and a size of 8, both values encoded by
        // ParamUtil.
        params.put("keyword", ParamUtil.encodeParam(keyword));
        params.put("size", ParamUtil.encodeParam("8"));
        ApiClient.getService(ApiClient.BASE_URL).getGoodsList(ParamUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<NormGoodsBean>>>() {
                    @Override
                    public void call(BaseResponse<List<NormGoodsBean>> response) {
                        // Responses for text no longer in the box are dropped, so a slow answer
                        // for "sho" cannot replace the list already shown for "shoe".
                        if (!keyword.equals(view.getEdtSearchKeyword().getText().toString().trim())) {
                            return;
                        }
                        // No goods hides the panel rather than showing an empty list.
                        if (response.getData() == null || response.getData().isEmpty()) {
                            view.getLayoutSearchWordRelative().setVisibility(View.GONE);
                            return;
                        }
                        List<String> words = new ArrayList<>();
                        for (NormGoodsBean goods : response.getData()) {
                            words.add(goods.getTitle());
                        }
                        // Each title becomes one line of a simple list; clicks on it come back as
                        // strings in initSearchView's item listener.
                        view.getListRelativeSearchWord().setAdapter(new ArrayAdapter<>(view.getHostActivity(),
                                android.R.layout.simple_list_item_1, words));
                        view.getLayoutSearchWordRelative().setVisibility(View.VISIBLE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed suggestion request is only logged; the panel keeps whatever it
                        // last showed.
                        LogUtil.error("DtkSearchPresenterImpl-suggest-->" + throwable);
                    }
                });
    }

    private void showWords(LinearLayout list, TagFlowLayout flow, final List<Goods_Search_Hot_New> words) {
        // An empty list hides the whole section layout.
        list.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        flow.setAdapter(new TagAdapter<Goods_Search_Hot_New>(words) {
            @Override
            public View getView(FlowLayout parent, int position, Goods_Search_Hot_New word) {
                TextView tag = (TextView) LayoutInflater.from(view.getHostActivity())
                        .inflate(R.layout.item_search_tag, parent, false);
                tag.setText(word.getName());
                return tag;
            }
        });
        // The click listener reads from the same list the adapter shows, so a tag's position maps
        // to its word.
        flow.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tagView, int position, FlowLayout parent) {
                search(words.get(position));
                return true;
            }
        });
    }

    private static Goods_Search_Hot_New word(String keyword) {
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        // Name is what search sends and describe is what showHotWord displays, so both carry the
        // keyword.
        word.setName(keyword);
        word.setDescribe(keyword);
        return word;
    }
}
