/*
 * Displays the personal page of the index screen, with its data logic held in a PersonalPresenter
 * that reads and writes the widgets through the PersonalView getters. ButterKnife binds the
 * widgets in onCreateView; initViews then wires click listeners, calls presenter.init, installs
 * the scroll listener, sets isPrepared and runs lazyLoad, which calls presenter.loadData only
 * while visible. onVisible and onInvisible, gated by the inherited isVisibleToUser flag, notify
 * the presenter, start and end page statistics and redirect to login at most once. Clicks are
 * routed by view id to the settings screen or to presenter actions with fixed codes.
 */
package com.selrirex.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.personal.presenter.PersonalPresenter;
import com.selrirex.shoppingguide.page.index.personal.presenter.PersonalPresenterImpl;
import com.selrirex.shoppingguide.page.personal.login.UserLoginActivity;
import com.selrirex.shoppingguide.page.personal.setting.UserSettingActivity;
import com.selrirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selrirex.shoppingguide.ui.widget.NotifyingScrollView;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.TitleBarHelper;
import com.selrirex.shoppingguide.util.common.LoginChecker;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Serves both as the click listener for every shortcut row and as the PersonalView passed to
 * PersonalPresenterImpl, so the presenter reaches the widgets through this instance.
 */
public class IndexPersonalFragment extends BaseChildFragment implements View.OnClickListener, PersonalView {


    /**
     * Bound fields are package-private so the binder in this package can assign them; they are
     * null before onCreateView binds and after onDestroyView unbinds.
     */
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;


    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;

    /**
     * Its scroll offsets drive the title bar through initScrollListener.
     */
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;


    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;
    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;
    @Bind(R.id.tv_personal_user_name)
    TextView tv_personal_user_name;

    @Bind(R.id.linear_personal_save_money_base)
    LinearLayout linear_personal_save_money_base;
    @Bind(R.id.tv_personal_save_money_value)
    TextView tv_personal_save_money_value;


