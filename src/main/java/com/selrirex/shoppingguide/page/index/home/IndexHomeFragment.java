/*
 * Builds the home page: a title bar with search and history entries, a tab strip over a pager of
 * category pages, a pop-up category grid and a floating ad. inflateLayout stores the pager, pop
 * layout and floating-button views in static fields, and onCreateView binds the annotated fields.
 * initViews then has HomeDataHolder load categories, tabs and the ad, and wires every click.
 * Because those views and the presenter are static, the static helpers act on the most recently
 * inflated instance, and only after inflateLayout and initPresenter have run.
 */
package com.selrirex.shoppingguide.page.index.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.data.store.CurrentCategoryStore;
import com.selrirex.shoppingguide.model.db.Today_Classify;
import com.selrirex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.selrirex.shoppingguide.page.index.aindex.IndexActivity;
import com.selrirex.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.selrirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selrirex.shoppingguide.ui.widget.DragFloatView;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.MyGridView;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selrirex.shoppingguide.util.PageStatUtil;
import com.selrirex.shoppingguide.util.log.DensityUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import java.util.List;

public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener, IndexHomeViewProvider {

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_search_keyword)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;

    /**
     * error
     */
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    /**
     * 悬浮广告
     */
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatContent;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Set only by showPushedClassify and cleared in onDestroyView(); true means a push-driven category switch
     * was handled while the pop layout existed.
     */
    public static boolean todayPopVisible = false;
    /**
     * Static so that the static helpers can switch pages. Set by inflateLayout, so it holds the
     * pager of the most recently inflated instance.
     */
    public static HackyViewPager viewPager;
    private static LinearLayout layoutTodayPop;
    private static ImageView imgTodayDeploy;
    private static MyGridView gridTodayDeployPop;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    /**
     * Pop layout state: 0 closed, 1 open. Set by togglePopLayout and reset to 0 in initViews; the
     * deploy button reads it to pick open or close.
     */
    private static int popState;
    /**
     * A new animation is loaded on each open or close rather than being reused. deployRotateAnim
     * must already hold an animation before togglePopLayout opens, or closes a shown layout,
     * because both paths first call reset() on it.
     */
    private static Animation popAnim;
    private static Animation deployRotateAnim;
    private static Animation popLayoutDismissAnim;
    private static LinearLayout linearTitleTodayNew;
    private static RelativeLayout relativeFloatBtn;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatToTop;
    private CustomTabLayout customTabLayout;
    private static View viewCutLine;
    /**
     * Created in initPresenter with this fragment as its view provider. Every static helper that
     * calls the presenter needs initPresenter to have run first, or it throws
     * NullPointerException.
     */
    private static HomeDataHolder presenter;
    /**
     * Called with true in onVisible and false in onInvisible. Both calls check it for null, so
     * leaving it unset is allowed.
     */
    private IndexHomeFragment.VisibilityListener visibilityListener;

    /**
     * 获取分割线
     */
    public static View getViewCutLine() {
        return viewCutLine;
    }

    /**
     * These static getters return the views stored by inflateLayout, or null if no instance has
     * inflated its layout yet.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatToTop() {
        return linearFloatToTop;
    }

    public static void refreshTodayList() {
        presenter.refreshTodayData();
    }

    /**
     * refreshTodayData is called twice in a row here, unlike initViews which calls it once;
     * removing one changes how many refreshes run.
     */
    public static void reloadTodayTabs() {
        // Rebuilds the category list before refreshing and building the tabs, in the same order
        // initViews uses.
        presenter.initTodayClassify();
        presenter.refreshTodayData();
        presenter.refreshTodayData();
        presenter.initTabLayout();
    }

    /**
     * 显示推过来的分类
     */
    public static void showPushedClassify() {
        // Acts only when a pop layout has been inflated and IndexActivity marks the start as
        // coming from a push. The result is kept in todayPopVisible.
        todayPopVisible = (null != layoutTodayPop && IndexActivity.isFromPush);
        if (todayPopVisible) {
            // Closes the category grid before switching pages; this does nothing when the pop
            // layout is not shown.
            togglePopLayout(false);
            int currentPage = 0;
            List<Today_Classify> list = HomeDataHolder.todayClassifyList;
            LogUtil.debug("push-todayClassifyList-->" + list.size());
            if (null != list && list.size() > 0) {
                String cid = CurrentCategoryStore.getCurrentCid();
                // Looks for the page whose category id, turned into a string, equals the stored
                // current cid. The loop never breaks, so with duplicate ids the last match wins,
                // and with no match page 0 is used. Example: cids 3, 7, 12 with current cid "12"
                // give page 2.
                for (int i = 0; i < list.size(); i++) {
                    if ((list.get(i).getCid() + "").equals(cid)) {
                        currentPage = i;
                    }
                }
            }
            LogUtil.debug("push-currentPage-->" + currentPage);
            // Clears the push flag before switching, so a later call does not switch pages again
            // for the same push.
            IndexActivity.isFromPush = false;
            viewPager.setCurrentItem(currentPage, true);
        }
    }

    /**
     * Closes the pop grid and smooth-scrolls the pager. A grid position is used directly as the
     * page index.
     */
    private void selectPage(int position) {
        togglePopLayout(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when the key is consumed. Back closes an open pop layout and is consumed; back
     * with the pop closed passes through. Any other key code returns true. Throws if called before
     * inflateLayout has set layoutTodayPop.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePopLayout(false);
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * Runs each time the pop layout opens. The presenter refills the grid, and the item listener
     * is replaced; the new listener selects the page with the tapped cell's index and hides the
     * floating button.
     */
    private void initGridItemClick() {
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 搜索框点击
     */
    private void openSearch() {
        // Records the click for the stats agent and closes the pop layout, then leaves the
        // navigation to the presenter.
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePopLayout(false);
        presenter.toSearch();
    }

    private void openBrowseHistory() {

        StatAgent.onEvent(activity, "linear_click_index_to_foot", "index_to_foot");
        togglePopLayout(false);
        // Starts BrowseGoodsActivity from the host activity once the pop layout has been asked to
        // close.
        Intent intent = new Intent(getContext(), BrowseGoodsActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The returned fragment carries the tag in its arguments under the key "tag".
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens the category grid (true) or closes it (false) and keeps popState in step. Opening
     * turns the deploy arrow from 0 to 180, shows the layout and hint text, sets popState to 1 and
     * hides the floating button. Closing acts only while the layout is shown. It turns the arrow
     * from 180 to 360 and plays the grid's dismiss animation. popState goes to 0 at once, before
     * the layout is actually gone.
     */
    private static void togglePopLayout(boolean isShow) {
        if (isShow) {
            deployRotateAnim.reset();
            deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployRotateAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnim);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
            relativeFloatBtn.setVisibility(View.GONE);
        } else {
            if (layoutTodayPop.isShown()) {
                deployRotateAnim.reset();
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployRotateAnim);
                popAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnim);
                popLayoutDismissAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                // The pop layout stays visible until onAnimationEnd. isShown() therefore stays
                // true during the dismiss animation, and a second close call in that time starts
                // the dismiss animation again.
                popAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Hides the layout only after the grid has finished animating out, and
                        // makes the close area clickable again.
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                popState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debug("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    public void initPresenter() {
        // Must run before initViews and the static helpers. A newer instance replaces the shared
        // presenter for all of them.
        presenter = new HomeDataHolder(this);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Starts page timing for the stats agent and records the visit; the matching onPageEnd
        // call is in onInvisible.
        StatAgent.onPageStart(getClass().getSimpleName() + "_首页");
        PageStatUtil.recordPage(getContext(), "首页");
        LogUtil.debug("IndexTodayNewsFragment_onVisible--START-->tab_today");
        if (null != visibilityListener)
            visibilityListener.onVisibilityChanged(true);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (null != visibilityListener)
            visibilityListener.onVisibilityChanged(false);
        // The stat end call StatAgent.onPageEnd() runs only after the base class marks the fragment prepared,
        // matching the visible-side start call.
        if (isPrepared) {
            StatAgent.onPageEnd();
            LogUtil.debug("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    @Override
    public MyGridView getGridTodayDeployPop() {
        return gridTodayDeployPop;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view; binding the annotated fields afterwards makes them
        // non-null until onDestroyView unbinds them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.debug("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getTvTitleSearchDesc() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public ImageView getImageFloatContent() {
        return imageFloatContent;
    }

    @Override
    public DragFloatView getDragFloatViewBase() {
        return dragFloatViewBase;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    protected void initViews() {
        // The strip is inflated without being attached, then added to the tab container once, and
        // is then found inside tab by id.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        customTabLayout.setTabTextSize(14.0F, 14.0F);
        // A negative offset of 28 dp in pixels. For example, if dp2px(28.0) returns 84 on a
        // high-density screen, the strip gets a scroll offset of -84.
        int dx = -DensityUtil.dp2px(28.0);
        customTabLayout.setScrollOffset(dx);
        // Loads the categories, refreshes the data and builds the tabs before setting up the
        // floating ad. These calls use the views stored by inflateLayout and bound in
        // onCreateView.
        presenter.initTodayClassify();
        presenter.refreshTodayData();
        presenter.initTabLayout();
        presenter.initFloatAd();
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);
        // Each new view starts with the pop layout counted as closed, because the static value can
        // still be 1 from an earlier instance.
        popState = 0;

        // Both the close area and the pop layout background close the grid.
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopLayout(false);
            }
        });

        layoutTodayPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopLayout(false);
            }
        });

        // Chooses an action from popState. With 0 it refills the grid and opens it; with 1 it
        // closes the grid and makes the pager non-focusable. deployRotateAnim is loaded first, so
        // togglePopLayout always has an animation to reset.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deployRotateAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployRotateAnim);
                if (popState == 0) {
                    initGridItemClick();
                    togglePopLayout(true);
                } else if (popState == 1) {
                    togglePopLayout(false);
                    viewPager.setFocusable(false);
                }
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Colors the separate pick label: one color while page 0 is selected, another for
                // any other page.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_goods_detail_name_lab));
                } else {
                    tv_tab_pick.setTextColor(getActivity().getResources().getColor(R.color.color_big_title));
                }
            }
        });

        linear_tab_pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls the tab strip back to its start so the first tab is in view, then
                // selects page 0.
                customTabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static view fields from the new root. initViews, togglePopLayout,
        // handleBackKey and the static getters all read them, so this must run before those.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (MyGridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);

        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns the child fragment manager, so the page fragments belong to this fragment rather
        // than to the activity.
        return getChildFragmentManager();
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls only the annotated fields. The static views keep pointing at this view tree
        // until another instance inflates. The current category is reset to "-1" and
        // todayPopVisible is cleared for the next view.
        ButterKnife.unbind(this);
        CurrentCategoryStore.setCurrentCid("-1");
        todayPopVisible = false;
        LogUtil.debug("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public CustomTabLayout getCustomTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearFloatClose() {
        return linearFloatClose;
    }

    /**
     * Receives true when the fragment becomes visible and false when it becomes invisible.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    public void onClick(View v) {
        // initViews registers only the search box and the history entry with this listener; any
        // other id falls through with no action.
        switch (v.getId()) {
            case R.id.linear_title_search_bac:
                openSearch();
                break;
            case R.id.linear_title_foot:
                openBrowseHistory();
                break;
        }
    }
}
