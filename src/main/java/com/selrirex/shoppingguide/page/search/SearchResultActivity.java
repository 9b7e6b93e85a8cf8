/*
 * Runs a keyword search: the static search records the keyword in the history and opens this
 * screen with it, and initView titles the screen with the keyword and builds a paged
 * GoodsListLoader that queries "search/goods" with it. Pull-to-refresh reloads through the same
 * loader, and the first load runs when the screen starts. The loading, error, reload and empty
 * panels are handed to the loader to show.
 */
package com.selrirex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.data.prefs.SearchPrefs;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;

import java.util.ArrayList;

/**
 * The results of a search: the goods whose title holds the keyword.
 */
public class SearchResultActivity extends BaseActivity {
    public static final String EXTRA_KEYWORD = "intent_search_keyword";

    /**
     * Searches a keyword: an empty one searches nothing; otherwise it leads the history and its
     * results open.
     */
    public static void search(Activity activity, String keyword) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither is stored nor opened; a
        // keyword of spaces is not empty here, which is why the presenters trim before calling.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // The history is written before the screen opens, so a caller that redraws its history
        // right after this call already sees the keyword.
        SearchPrefs.addHistory(keyword);
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra(EXTRA_KEYWORD, keyword));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String keyword = intent.getStringExtra(EXTRA_KEYWORD);
        ((TextView) findViewById(R.id.tv_title)).setText(keyword);
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.swipe_target);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Final so the refresh listener below can capture it.
        final GoodsListLoader loader = new GoodsListLoader(this, recycler,
                new GoodsListAdapter(this, new ArrayList<NormGoodsBean>(), 20012), "search/goods")
                .param("keyword", keyword)
                .panels(findViewById(R.id.linear_loading), findViewById(R.id.linear_error_reload),
                        (Button) findViewById(R.id.btn_error_reload), findViewById(R.id.linear_search_empty))
                .paging();
        SwipeToLoadLayout swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        loader.swipeLayout(swipeLayout);
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loader.load(GoodsListLoader.LOAD_REFRESH);
            }
        });
        loader.load(70004);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
