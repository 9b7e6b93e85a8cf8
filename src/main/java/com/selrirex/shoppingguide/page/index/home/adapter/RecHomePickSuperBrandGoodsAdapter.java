/*
 * Keeps its own copy of the goods, which updateData replaces in full. It binds each goods' title,
 * formatted price and picture into an inflated item view, finding the child views by id on every
 * bind. A click passes the item's position to the single listener, if one is set. getItem maps
 * that position back to its goods.
 */
package com.selrirex.shoppingguide.page.index.home.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.selrirex.shoppingguide.util.format.NumberFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods row of a super-brand module: picture, title and price of each goods.
 */
public class RecHomePickSuperBrandGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    /**
     * Filled by copying, so later changes to the list passed in do not reach the adapter; only
     * updateData changes it.
     */
    private final List<HomePageModulesDataBean.NormGoodsBean> goodsList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecHomePickSuperBrandGoodsAdapter(Activity activity, List<HomePageModulesDataBean.NormGoodsBean> goodsList) {
        this.activity = activity;
        this.goodsList.addAll(goodsList);
    }

    public void updateData(List<HomePageModulesDataBean.NormGoodsBean> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public HomePageModulesDataBean.NormGoodsBean getItem(int position) {
        return goodsList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A bare anonymous ViewHolder is enough, because onBindViewHolder looks up each child view
        // by id on every bind instead of caching them.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity)
                .inflate(R.layout.item_home_super_brand_goods, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        HomePageModulesDataBean.NormGoodsBean goods = goodsList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_title)).setText(goods.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_goods_price))
                .setText(activity.getString(R.string.goods_price, NumberFormatUtil.format(goods.getPrice())));
        // Loads through the application context, so the request is not tied to the activity's
        // lifecycle. The placeholder shows while loading and again if loading fails.
        Glide.with(activity.getApplicationContext()).load(goods.getImage())
                .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder)
                .into((ImageView) holder.itemView.findViewById(R.id.image_goods_pic));
        // A new click listener is set on each bind. It reads onItemClickListener at click time, so
        // a listener set after binding still gets clicks. The position is the one captured at
        // bind, which stays right because updateData refreshes the whole list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
