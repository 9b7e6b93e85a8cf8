/*
 * Runs the search entry page: a keyword bar, hot, category and history tag sections, a
 * related-word list and a clear-history control, all driven by a DtkSearchPresenter. onCreateView
 * binds the views, and initViews wires the back button, marks the page prepared and calls
 * lazyLoad. lazyLoad loads data and sets up the search view once, the first time the page is both
 * prepared and visible, while onResume asks the presenter to refresh every time. The presenter
 * reaches the host activity, its launch intent and the bound views through the DtkSearchView
 * getters.
 */
package com.selrirex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.page.search.presenter.DtkSearchPresenter;
import com.selrirex.shoppingguide.page.search.presenter.DtkSearchPresenterImpl;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.CleanableEditText;
import com.selrirex.shoppingguide.util.log.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DtkSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, DtkSearchView {

    private static String TAG = DtkSearchFragment.class.getSimpleName();

    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.linear_search_keyword_bac)
    LinearLayout linearSearchEditBac;
    @Bind(R.id.edt_search_keyword)
    CleanableEditText edtSearchKeyword;
    @Bind(R.id.linear_search_keyword_tv_bac)
    LinearLayout linearSearchTvBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvSearchKeyword;
    @Bind(R.id.linear_right_icon_search)
    LinearLayout linearRightIconSearch;
    @Bind(R.id.layout_search_word_relative)
    RelativeLayout layout_search_word_relative;
    @Bind(R.id.list_relative_search_word)
    ListView list_relative_search_word;
    @Bind(R.id.search_history_scrollview)
    ScrollView searchHistoryScrollview;
    @Bind(R.id.linear_hot_list)
    LinearLayout linearHotList;
    @Bind(R.id.tv_search_hot)
    TextView tvSearchHot;
    @Bind(R.id.flowlayout_search_hot)
    TagFlowLayout flowlayoutSearchHot;
    @Bind(R.id.linear_category_list)
    LinearLayout linearCategoryList;
    @Bind(R.id.tv_search_category)
    TextView tvSearchCategory;
    @Bind(R.id.flowlayout_search_category)
    TagFlowLayout flowlayoutSearchCategory;
    @Bind(R.id.linear_history_list)
    LinearLayout linearHistoryList;
    @Bind(R.id.tv_search_history)
    TextView tvSearchHistory;
    @Bind(R.id.flowlayout_search_history)
    TagFlowLayout flowlayoutSearchHistory;
    @Bind(R.id.linear_clear_history)
    LinearLayout linearClearHistory;

    /**
     * Created in initPresenter. onResume and lazyLoad call it without a null check, so it must
     * exist before either runs.
     */
    private DtkSearchPresenter presenter;

    /**
     * Set once lazyLoad has loaded. This class never resets it, so loadData and initSearchView run
     * at most once per fragment instance.
     */
    private boolean hasLoaded = false;

    /**
     * Stores params under "category_tag" in the arguments Bundle, which the framework keeps when
     * the fragment is recreated.
     */
    public static DtkSearchFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("category_tag", params);
        DtkSearchFragment dtkSearchFragment = new DtkSearchFragment();
        dtkSearchFragment.setArguments(args);
        return dtkSearchFragment;
    }

    /**
     * Empty bodies: these listener callbacks have no behaviour on this page.
     */
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, including a return from another screen, independently of the
        // once-only loading in lazyLoad.
        presenter.refresh();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before any code reads the bound fields, such as the back button
        // listener in initViews.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Starts StatAgent tracking under the class's simple name. onInvisible ends it only while
        // the inherited isPageStarted flag is set.
        StatAgent.onPageStart(TAG);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_dtk, container, false);
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be true. initViews sets isPrepared and calls this, so loading happens at
        // once if the page is already visible.
        if (isVisibleToUser && isPrepared) {
            // only load once
            if (!hasLoaded) {
                presenter.loadData();
                presenter.initSearchView();
                // Set only after both calls, so any later call with both flags true skips them.
                hasLoaded = true;
            }
        }
    }

    @Override
    protected void initViews() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtSearchKeyword != null) {
                    // Hides the keyboard from the search field before finishing the activity. The
                    // null check covers a click after unbinding.
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        isPrepared = true;
        lazyLoad();

    }

    /**
     * Shows the keyword in the edit field and the text view and moves the cursor to its end ("abc"
     * gives 3). It then searches for an item with act 1 and the keyword as both name and
     * description. Null or "" does nothing.
     */
    public void setKeyword(String keyword) {
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New goods_Search_Hot_New = new Goods_Search_Hot_New();
            goods_Search_Hot_New.setAct(1);
            goods_Search_Hot_New.setName(keyword);
            goods_Search_Hot_New.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(goods_Search_Hot_New);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DtkSearchPresenterImpl(this);
    }

    /**
     * Returns the field text trimmed, so " lamp " gives "lamp", or "" while the views are not
     * bound.
     */
    public String getKeyword() {
        if (edtSearchKeyword != null) {
            String keyword = edtSearchKeyword.getText().toString();
            return keyword.trim();
        }
        return "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public Intent getHostIntent() {
        // Needs the fragment attached, since activity is dereferenced directly.
        return activity.getIntent();
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
        // Like the getters below, returns the bound view for the presenter, or null after
        // onDestroyView.
        return edtSearchKeyword;
    }

    @Override
    public LinearLayout getLinearSearchTvBac() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getTvSearchKeyword() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getLinearRightIconSearch() {
        return linearRightIconSearch;
    }

    @Override
    public LinearLayout getLinearHotList() {
        return linearHotList;
    }

    @Override
    public LinearLayout getLinearCategoryList() {
        return linearCategoryList;
    }

    @Override
    public LinearLayout getLinearHistoryList() {
        return linearHistoryList;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHot() {
        return flowlayoutSearchHot;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchCategory() {
        return flowlayoutSearchCategory;
    }

    @Override
    public TagFlowLayout getFlowlayoutSearchHistory() {
        return flowlayoutSearchHistory;
    }

    @Override
    public LinearLayout getLinearClearHistory() {
        return linearClearHistory;
    }

    @Override
    public RelativeLayout getLayoutSearchWordRelative() {
        return layout_search_word_relative;
    }

    @Override
    public ListView getListRelativeSearchWord() {
        return list_relative_search_word;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears all bound fields through the binder's unbind so the fragment holds no destroyed
        // views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
