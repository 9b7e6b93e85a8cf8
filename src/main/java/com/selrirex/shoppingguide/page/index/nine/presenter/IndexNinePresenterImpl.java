/*
 * Drives the 9.9 tab. A CategoryTabsLoader subclass builds the category tabs, and their
 * IndexNineListFragment pages, from the "nine/cats" request. Each load of it also fetches the
 * horizontal navigation row. loadData and loadDataByType both give the view's loading and error
 * panels to that loader and call load, which runs the superclass load and then loadNavigation. The
 * navigation response ends the pull refresh whether it succeeds or fails.
 */
package com.selrirex.shoppingguide.page.index.nine.presenter;

import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selrirex.shoppingguide.page.index.nine.IndexNineListFragment;
import com.selrirex.shoppingguide.page.index.nine.IndexNineView;
import com.selrirex.shoppingguide.ui.adapter.CategoryTabsLoader;
import com.selrirex.shoppingguide.ui.widget.HackyViewPager;
import com.selrirex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selrirex.shoppingguide.util.intent.IntentUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class IndexNinePresenterImpl implements IndexNinePresenter {
    private final IndexNineView view;
    private final CategoryTabsLoader tabsLoader;

    public IndexNinePresenterImpl(final IndexNineView view) {
        this.view = view;
        // The loader is created once, so every later load, including one from the error panel's
        // reload button, reuses the same pager, tab layout and page factory.
        tabsLoader = new CategoryTabsLoader(view.getHostActivity(), view.getPageFragmentManager(), "nine/cats") {
            @Override
            protected HackyViewPager getViewPager() {
                // This cast needs the view's pager to be a HackyViewPager.
                return (HackyViewPager) view.getViewPager();
            }

            @Override
            protected CustomTabLayout getTabLayout() {
                return view.getTabLayout();
            }

            @Override
            protected Fragment newPage(ResponseCategoryPro.DataBean category) {
                // Each category gets its own page, keyed only by its cid.
                return IndexNineListFragment.newInstance(category.getCid());
            }

            /**
             * The navigation loads with the tabs, so the error panel's reload brings back both.
             */
            @Override
            public void load() {
                // The two requests run side by side, and their responses can arrive in either
                // order.
                super.load();
                loadNavigation();
            }
        };
        // The layout manager is set once here, while the navigation adapter is replaced on each
        // successful response.
        view.getNavigationRecycler().setLayoutManager(
                new LinearLayoutManager(view.getHostActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void loadDataByType(int loadType) {
        // The panels are assigned again before each load, and the overridden load then refreshes
        // the navigation as well.
        tabsLoader.panels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getReloadButton()).load();
    }

    /**
     * A pull reloads the navigation and the tabs, whose pages load their goods again.
     */
    @Override
    public void loadData() {
        loadDataByType(0);
    }

    private void loadNavigation() {
        Map<String, Object> params = ParamUtil.params("nine/nav");
        ApiClient.getService(ApiClient.BASE_URL).getCategoryPro(ParamUtil.buildParams(params, view.getHostActivity()))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResponseCategoryPro>() {
                    @Override
                    public void call(ResponseCategoryPro response) {
                        // Refreshing is cleared before the status check, so a bad response still
                        // stops the pull spinner.
                        view.getRefreshLayout().setRefreshing(false);
                        // On a bad status or missing data, the earlier adapter is kept and the
                        // previous entries stay on screen.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            view.getNavigationRecycler().setAdapter(new NavigationAdapter(response.getData()));
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtil.error("IndexNinePresenterImpl-loadNavigation-->" + throwable);
                        view.getRefreshLayout().setRefreshing(false);
                    }
                });
    }

    /**
     * The navigation entries: an icon and a name each; a tap does what the entry names.
     */
    private class NavigationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The list is held as given, and getItemCount and onBindViewHolder read it directly.
         */
        private final List<ResponseCategoryPro.DataBean> entries;

        NavigationAdapter(List<ResponseCategoryPro.DataBean> entries) {
            this.entries = entries;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A bare anonymous holder is enough because each bind looks its child views up by id.
            return new RecyclerView.ViewHolder(LayoutInflater.from(view.getHostActivity())
                    .inflate(R.layout.item_icon_entry, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final ResponseCategoryPro.DataBean entry = entries.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_entry_name)).setText(entry.getName());
            // Glide is given the application context, so the image request is not tied to the
            // activity's lifecycle. The placeholder shows both while loading and when loading
            // fails.
            Glide.with(view.getHostActivity().getApplicationContext()).load(entry.getBanner())
                    .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder)
                    .into((ImageView) holder.itemView.findViewById(R.id.image_entry_icon));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry's jump type and value choose where the tap goes, and its name goes
                    // along with them.
                    IntentUtil.openJump(view.getHostActivity(), entry.getJump_type(), entry.getJump_value(), entry.getName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
