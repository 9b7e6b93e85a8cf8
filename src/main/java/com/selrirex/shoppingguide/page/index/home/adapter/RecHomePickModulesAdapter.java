/*
 * Gives each module view type 1 when its module_type equals TYPE_SUPER_BRAND, and 0 otherwise. It
 * inflates the matching layout for each type and binds the module to the holder. Only the
 * recommend-title holder also receives totalMoney. The module list is the caller's own reference,
 * so the item count follows whatever that list holds.
 */
package com.selrirex.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleRecommendTitleNewVH;
import com.selrirex.shoppingguide.page.index.home.adapter.vh.pick.HomeModuleSuperBrandVH;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesListBean;

import java.util.List;

/**
 * The modules of the home picks, each shown by the view holder of its module_type: the super-brand
 * holder for "super_brand", the recommend-title holder for the others.
 */
public class RecHomePickModulesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TYPE_SUPER_BRAND = "super_brand";

    private final Activity activity;
    private final List<HomePageModulesListBean> modules;
    /**
     * Passed unchanged to every recommend-title holder at bind time.
     */
    private final String totalMoney;

    public RecHomePickModulesAdapter(Activity activity, List<HomePageModulesListBean> modules, String totalMoney) {
        this.activity = activity;
        this.modules = modules;
        this.totalMoney = totalMoney;
    }

    @Override
    public int getItemViewType(int position) {
        // equals is called on the constant, so a null module_type falls to type 0.
        return TYPE_SUPER_BRAND.equals(modules.get(position).getModule_type()) ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        if (viewType == 1) {
            return new HomeModuleSuperBrandVH(inflater.inflate(R.layout.item_home_module_super_brand, parent, false), activity);
        }
        return new HomeModuleRecommendTitleNewVH(inflater.inflate(R.layout.item_home_module_recommend_title, parent, false), activity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Chooses the binding by holder class, not by view type. This matches because
        // onCreateViewHolder makes exactly one holder class per type.
        if (holder instanceof HomeModuleSuperBrandVH) {
            ((HomeModuleSuperBrandVH) holder).setData(modules.get(position));
        } else {
            ((HomeModuleRecommendTitleNewVH) holder).setData(modules.get(position), totalMoney);
        }
    }

    @Override
    public int getItemCount() {
        return modules.size();
    }
}
