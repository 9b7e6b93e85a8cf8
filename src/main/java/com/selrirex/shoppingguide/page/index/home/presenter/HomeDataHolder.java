/*
 * Keeps the home categories and hot words in two static lists shared by every instance. It fills
 * them from the backend on an IO thread and updates the views on the main thread. The category
 * list keeps its first entry, the picks entry added by initTodayClassify, and places the backend's
 * categories after it. The pager, its tab strip and the pop-up grid all read this one list, so
 * their indexes match. initTodayClassify must run before refreshTodayData and initTabLayout, which
 * read entry 0.
 */
package com.selrirex.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selrirex.shoppingguide.model.db.Today_Classify;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.index.aindex.IndexActivity;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.page.index.home.HomeCategoryFragment;
import com.selrirex.shoppingguide.page.index.home.HomePickFragment;
import com.selrirex.shoppingguide.page.index.home.IndexHomeViewProvider;
import com.selrirex.shoppingguide.page.search.GoodsSearchProActivity;
import com.selrirex.shoppingguide.util.intent.IntentUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The home tab's presenter. It holds the home categories, the picks first, then the backend's
 * categories (each a page of the pager and an item of the pop-up grid, in the same order), and the
 * hot search words.
 */
public class HomeDataHolder {
    /**
     * Static, so it outlives any one holder and its activity. The pager's getCount reads its size
     * on each call.
     */
    public static List<Today_Classify> todayClassifyList = new ArrayList<>();
    /**
     * Holds only type 0 words from the last successful load; assignedHotWord reads it.
     */
    public static List<Goods_Search_Hot_New> hotSearchList = new ArrayList<>();

    private final IndexHomeViewProvider provider;
    private final Activity activity;
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Set when the pager first builds page 0; the retry button refreshes it through this
     * reference.
     */
    private HomePickFragment pickPage;

    public HomeDataHolder(IndexHomeViewProvider provider) {
        this.provider = provider;
        this.activity = provider.getHostActivity();
    }

    /**
     * Starts the categories with the picks page.
     */
    public void initTodayClassify() {
        // The picks entry is added only to an empty list. Because the list is static, calling this
        // again, even from a new holder, adds no second entry.
        if (todayClassifyList.isEmpty()) {
            Today_Classify pick = new Today_Classify();
            pick.setName(activity.getString(R.string.home_pick));
            todayClassifyList.add(pick);
        }
        provider.getLinearErrorReload().setVisibility(View.GONE);
    }

    /**
     * Loads the categories and the hot words; the pager and its tabs follow the categories.
     */
    public void refreshTodayData() {
        ApiClient.getService(ApiClient.BASE_URL).getCategoryPro(ParamUtil.buildParams(ParamUtil.params("home/agg-class"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            showError();
                            return;
                        }
                        // Keeps the current first entry and builds the new list aside before
                        // swapping it in. For example, picks plus backend [A, B] gives [picks, A,
                        // B]. This needs initTodayClassify to have run, or subList(0, 1) throws on
                        // an empty list.
                        List<Today_Classify> classifies = new ArrayList<>(todayClassifyList.subList(0, 1));
                        for (ResponseCategoryPro.DataBean category : response.getData()) {
                            Today_Classify classify = new Today_Classify();
                            classify.setCid(category.getCid());
                            classify.setName(category.getName());
                            classifies.add(classify);
                        }
                        todayClassifyList.clear();
                        todayClassifyList.addAll(classifies);
                        provider.getLinearErrorReload().setVisibility(View.GONE);
                        // Runs only once initTabLayout has made the adapter. notifyDataSetChanged
                        // makes the pager reread the list, and the pager is then handed to the tab
                        // strip again, as initTabLayout does.
                        if (pagerAdapter != null) {
                            pagerAdapter.notifyDataSetChanged();
                            provider.getCustomTabLayout().setViewPager(provider.getViewPager());
                        }
                        // Only an IndexActivity host gets refreshHomeState; other hosts skip it.
                        if (activity instanceof IndexActivity) {
                            ((IndexActivity) activity).refreshHomeState();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HomeDataHolder-refreshTodayData-->" + throwable);
                        showError();
                    }
                });
        // Runs alongside the category request. A bad status returns before the clear, and a
        // failure is only logged, so either way the previous hot words stay.
        ApiClient.getService(ApiClient.BASE_URL).getHotWords(ParamUtil.buildParams(ParamUtil.params("search/hot"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(BaseResponse<List<Goods_Search_Hot_New>> response) {
                        if (response.getStatus() != 0 || response.getData() == null) {
                            return;
                        }
                        hotSearchList.clear();
                        for (Goods_Search_Hot_New word : response.getData()) {
                            // Keeps only type 0 words: [type 0 "a", type 1 "b"] keeps just "a".
                            if (word.getType() == 0) {
                                hotSearchList.add(word);
                            }
                        }
                        // Shows the first assigned word's description, or the fallback's when no
                        // kept word is assigned.
                        provider.getTvTitleSearchDesc().setText(assignedHotWord().getDescribe());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HomeDataHolder-refreshTodayData-hot-->" + throwable);
                    }
                });
    }

    /**
     * The pager: the picks page, then a page for each category; the tab strip shows the
     * categories.
     */
    public void initTabLayout() {
        pagerAdapter = new FragmentPagerAdapter(provider.getPageFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Today_Classify classify = todayClassifyList.get(position);
                // Position 0 is the picks page, built from the entry's name alone and remembered
                // in pickPage. Every other position builds a category page from its name and cid.
                if (position == 0) {
                    return pickPage = HomePickFragment.newInstance(classify.getName());
                }
                return HomeCategoryFragment.newInstance(classify.getName(), classify.getCid());
            }

            @Override
            public int getCount() {
                return todayClassifyList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Page 0 gets no title in the strip; every other page shows its category name.
                return position == 0 ? null : todayClassifyList.get(position).getName();
            }
        };
        provider.getViewPager().setAdapter(pagerAdapter);
        provider.getCustomTabLayout().setViewPager(provider.getViewPager());
    }

