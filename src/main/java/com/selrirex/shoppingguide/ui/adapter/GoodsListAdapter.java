/*
 * Keeps its own copy of the goods and binds each one to a row with picture, title, prices, coupon,
 * sales and an optional label. A tap on a row opens the goods detail screen, tagged with the
 * list's fromType. setGoods replaces the list and addGoods appends to it; both then redraw the
 * whole list. Subclasses may swap the row layout through getItemLayout and add a per-row label
 * through getLabel, but the layout must hold all seven view ids the holder looks up.
 */
package com.selrirex.shoppingguide.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;
import com.selrirex.shoppingguide.model.NormGoodsBean;
import com.selrirex.shoppingguide.util.format.NumberFormatUtil;
import com.selrirex.shoppingguide.util.intent.IntentUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods lists of the app: picture, title, coupon, price and sales of each goods, and a label
 * a list may add (such as its rank); a tap opens the goods detail page.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.GoodsViewHolder> {
    /**
     * Inflates rows, formats the string resources and starts the detail screen.
     */
    private final Activity activity;
    /**
     * Its own list: the constructor and setters copy elements in, so later changes to a caller's
     * list show only when passed in again.
     */
    private final List<NormGoodsBean> goodsList = new ArrayList<>();
    /**
     * Sent to the detail screen together with every tapped goods id.
     */
    private final int fromType;

    public GoodsListAdapter(Activity activity, List<NormGoodsBean> goodsList, int fromType) {
        this.activity = activity;
        this.goodsList.addAll(goodsList);
        this.fromType = fromType;
    }

    public void setGoods(List<NormGoodsBean> goods) {
        goodsList.clear();
        // Clears first and lets addGoods notify once, so a replace redraws in a single pass.
        addGoods(goods);
    }

    public void addGoods(List<NormGoodsBean> goods) {
        goodsList.addAll(goods);
        // Notifies for the whole data set, so even an append rebinds every visible row.
        notifyDataSetChanged();
    }

    /**
     * The label shown for a goods; none by default.
     */
    protected String getLabel(NormGoodsBean goods, int position) {
        return null;
    }

    /**
     * The layout of an item: item_goods_list, or one with the same views.
     */
    protected int getItemLayout() {
        return R.layout.item_goods_list;
    }

    protected NormGoodsBean getGoods(int position) {
        return goodsList.get(position);
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies layout params.
        return new GoodsViewHolder(LayoutInflater.from(activity).inflate(getItemLayout(), parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        final NormGoodsBean goods = goodsList.get(position);
        holder.title.setText(goods.getTitle());
        // Price and original price share the goods_price format, each amount passing through
        // NumberFormatUtil first.
        holder.price.setText(activity.getString(R.string.goods_price, NumberFormatUtil.format(goods.getPrice())));
        holder.originalPrice.setText(activity.getString(R.string.goods_price, NumberFormatUtil.format(goods.getOriginal_price())));
        holder.coupon.setText(activity.getString(R.string.goods_coupon, NumberFormatUtil.format(goods.getCoupon_value())));
        // The sales count goes into goods_sales unformatted.
        holder.sales.setText(activity.getString(R.string.goods_sales, goods.getSell_num()));
        String label = getLabel(goods, position);
        // A null or empty label hides the view; setText runs either way, so a recycled row never
        // keeps an old label.
        holder.label.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        holder.label.setText(label);
        // Glide gets the application context, so the load is not tied to the activity; one
        // placeholder covers both loading and failure.
        Glide.with(activity.getApplicationContext()).load(goods.getImage())
                .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder).into(holder.picture);
        // A fresh listener on each bind captures this position's goods, so a recycled row opens
        // the goods it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
                detailBean.setId(goods.getId());
                detailBean.setFromType(fromType);
                IntentUtil.toGoodsDetail(activity, detailBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    public static class GoodsViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final TextView title;
        final TextView label;
        final TextView coupon;
        final TextView price;
        final TextView originalPrice;
        final TextView sales;

        GoodsViewHolder(View itemView) {
            super(itemView);
            // Every id must exist in the item layout; a missing one leaves its field null and
            // binding fails.
            picture = (ImageView) itemView.findViewById(R.id.image_goods_pic);
            title = (TextView) itemView.findViewById(R.id.tv_goods_title);
            label = (TextView) itemView.findViewById(R.id.tv_goods_label);
            coupon = (TextView) itemView.findViewById(R.id.tv_goods_coupon);
            price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            originalPrice = (TextView) itemView.findViewById(R.id.tv_goods_original_price);
            sales = (TextView) itemView.findViewById(R.id.tv_goods_sales);
        }
    }
}
