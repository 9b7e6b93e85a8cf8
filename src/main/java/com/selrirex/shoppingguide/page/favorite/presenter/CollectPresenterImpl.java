/*
 * Runs the favourites page: it loads the signed-in user's goods through a GoodsListLoader, lets
 * the user pick goods in a manage mode, and deletes the picked ones over the API. goodsList, the
 * chosen id set and the managing flag are shared by the adapter, the loader callback and the bar's
 * click handlers. After each change, showChoice redraws the bar and the list from them. start must
 * run before loadCollectList, since it creates the adapter and the loader that loading uses.
 */
package com.selrirex.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.model.response.BaseResponse;
import com.selrirex.shoppingguide.net.ApiClient;
import com.selrirex.shoppingguide.net.ParamUtil;
import com.selrirex.shoppingguide.page.favorite.CollectView;
import com.selrirex.shoppingguide.page.personal.login.UserLoginActivity;
import com.selrirex.shoppingguide.ui.adapter.GoodsListAdapter;
import com.selrirex.shoppingguide.ui.adapter.GoodsListLoader;
import com.selrirex.shoppingguide.util.common.LoginChecker;
import com.selrirex.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CollectPresenterImpl implements CollectPresenter {
    private final CollectView view;
    private final Activity activity;
    /**
     * Filled by the loader's onLoaded; this same list instance is passed to the adapter.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Ids of the picked goods; a set, so picking the same goods twice has no effect.
     */
    private final Set<String> chosen = new HashSet<>();
    /**
     * Manage mode shows the row check boxes and the choice bar.
     */
    private boolean managing;
    private GoodsListAdapter adapter;
    private GoodsListLoader loader;

    public CollectPresenterImpl(CollectView view) {
        this.view = view;
        this.activity = view.getHostActivity();
    }

    /**
     * The list, with a check box on each goods in manage mode, and the manage bar: the counts of
     * all and of expired goods, choosing them, and deleting the chosen ones.
     */
    @Override
    public void start() {
        view.getGoodsRecyclerView().setLayoutManager(new LinearLayoutManager(activity));
        adapter = new GoodsListAdapter(activity, goodsList, 20005) {
            @Override
            protected int getItemLayout() {
                return R.layout.item_collect_goods;
            }

            @Override
            protected String getLabel(NormGoodsBean goods, int position) {
                // Any nonzero overdue value marks a goods as expired and gives it a label; null
                // means no label.
                return goods.getOverdue() != 0 ? activity.getString(R.string.collect_overdue) : null;
            }

            @Override
            public void onBindViewHolder(GoodsViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final NormGoodsBean goods = getGoods(position);
                CheckBox check = (CheckBox) holder.itemView.findViewById(R.id.checkbox_collect_goods);
                // Check boxes are set from managing and chosen on every bind, so
                // notifyDataSetChanged is enough to redraw them.
                check.setVisibility(managing ? View.VISIBLE : View.GONE);
                check.setChecked(chosen.contains(goods.getId()));
                if (managing) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // remove returns false when the id was not chosen, so one call both
                            // unpicks it and tells whether to pick it instead.
                            if (!chosen.remove(goods.getId())) {
                                chosen.add(goods.getId());
                            }
                            showChoice();
                        }
                    });
                }
            }
        };
        // Loads the user/collect-list path. onLoaded is overridden to copy each result into
        // goodsList and reset the picks.
        loader = new GoodsListLoader(activity, view.getGoodsRecyclerView(), adapter, "user/collect-list") {
            @Override
            protected void onLoaded(List<NormGoodsBean> goods) {
                // Each load replaces the whole list and drops all picks, since ids chosen before
                // may no longer be in it.
                goodsList.clear();
                goodsList.addAll(goods);
                chosen.clear();
                showChoice();
            }
        }.panels(view.getLoadingLayout(), view.getErrorReloadLayout(), view.getErrorReloadButton(), null)
                .swipeLayout(view.getSwipeLayout());
        view.getLoadingMessageText().setText(R.string.collect_loading);
        view.getCollectManageLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling keeps the picks; only their visibility changes.
                managing = !managing;
                showChoice();
            }
        });
        view.getCollectAllCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Everything counts as picked when the sizes match. With 3 goods and 2 picked, a
                // tap picks all 3 and a second tap clears them. On an empty list 0 equals 0, so
                // the tap leaves it empty.
                boolean all = chosen.size() == goodsList.size();
                chosen.clear();
                if (!all) {
                    for (NormGoodsBean goods : goodsList) {
                        chosen.add(goods.getId());
                    }
                }
                showChoice();
            }
        });
        view.getInvalidCbxLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box still shows the old state here, checked only if every expired goods is
                // picked. So the tap either unpicks all expired goods or picks all of them,
                // leaving other picks as they are.
                boolean checked = view.getCollectInvalidCheckBox().isChecked();
                for (NormGoodsBean goods : goodsList) {
                    if (goods.getOverdue() != 0) {
                        if (checked) {
                            chosen.remove(goods.getId());
                        } else {
                            chosen.add(goods.getId());
                        }
                    }
                }
                showChoice();
            }
        });
        view.getCollectDeleteLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChosen();
            }
        });
        view.getNotLoginLayout().findViewById(R.id.btn_to_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, UserLoginActivity.class));
            }
        });
    }

    /**
     * The favourites of the signed-in user, or the not-signed-in layout.
     */
    @Override
    public void loadCollectList(int loadType) {
        // Signed out, the page shows only the sign-in panel and hides the manage toggle.
        boolean signedIn = LoginChecker.isLogin(activity);
        view.getNotLoginLayout().setVisibility(signedIn ? View.GONE : View.VISIBLE);
        view.getCollectManageLayout().setVisibility(signedIn ? View.VISIBLE : View.GONE);
        if (signedIn) {
            loader.load(loadType);
        } else {
            // No load runs on this path, so the pull-to-refresh spinner is stopped here and the
            // list and manage mode are reset by hand.
            view.getSwipeLayout().setRefreshing(false);
            managing = false;
            goodsList.clear();
            adapter.setGoods(goodsList);
            showChoice();
        }
    }

    private void deleteChosen() {
        // With nothing picked, no request is sent.
        if (chosen.isEmpty()) {
            return;
        }
        Map<String, Object> params = ParamUtil.params("user/collect-delete");
        // The picked ids go as one comma-joined, encoded string, in the set's iteration order.
        params.put("ids", ParamUtil.encodeParam(TextUtils.join(",", chosen)));
        ApiClient.getService(ApiClient.BASE_URL).changeCollect(ParamUtil.buildParams(params, activity))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseResponse<Object>>() {
                    @Override
                    public void call(BaseResponse<Object> response) {
                        // Success reloads the list, and the reload's onLoaded clears the picks.
                        loadCollectList(GoodsListLoader.LOAD_REFRESH);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the picks stay and only a log line is written.
                        LogUtil.error("CollectPresenterImpl-deleteChosen-->" + throwable);
                    }
                });
    }

    /**
     * The manage mode and what is chosen: the check boxes, the counts and the manage bar.
     */
    private void showChoice() {
        // Counts the expired goods and how many of them are picked: 5 goods, 2 of them expired and
        // 1 of those picked, gives 2 and 1.
        int overdue = 0;
        int overdueChosen = 0;
        for (NormGoodsBean goods : goodsList) {
            if (goods.getOverdue() != 0) {
                overdue++;
                overdueChosen += chosen.contains(goods.getId()) ? 1 : 0;
            }
        }
        view.getCollectManageText().setText(managing ? R.string.collect_done : R.string.collect_manage);
        int bar = managing ? View.VISIBLE : View.GONE;
        view.getCollectAllBaseLayout().setVisibility(bar);
        view.getInvalidBaseLayout().setVisibility(bar);
        view.getCollectDeleteLayout().setVisibility(bar);
        view.getCollectAllNumText().setText(String.valueOf(goodsList.size()));
        view.getCollectInvalidNumText().setText(String.valueOf(overdue));
        // The non-empty test keeps an empty list from showing the all box as checked.
        view.getCollectAllCheckBox().setChecked(!goodsList.isEmpty() && chosen.size() == goodsList.size());
        // In the example above, 1 of 2 leaves the expired box unchecked; with no expired goods it
        // is never checked.
        view.getCollectInvalidCheckBox().setChecked(overdue > 0 && overdueChosen == overdue);
        // Redraws every row so the check boxes and labels follow the new state.
        adapter.notifyDataSetChanged();
    }
}
