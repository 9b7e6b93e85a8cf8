/*
 * Shows the browsing history read from BrowseGoodsDb as a plain goods list, with a title taken
 * from the launching intent and a back button that closes the screen. The list is read again on
 * each resume, so it reflects the database each time the screen comes back.
 */
package com.selrirex.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.data.db.BrowseGoodsDb;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.ui.activity.base.BaseActivity;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.List;

/**
 * The browsing footprint: the goods the user has opened, newest first.
 */
public class BrowseGoodsActivity extends BaseActivity {
    private RecyclerView recyclerGoods;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browse_goods;
    }

    @Override
    protected void initPresenter() {
    }

    /**
     * The title comes from the intent_title extra of the launching intent.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(intent.getStringExtra("intent_title"));
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        recyclerGoods = (RecyclerView) findViewById(R.id.swipe_target);
        recyclerGoods.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new adapter is set on each resume instead of updating the old one.
        List<NormGoodsBean> goodsList = BrowseGoodsDb.list(this);
        // The empty panel shows only when no goods are recorded.
        findViewById(R.id.linear_footprint_empty).setVisibility(goodsList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerGoods.setAdapter(new GoodsListAdapter(this, goodsList, 20006));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            finish();
        }
    }
}
