/*
 * Runs a search page that shows a keyword bar, passes searches to an AllSearchPresenter and offers
 * to search for text it finds on the clipboard. The inherited activity, rootView and visibility
 * flags come from BaseFragment. onCreateView binds the views, and initViews wires the back button
 * and calls lazyLoad. The presenter then reads and updates the page through the AllSearchView
 * getters. The clipboard check runs when the page becomes visible and again on each resume while
 * it stays visible.
 */
package com.selrirex.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.data.prefs.SearchPrefs;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.page.search.presenter.AllSearchPresenter;
import com.selrirex.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.ui.widget.CleanableEditText;
import com.selrirex.shoppingguide.ui.widget.dialog.SearchDialog;
import com.selrirex.shoppingguide.util.log.ClipboardUtil;
import com.selrirex.shoppingguide.util.log.KeyboardUtil;
import com.xckj.stat.sdk.agent.StatAgent;

public class AllSearchFragment extends BaseFragment implements com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {

    private static String TAG = AllSearchFragment.class.getSimpleName();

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
    @Bind(R.id.linear_right_icon_search_all)
    LinearLayout linearRightIconSearchAll;

    /**
     * Created in initPresenter. lazyLoad and setKeyword call it without a null check, so it must
     * exist before they run.
     */
    private AllSearchPresenter presenter;

    /**
     * True only between onVisible and onInvisible, so onResume repeats the clipboard check just
     * while this page is the visible one.
     */
    private boolean shouldRefresh = false;

    /**
     * 检测当前保存的Keyword和剪切板里的keyword
     */
    private void checkSavedKeyword() {
        //检测现在保存的keyword
        String preKeyword = SearchPrefs.getSavedKeyword();
        // The dialog appears only for non-empty clipboard text that differs from the saved
        // keyword. The text is saved right after the dialog is shown, whichever button is pressed.
        // Example: saved "shoes" with "bag" copied shows the dialog and saves "bag", and the next
        // resume with "bag" still copied shows nothing. equals is called on preKeyword first, so
        // the saved keyword must not be null.
        String clipKeyword = ClipboardUtil.getClipText();
        //只有不同的时候，才显示dialog弹窗
        if (!preKeyword.equals(clipKeyword) && clipKeyword != null && !clipKeyword.equals("")) {
            //显示dialog弹窗
            showSaveKeywordDialog(clipKeyword);
            //保存最新的keyword
            SearchPrefs.saveKeyword(clipKeyword);
        }
    }

    /**
     * Keeps params in the arguments Bundle under "category_tag", which the framework restores when
     * it recreates the fragment.
     */
    public static AllSearchFragment newInstance(String params) {
        Bundle args = new Bundle();
        args.putString("category_tag", params);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing without a host activity, since the dialog builder is created on it.
     */
    private void showSaveKeywordDialog(final String keyword) {
        if (activity != null) {
            String title = "" + keyword + "";
            SpannableString spannableString = new SpannableString(title);
            ForegroundColorSpan fcDeepSeaBlue = new ForegroundColorSpan(Color.parseColor(""));
            // Colours only the part of the title from index 6 to two characters before its end.
            spannableString.setSpan(fcDeepSeaBlue, 6, title.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SearchDialog.Builder builder = new SearchDialog.Builder(activity);
            builder.setMessage(spannableString);
            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Accepting searches with an item whose act is 1 and whose name and
                    // description are both the keyword, the same shape setKeyword builds.
                    Goods_Search_Hot_New goods_Search_Hot_New = new Goods_Search_Hot_New();
                    goods_Search_Hot_New.setAct(1);
                    goods_Search_Hot_New.setName(keyword);
                    goods_Search_Hot_New.setDescribe(keyword);
                    if (presenter != null) {
                        //填充关键字搜索
                        presenter.search(goods_Search_Hot_New);
                    }
                }
            });
            // Declining only closes the dialog, and checkSavedKeyword has already saved the
            // keyword, so it is not offered again.
            builder.setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            SearchDialog searchDialog = builder.create();
            searchDialog.show();
        }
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
        if (shouldRefresh) {
            checkSavedKeyword();
        }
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
        // Binding must come before anything reads the bound fields, such as the back button
        // listener in initViews.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // 读取keyword
        checkSavedKeyword();
        // Set after the check so that later resumes repeat it, while this first check runs as the
        // page appears.
        shouldRefresh = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends the StatAgent page only when the inherited isPageStarted flag is set, keeping
        // onPageEnd paired with onPageStart.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
        shouldRefresh = false;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_search_all, container, false);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the page is both visible and prepared. initViews sets isPrepared and
        // then calls this, so data loads at once if the page is already visible. There is no
        // once-only guard here, so every call with both flags true loads again.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard from the search field before finishing the host activity. The
                // null check covers a click that arrives after unbinding.
                if (edtSearchKeyword != null) {
                    KeyboardUtil.hideSoftInput(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        isPrepared = true;
        lazyLoad();

    }

    /**
     * Shows the keyword in both the edit field and the text view, puts the cursor after its last
     * character ("abc" gives 3) and starts a search. Null or "" does nothing. The views and the
     * presenter must already be set.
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
        presenter = new AllSearchPresenterImpl(this);
    }

    /**
     * Returns the field text with outer whitespace trimmed, so "  red dress " gives "red dress",
     * or "" while unbound.
     */
    public String getKeyword() {
        if (edtSearchKeyword != null) {
            String keyword = edtSearchKeyword.getText().toString();
            return keyword.trim();
        }
        return "";
    }

    /**
     * These getters give the presenter the host activity and the bound views, and each view getter
     * returns null after onDestroyView.
     */
    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public CleanableEditText getEdtSearchKeyword() {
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
    public LinearLayout getLinearRightIconSearchAll() {
        return linearRightIconSearchAll;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields through the binder's unbind so the fragment stops referencing
        // the destroyed views.
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
