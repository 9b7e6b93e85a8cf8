/*
 * Shows the user's collected goods as a child page: its views are bound with ButterKnife and
 * handed through CollectView getters to a CollectPresenter, which loads the list. initPresenter
 * creates the presenter, and initViews then starts it and runs the first load. Each time the page
 * becomes visible, and on every pull-to-refresh, the list is loaded again in refresh mode.
 * Becoming visible also checks login once per fragment instance, opening the login screen if the
 * user is signed out, and records a page view under the page title. Views exist from onCreateView
 * until onDestroyView unbinds them, so the getters return null outside that window.
 */
package com.selrirex.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.favorite.CollectView;
import com.selrirex.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.selrirex.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.selrirex.shoppingguide.page.personal.login.UserLoginActivity;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.common.LoginChecker;
import com.selrirex.shoppingguide.util.log.LogUtil;

import helper.loading.LoadingHelper;

/*
 * 收藏页面
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    /**
     * Bound from the id swipe_target; the presenter reaches the list through getGoodsRecyclerView.
     */
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Bound from custom_dialog_progress_message; the presenter reaches it through
     * getLoadingMessageText.
     */
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;

    /**
     * Created in inflateLayout, so it is null until the layout has been inflated.
     */
    protected LoadingHelper loadingHelper;
    /**
     * Holds the placeholder until initViews replaces it. onVisible records the page view under
     * whatever value it holds at that moment.
     */
    private String title = "Title";
    private CollectPresenter presenter;

    /**
     * Set to true after the first check whether or not the user was signed in, and never reset
     * here. checkLogin therefore opens the login screen at most once per fragment instance, even
     * if the user comes back still signed out.
     */
    private boolean loginChecked = false;

    private boolean dataLoaded = false;

    /**
     * Starts UserLoginActivity from the host activity when LoginChecker reports no login. Because
     * it goes through getActivity(), it needs the fragment to be attached, as it is in onVisible.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginChecker.isLogin(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Stores the tag in the arguments Bundle under the key "tag". The fragment framework keeps
     * arguments when it recreates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    protected void lazyLoad() {
        if (dataLoaded && isPrepared) {
            try {

                dataLoaded = true;

            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Each time the page becomes visible the list is reloaded as a refresh, as the pull-to-refresh
     * does, before the login check and the page-view record.
     */
    @Override
    protected void onVisible() {
        // The base class runs first. isVisibleToUser, a base-class field, then guards all the page
        // work below.
        super.onVisible();
        if (isVisibleToUser) {
            //数据加载
            presenter.loadCollectList(GoodsListLoader.LOAD_REFRESH);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            //检测登录
            checkLogin();
            //页面统计
            PageStatUtil.recordPage(getContext(), title);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {

            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class supplies the root view; inflateLayout is where rootView is set. Binding
        // runs on that view afterwards, so the @Bind fields are null until this method returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters. The fragment
        // framework attaches the returned view itself, and attaching it here as well would add it
        // twice.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        loadingHelper = new LoadingHelper();

    }

    @Override
    protected void initViews() {
        // Set first so lazyLoad at the end sees the view as created.
        isPrepared = true;

        //刷新控件
        mSwipeToLoadLayout.setOnRefreshListener(this);
        //获取Title
        title = "我的收藏";
        // The title is replaced just before this line, so the header text and the page statistics
        // use the same string.
        tvGoodsListTitle.setText(title);

        // start is called before the first load, so whatever it prepares is in place when
        // loadCollectList runs. Both calls need the presenter from initPresenter and the views
        // already bound.
        presenter.start();

        //加载初始
        presenter.loadCollectList(70002);

        // Called last, after isPrepared and the first load are set up.
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this line every bound field is null, so the getters below return null. Presenter
        // work that finishes after this point can no longer rely on the views.
        ButterKnife.unbind(this);
    }

    //下拉刷新
    @Override
    public void onRefresh() {

        // Reloads in GoodsListLoader.LOAD_REFRESH mode, the same call onVisible makes.
        presenter.loadCollectList(GoodsListLoader.LOAD_REFRESH);

    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is not attached to an activity.
        return getActivity();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public LinearLayout getCollectAllBaseLayout() {
        // Each getter here hands the bound view to the presenter exactly as stored in the field.
        // They return null before binding and after onDestroyView.
        return linear_all_base;
    }

    @Override
    public LinearLayout getCollectAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCollectAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public TextView getCollectAllBracketLeft() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracketRight() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getGoodsRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getCollectInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this fragment as its CollectView. initViews, onVisible and onRefresh
        // call the presenter without a null check, so this must run before any of them.
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    /*失效*/

    @Override
    public CheckBox getCollectInvalidCheckBox() {
        // The invalid-section getters follow the same rule as the collect-all ones above: they
        // return the bound view, or null outside the bound window.
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getCollectInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getCollectInvalidBracketLeft() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getCollectInvalidBracketRight() {
        return tv_collect_invalid_bracket2;
    }
}