    @Bind(R.id.linear_to_my_order)
    LinearLayout linearToMyOrder;
    @Bind(R.id.linear_to_my_car)
    LinearLayout linearToMyCar;
    @Bind(R.id.linear_personal_favorite)
    LinearLayout linear_personal_favorite;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;

    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_help)
    LinearLayout linear_personal_help;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;

    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    //旧版本
    @Bind(R.id.linear_personal_update_old)
    LinearLayout linearPersonalUpdateOld;
    @Bind(R.id.linear_version_name_old)
    LinearLayout linearVersionNameOld;
    @Bind(R.id.tv_personal_version_name_remind_old)
    TextView tvPersonalVersionNameRemindOld;
    @Bind(R.id.tv_personal_version_name_old)
    TextView tvPersonalVersionNameOld;
    @Bind(R.id.tv_personal_version_name_notification_old)
    TextView tvPersonalVersionNameNotificationOld;
    //新版本
    @Bind(R.id.linear_personal_update_pro)
    LinearLayout linearPersonalUpdatePro;
    @Bind(R.id.linear_version_name_pro)
    LinearLayout linearVersionNamePro;
    @Bind(R.id.tv_personal_version_name_remind_pro)
    TextView tvPersonalVersionNameRemindPro;
    @Bind(R.id.tv_personal_version_name_pro)
    TextView tvPersonalVersionNamePro;
    @Bind(R.id.tv_personal_version_name_notification_pro)
    TextView tvPersonalVersionNameNotificationPro;
    //download app
    @Bind(R.id.linear_download_status)
    LinearLayout linearDownloadStatusPro;
    @Bind(R.id.tv_personal_app_update_download_status)
    TextView tv_personal_app_update_download_status;

    /**
     * Set on the first login check, so the redirect to UserLoginActivity happens at most once per
     * fragment instance.
     */
    private boolean loginRedirected = false;

    /**
     * Called from initViews after binding; run earlier, scrollPersonal would still be null and
     * this would throw.
     */
    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // Only the vertical offsets t and oldt are passed along with the title container;
                // the horizontal offsets are ignored.
                TitleBarHelper.updateTitleBar(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    /**
     * The flag is set in both branches, so after the first visible call the check never runs
     * again, even if the user skips login or later logs out; a logged-in user is marked the same
     * as one who was redirected.
     */
    private void checkLogin() {
        if (!loginRedirected) {
            if (!LoginChecker.isLogin(getContext())) {
                // Starts the login screen from the host activity, so getActivity must be non-null;
                // onVisible only calls this while isVisibleToUser is true.
                Intent loginIntent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(loginIntent);
                loginRedirected = true;
            } else {
                loginRedirected = true;
            }
        }
    }


    private void openSettings() {
        Intent settingIntent = new Intent(getActivity(), UserSettingActivity.class);
        getActivity().startActivity(settingIntent);
    }

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument is
     * not consulted.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * Null until initPresenter runs; initViews, lazyLoad, onVisible and onClick all call it
     * without a null check, so initPresenter must come first.
     */
    private PersonalPresenter presenter;

    /**
     * The tag goes into the arguments bundle under the key "tag", which Android keeps when it
     * recreates the fragment, unlike constructor parameters.
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The isVisibleToUser branch is empty, so resuming only logs.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisibleToUser) {

        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public void initPresenter() {
        // Each call replaces any earlier presenter, giving it this fragment as its view.
        presenter = new PersonalPresenterImpl(this);
    }

    /**
     * Runs only when both isVisibleToUser and isPrepared are set; initViews sets isPrepared just
     * before calling this. An exception from the presenter is logged and swallowed, so a failed load
     * leaves the page as it is.
     */
    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            try {
                presenter.loadData();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * Page-start statistics, the login check and the page record run only while isVisibleToUser. The
     * presenter is told first, so its refresh starts before any login redirect.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisibleToUser) {
            presenter.onVisible();
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            StatService.onPageStart(getActivity(), "我的页面");
            StatAgent.onPageStart(getClass().getSimpleName() + "_我的页面");
            checkLogin();
            PageStatUtil.recordPage(getContext(), "我的");
        }
    }

    /**
     * Ends the statistics pages that onVisible started, using the same label for the page service,
     * so both labels must stay identical. A failure in either statistics call is logged at debug
     * level and ignored so hiding the page still completes.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisibleToUser) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
            try {
                StatService.onPageEnd(getActivity(), "我的页面");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.debug("IndexPersonalFragment-->" + e.toString());
            }
        }
    }

    /**
     * This and the other getters hand the presenter the bound widgets; after onDestroyView they
     * return null.
     */
    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public TextView getSaveMoneyValue() {
        return tv_personal_save_money_value;
    }

    @Override
    public LinearLayout getUpdateOldLayout() {
        return linearPersonalUpdateOld;
    }

    @Override
    public TextView getVersionNameOld() {
        return tvPersonalVersionNameOld;
    }

    @Override
    public TextView getVersionNameNotificationOld() {
        return tvPersonalVersionNameNotificationOld;
    }


    /**
     * Listeners must be set after ButterKnife binding in onCreateView, or these fields are null.
     * presenter.init runs before the load, and isPrepared must be true before lazyLoad or the load
     * is skipped.
     */
    @Override
    protected void initViews() {
        linear_personal_to_setting.setOnClickListener(this);
        linearToMyOrder.setOnClickListener(this);
        linearToMyCar.setOnClickListener(this);
        linear_personal_favorite.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linear_personal_help.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdateOld.setOnClickListener(this);
        linearPersonalUpdatePro.setOnClickListener(this);

        presenter.init();

        initScrollListener();

        //load data
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }


    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the tree in rootView; passing false means the container only supplies layout
        // parameters and the view is not attached yet. The layout must contain every id the binder
        // requires.
        rootView = inflater.inflate(R.layout.fragment_index_personal_new, container, false);
    }

    @Override
    public TextView getLoginRegister() {
        return tv_personal_login_register;
    }

    @Override
    public TextView getUserName() {
        return tv_personal_user_name;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding runs on the view returned by super.onCreateView, so all bound fields are set by
        // the time this method returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field after the base class tears down; presenter callbacks arriving
        // later will see null widgets.
        ButterKnife.unbind(this);
    }


    @Override
    public LinearLayout getSaveMoneyBaseLayout() {
        return linear_personal_save_money_base;
    }

    @Override
    public LinearLayout getShareLayout() {
        return linearPersonalShare;
    }

    @Override
    public TextView getVersionNameRemindOld() {
        return tvPersonalVersionNameRemindOld;
    }

    @Override
    public LinearLayout getUpdateProLayout() {
        return linearPersonalUpdatePro;
    }

    @Override
    public LinearLayout getVersionNameProLayout() {
        return linearVersionNamePro;
    }

    /**
     * 控件点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the twelve rows registered in initViews reach here. The
        // settings row opens UserSettingActivity directly, while the rest go to the presenter: the
        // function rows pass codes 20005 to 20010 to openFunction, and linear_to_my_order passes
        // 30002 and linear_to_my_car 30001 to openTrade.
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                openSettings();
                break;
            case R.id.linear_personal_favorite://跳转至我的收藏
                presenter.openFunction(20005);
                break;
            case R.id.linear_personal_foot://跳转至我的足迹
                presenter.openFunction(20006);
                break;
            case R.id.linear_personal_suggestion://跳转至意见反馈
                presenter.openFunction(20007);
                break;
            case R.id.linear_personal_service:
                presenter.openFunction(20008);
                break;
            case R.id.linear_personal_help:
                presenter.openFunction(20010);
                break;
            // Share and the two update rows call dedicated presenter methods instead of
            // openFunction.
            case R.id.linear_personal_share: //分享此软件
                presenter.share();
                break;
            case R.id.linear_personal_update_old:
                presenter.updateOld();
                break;
            case R.id.linear_personal_update_pro:
                presenter.updatePro();
                break;
            case R.id.linear_personal_about_us:
                presenter.openFunction(20009);
                break;
            case R.id.linear_to_my_order:
                presenter.openTrade(30002);
                break;
            case R.id.linear_to_my_car:
                presenter.openTrade(30001);
                break;
            // Ids from any other view fall through and do nothing.
            default:
                break;
        }
    }

    @Override
    public TextView getVersionNameRemindPro() {
        return tvPersonalVersionNameRemindPro;
    }

    @Override
    public TextView getVersionNamePro() {
        return tvPersonalVersionNamePro;
    }

    @Override
    public void onPause() {
        // Only logs; statistics pages end in onInvisible, not here.
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getVersionNameNotificationPro() {
        return tvPersonalVersionNameNotificationPro;
    }

    @Override
    public LinearLayout getDownloadStatusLayout() {
        return linearDownloadStatusPro;
    }

    @Override
    public TextView getAppUpdateDownloadStatus() {
        return tv_personal_app_update_download_status;
    }

}
