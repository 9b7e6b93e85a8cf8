/*
 * Shows a titled web page inside a pull-to-refresh layout and hands the page logic to an
 * IndexEditorSayPresenterImpl built with this fragment as its EditorSayView. inflateLayout creates
 * the root view and finds the web view. initViews wires the refresh listener and asks the
 * presenter to set up the web view and then load the page, and each pull calls refreshPage.
 * Visibility changes pair start and end events for two statistics services with resuming and
 * pausing the web view.
 */
package com.selrirex.shoppingguide.page.index.editor;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.editor.presenter.IndexEditorSayPresenter;
import com.selrirex.shoppingguide.page.index.editor.presenter.IndexEditorSayPresenterImpl;
import com.selrirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import im.delight.android.webview.AdvancedWebView;

public class IndexEditorSayFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener,
        EditorSayView {

    @Bind(R.id.index_editor_tv_title)
    TextView tvWebTitle;
    @Bind(R.id.progress_webview_editor_say)
    ProgressBar progressBarWeb;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * Looked up in inflateLayout and destroyed with the view.
     */
    AdvancedWebView webView;

    private IndexEditorSayPresenter presenter;


    /**
     * Stores url in the arguments under the key "tag"; unlike constructor fields, arguments
     * survive the fragment being re-created.
     */
    public static IndexEditorSayFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString("tag", url);
        IndexEditorSayFragment fragment = new IndexEditorSayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void initPresenter() {

        // Passes this as the view, so the presenter reaches widgets through the EditorSayView
        // getters. It must run before initViews, which calls the presenter.
        presenter = new IndexEditorSayPresenterImpl(this);

    }

    @Override
    protected void lazyLoad() {
        // Empty body: nothing is loaded lazily here, initViews does the loading.
        if (isVisibleToUser && !isPrepared) {
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();

        // Uses the same label that initViews sets as the title; the second service gets the class
        // name joined to it, and onInvisible ends both pages.
        StatService.onPageStart(getContext().getApplicationContext(), "小编说");
        StatAgent.onPageStart(getClass().getSimpleName() + "_小编说");

        // Null until inflateLayout has run, hence the check.
        if (webView != null) {
            webView.onResume();
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // A failure in the stats calls or the pause is only logged, so the visibility change still
        // completes.
        try {
            StatService.onPageEnd(getContext(), "小编说");
            StatAgent.onPageEnd();

            if (webView != null) {
                webView.onPause();
            }
        } catch (Exception e) {
            LogUtil.error("IndexPersonalFragment-->" + e.toString());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        tvWebTitle.setText("小编说");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Web view setup comes first, so loadPage starts its load on a view that has already been
        // set up.
        presenter.initWebView();

        presenter.loadPage();
    }

    @Override
    public Activity getHostActivity() {
        // The activity field comes from the base class.
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_editor_say, container, false);

        // The web view is looked up by id directly, not bound; onDestroyView destroys it.
        webView = (AdvancedWebView) rootView.findViewById(R.id.swipe_target);
        // Set before lazyLoad so that its check sees the view as ready.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public AdvancedWebView getWebView() {
        return webView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and destroys the web view.
        ButterKnife.unbind(this);
        webView.destroy();
        webView = null;
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh callback. The presenter can reach the layout through
        // getSwipeToLoadLayout to end the refresh.
        presenter.refreshPage();
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBarWeb;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