    /**
     * The float ad of the backend, which the user can drag, open or close.
     */
    public void initFloatAd() {
        // Closing only hides the float view. A later successful initFloatAd makes it visible
        // again.
        provider.getLinearFloatClose().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provider.getDragFloatViewBase().setVisibility(View.GONE);
            }
        });
        // Reads the ad through the category response shape and uses only its first data item. A
        // bad status, or missing or empty data, leaves the float view as it was.
        ApiClient.getService(ApiClient.BASE_URL).getCategoryPro(ParamUtil.buildParams(ParamUtil.params("home/float-ad"), activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        if (response.getStatus() != 0 || response.getData() == null || response.getData().isEmpty()) {
                            return;
                        }
                        final ResponseCategoryPro.DataBean ad = response.getData().get(0);
                        provider.getDragFloatViewBase().setVisibility(View.VISIBLE);
                        Glide.with(activity.getApplicationContext()).load(ad.getBanner())
                                .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder)
                                .into(provider.getImageFloatContent());
                        provider.getImageFloatContent().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the target of the ad captured when this response arrived,
                                // along with the ad's name.
                                IntentUtil.openJump(activity, ad.getJump_type(), ad.getJump_value(), ad.getName());
                            }
                        });
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("HomeDataHolder-initFloatAd-->" + throwable);
                    }
                });
    }

    /**
     * The pop-up grid: an item for each page, in the pager's order.
     */
    public void initDeployGrid() {
        // Built from the list as it stands now; a later category load changes the grid only if
        // this runs again.
        List<String> names = new ArrayList<>();
        for (Today_Classify classify : todayClassifyList) {
            names.add(classify.getName());
        }
        provider.getGridTodayDeployPop().setAdapter(new ArrayAdapter<>(activity, R.layout.item_search_tag, names));
    }

    /**
     * Opens the search with the assigned hot word.
     */
    public void toSearch() {
        Intent intent = new Intent(activity, GoodsSearchProActivity.class);
        // Always passes a word: the assigned one or the fallback.
        intent.putExtra("intent_search_data_from", assignedHotWord());
        activity.startActivity(intent);
    }

    /**
     * The hot word assigned to the search box, or the word "搜索" when there is none.
     */
    private static Goods_Search_Hot_New assignedHotWord() {
        // Returns the first word whose assign flag is 1 and whose name is not empty: [assign 0
        // "x", assign 1 "", assign 1 "y"] returns "y".
        for (Goods_Search_Hot_New word : hotSearchList) {
            if (word.getAssign() == 1 && !TextUtils.isEmpty(word.getName())) {
                return word;
            }
        }
        // A new fallback object is built on each call, marked as assigned.
        Goods_Search_Hot_New word = new Goods_Search_Hot_New();
        word.setName("搜索");
        word.setDescribe("搜索");
        word.setAssign(1);
        return word;
    }

    private void showError() {
        provider.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Finds the reload button inside the error panel. Each error replaces the listener, so
        // repeated errors keep one retry action.
        provider.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // initTodayClassify hides the error panel and adds the picks entry only if the
                // list is empty; the float ad is then requested again.
                initTodayClassify();
                initFloatAd();
                // The picks page's pull reloads the categories and hot words along with the picks.
                pickPage.onRefresh();
            }
        });
    }

}
