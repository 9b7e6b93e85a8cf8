/*
 * Shows a two-level product category screen: a vertical tab list of top-level categories next to a
 * vertical pager, where page i holds the rows of category i. inflateLayout stores the tab layout,
 * pager and activity in static fields and then triggers lazyLoad. lazyLoad fills the search box
 * from the shared hot-search list and starts the category request while the pager has no adapter.
 * The response is split into tab titles for setupTabs and row lists for setAdapterData, and a
 * failure shows a reload panel. Listeners keep tab and pager selection in step, and
 * pull-to-refresh reloads the data.
 */
package com.selrirex.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.selrirex.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.selrirex.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.selrirex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.selrirex.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.selrirex.shoppingguide.page.index.category1.widget.verticaltablayout.TabItemView;
import com.selrirex.shoppingguide.page.index.home.presenter.HomeDataHolder;
import com.selrirex.shoppingguide.page.search.GoodsSearchProActivity;
import com.selrirex.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selrirex.shoppingguide.util.log.DensityUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener {

    /**
     * The generated view binder sets these fields and nulls them again in onDestroyView.
     * updateSearchKeyword and showErrorReload check for that null.
     */
    @Bind(R.id.linear_title_search_bac)//搜索
            LinearLayout linearSearchKeywordBac;
    @Bind(R.id.tv_search_keyword)//搜索
            TextView tvSearch;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_category_base)
    LinearLayout linearCategoryBase;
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
     * These fields are static, so every instance of this fragment shares one activity, tab layout,
     * pager and adapter; the last inflateLayout call wins, the static setupTabs and setAdapterData
     * act on whichever views it stored, and onDestroyView clears them.
     */
    static FragmentActivity activity;
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static CategoryLevel2FgAdapter adapter;
    /**
     * Holds the word shown in the search box and passed to the search page. updateSearchKeyword
     * replaces it on each visible lazyLoad, and the search click replaces it when it has no name.
     */
    Goods_Search_Hot_New hotSearchWord;

    public IndexCategoryPro1Fg() {
    }

    public static IndexCategoryPro1Fg newInstance() {

        Bundle args = new Bundle();

        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * 用热搜列表中被指定的词填充搜索框
     */
    private void updateSearchKeyword() {
        if (tvSearch != null) {
            List<Goods_Search_Hot_New> hotSearchList = HomeDataHolder.hotSearchList;
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->" + hotSearchList.size());
            // Resets the word first, so a word chosen on an earlier call is not kept when the list
            // no longer marks one.
            hotSearchWord = new Goods_Search_Hot_New();

            // The loop has no break, so the last entry with assign 1 wins: for assign values 0, 1,
            // 1 the third entry is used. If nothing matches, the fresh empty object stays and the
            // box falls back to the default label.
            for (Goods_Search_Hot_New gshn : hotSearchList) {
                if (gshn.getAssign() == 1) {
                    hotSearchWord = gshn;
                }
            }
            String name = hotSearchWord.getName();
            if (!TextUtils.isEmpty(name)) {
                tvSearch.setText(name);
            } else {
                tvSearch.setText("搜索");
            }
        }
    }

    /**
     * Keeps tabs and pager in step in both directions: choosing tab 3 moves the pager to page 3,
     * and swiping to page 3 marks tab 3. Both listeners use the static tabLayout and viewPager, so
     * inflateLayout must already have stored them.
     */
    private void setupListeners() {
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabItemView tab, int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselected(TabItemView tab, int position) {
            }
        });

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setTabSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows the loading view, installs an empty adapter at once, then fills tabs and pages when
     * the category request returns. The empty adapter also makes lazyLoad skip later
     * calls, since the pager's adapter is no longer null.
     */
    private void loadCategoryData() {

        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        // 设置 adapter
        List<CategoryLevel2Base> adapterData = new ArrayList<>();
        // Each call creates a new adapter, which replaces the pages from any earlier load. The
        // static field lets setAdapterData reach that adapter when the response arrives.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), adapterData);
        viewPager.setAdapter(adapter);
        //设置页面间距
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        //设置间隔线的颜色
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.color_white)));

        linearErrorReload.setVisibility(View.GONE);

        // Both request parameters go through ParamUtil.encodeParam before buildParams turns the
        // map into the request arguments.
        Map<String, Object> params = new HashMap<>();
        params.put("r", ParamUtil.encodeParam("home/agg-class"));
        params.put("type", ParamUtil.encodeParam("0"));

        // The request runs on the io scheduler and delivers on the main thread; the
        // first callback handles a response and the second any thrown error.
        ApiClient.getService("http://mapi.shopguide.example/").getCategoryPro(ParamUtil.buildParams(params, getActivity())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {
            @Override
            public void call(ResponseCategoryPro pro) {
                // A null response takes the same path as a network error. A non-null response is
                // used whatever its status, which is only logged.
                if (pro != null) {
                    LogUtil.debug("IndexCategoryProFragment--call---->" + pro.getStatus());
                    List<ResponseCategoryPro.DataBean> data = pro.getData();

                    // 一级条目 数据是用来初始化标签的
                    List<CategoryLevel1> categoryLevel1s = new ArrayList<>();
                    // 二级条目 数据是用来 创建 adapter 的
                    List<CategoryLevel2Base> categoryLevel2Bases = new ArrayList<>();
                    //分析并填充数据
                    for (int i = 0; i < data.size(); i++) {
                        ResponseCategoryPro.DataBean bean = data.get(i);
                        CategoryLevel1 level1 = new CategoryLevel1();
                        level1.setC_id(bean.getCid());
                        level1.setTitle(bean.getName());
                        categoryLevel1s.add(level1);
                        String name = bean.getName();
                        // 创建 二级条目 数据
                        CategoryLevel2Base level2Base = new CategoryLevel2Base();
                        List<CategoryLevel2> level2s = new ArrayList<>();

                        // The page's id, name and title row are set only when the category has a
                        // name. A nameless category still gets its banner and entry rows.
                        if (!TextUtils.isEmpty(name)) {
                            level2Base.setC_id(bean.getCid());
                            level2Base.setC_name(name);
                            //添加分类名称条目
                            CategoryLevel2 level2c_name = new CategoryLevel2();
                            level2c_name.setParentPosition(i);
                            level2c_name.setC_id(bean.getCid());
                            // A named category with a banner and three sub-classes gives five
                            // rows: its title, the banner and three entries.
                            level2c_name.setItem_type(CategoryLevel2.TYPE_TITLE);
                            level2c_name.setTitle(bean.getName());
                            level2c_name.setJump_type(bean.getJump_type());
                            level2c_name.setJump_value(bean.getJump_value());
                            level2s.add(level2c_name);
                        }
                        String banner = bean.getBanner();
                        //添加广告位条目
                        if (!TextUtils.isEmpty(banner)) {
                            CategoryLevel2 level2banner = new CategoryLevel2();
                            level2banner.setParentPosition(i);
                            level2banner.setC_id(bean.getCid());
                            level2banner.setItem_type(CategoryLevel2.TYPE_BANNER);
                            level2banner.setTitle(bean.getName());
                            level2banner.setPic(banner);
                            level2banner.setJump_type(bean.getJump_type());
                            level2banner.setJump_value(bean.getJump_value());
                            level2s.add(level2banner);
                        }
                        List<ResponseCategoryPro.DataBean.SubClassBean> sub_classBeans = new ArrayList<>();
                        sub_classBeans.addAll(bean.getSub_class());
                        for (int j = 0; j < sub_classBeans.size(); j++) {
                            ResponseCategoryPro.DataBean.SubClassBean subClassBean = sub_classBeans.get(j);
                            CategoryLevel2 level2 = new CategoryLevel2();
                            level2.setParentPosition(i);
                            level2.setC_id(bean.getCid());
                            level2.setItem_type(CategoryLevel2.TYPE_ENTRY);
                            level2.setTitle(subClassBean.getName());
                            level2.setPic(subClassBean.getIcon());
                            level2.setJump_type(subClassBean.getJump_type());
                            level2.setJump_value(subClassBean.getJump_value());
                            level2s.add(level2);
                        }
                        level2Base.setCategoryLevel2(level2s);
                        categoryLevel2Bases.add(level2Base);
                    }

                    // Shows the content and stops the pull-to-refresh spinner before the tabs and
                    // pages are filled. This mirrors the teardown showErrorReload performs on
                    // failure.
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);
                    mSwipeToLoadLayout.setRefreshing(false);
                    //设置标签
                    IndexCategoryPro1Fg.setupTabs(categoryLevel1s);
                    //设置条目数据
                    IndexCategoryPro1Fg.setAdapterData(categoryLevel2Bases);
                } else {
                    showErrorReload();
                }
            }
        }, new Action1<Throwable>() {
            // On a failure, shows the reload panel, then logs the throwable at debug and error
            // level along with its stack trace.
            @Override
            public void call(Throwable throwable) {
                showErrorReload();

                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->" + "异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Does nothing once onDestroyView has cleared the bound views, so a failure reported after the
     * view is gone leaves it alone. Otherwise it hides the loading view, stops the spinner and
     * shows the reload panel. Each call sets a fresh click listener on the button that reruns
     * loadCategoryData, and that call hides the panel again.
     */
    private void showErrorReload() {
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            mSwipeToLoadLayout.setRefreshing(false);
            linearErrorReload.setVisibility(View.VISIBLE);
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategoryData();
                }
            });
        }
    }

    public static void setupTabs(List<CategoryLevel1> list) {
        // Fixes the tab height at 45 dp, converted to pixels for the screen density. The tab
        // adapter receives the titles in the same order as the pages, so indexes match.
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));
        CategoryTabAdapter tabAdapter = new CategoryTabAdapter(activity, list);
        tabLayout.setTabAdapter(tabAdapter);
    }

    /**
     * Returns false only for the back key and true for every other key code; the event itself is
     * never read.
     */
    public static boolean onKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Skips the update while adapter is null, as it is after onDestroyView, so a late response
     * does not reach a destroyed pager.
     */
    public static void setAdapterData(List<CategoryLevel2Base> list) {
        if (adapter != null) {
            adapter.setData(list);
        }
    }

    @Override
    protected void lazyLoad() {
        // The base fragment keeps isVisibleToUser and isPrepared, and inflateLayout sets
        // isPrepared, so this runs only once the views exist and the page is shown. The search
        // word refreshes on every such call, but categories load only while the pager has no
        // adapter. Exceptions are logged, not thrown.
        if (isVisibleToUser && isPrepared) {
            //加载分类数据
            updateSearchKeyword();
            try {
                if (viewPager.getAdapter() == null) {
                    loadCategoryData();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //百度统计
    @Override
    protected void onVisible() {
        // Starts page timing in both statistics services each time the page becomes visible, under
        // the same label that onInvisible ends.
        super.onVisible();
        StatService.onPageStart(getActivity().getApplicationContext(), "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName()+"超级分类");
    }

    //百度统计
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Ends timing only if the base fragment recorded a start. Any exception, such as
        // getActivity() returning null, is logged and swallowed.
        if (isPageStarted) {
            try {
                StatService.onPageEnd(getActivity().getApplicationContext(), "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Opens the search page with the current hot-search word. If that word has no name, a
        // default word with assign 1 and type 0 is built, stored in hotSearchWord and sent
        // instead, so later clicks reuse it until updateSearchKeyword replaces it.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (hotSearchWord != null && hotSearchWord.getName() != null && !hotSearchWord.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                } else {
                    hotSearchWord = new Goods_Search_Hot_New();
                    hotSearchWord.setDescribe("搜索");
                    hotSearchWord.setName("搜索");
                    hotSearchWord.setType(0);
                    hotSearchWord.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearchWord);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearchWord.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearchWord.getName());
                activity.startActivity(intent);
            }
        });
        setupListeners();
        // A pull gesture calls onRefresh on this fragment.
        mSwipeToLoadLayout.setOnRefreshListener(this);

    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are found by hand and stored in the static fields before lazyLoad
        // runs, because loading uses tabLayout and viewPager.
        rootView = inflater.inflate(R.layout.fragment_index_category_pro1, container, false);

        // 初始化控件
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.tab_layout_category_level1);
        viewPager = (VerticalViewPager) rootView.findViewById(R.id.vertical_viewpager_category_level1);

        //获取activity
        activity = getActivity();
        // isPrepared must be set before this lazyLoad call, which then loads only if the page is
        // also marked visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views first, then the static references. After that, setAdapterData
        // skips late updates and no activity or view is held past the view's lifetime.
        ButterKnife.unbind(this);
        activity = null;
        tabLayout = null;
        viewPager = null;
        adapter = null;
    }

    @Override
    public void onRefresh() {
        // A pull reloads everything: a new empty adapter replaces the pages, and either request
        // callback stops the spinner.
        loadCategoryData();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

}
