/*
 * Builds one equal-width text option for each key in goods_order_keys, titled from
 * goods_order_names at the same index, and keeps the chosen key in order. A tap stores the key,
 * recolours every option and then tells the listener.
 */
package com.selrirex.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;

/**
 * The order bar of a goods grid: by default, by sales, or by price (lowest first). A tap on an
 * order picks it and tells the listener.
 */
public class GoodsListOrderByView extends LinearLayout {
    private final String[] orders;
    /**
     * Stays empty until the first tap, so getOrder gives no chosen key before then.
     */
    private String order = "";
    private OnOrderChangedListener listener;

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        orders = getResources().getStringArray(R.array.goods_order_keys);
        String[] names = getResources().getStringArray(R.array.goods_order_names);
        // names must have at least as many entries as orders, or names[i] throws.
        for (int i = 0; i < orders.length; i++) {
            final String key = orders[i];
            TextView option = new TextView(context);
            option.setText(names[i]);
            option.setGravity(Gravity.CENTER);
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    order = key;
                    showOrder();
                    // The listener is optional; the choice and colours change even without one.
                    if (listener != null) {
                        listener.onOrderChanged(key);
                    }
                }
            });
            // A width of 0 with weight 1 splits the bar evenly among the options.
            addView(option, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        showOrder();
    }

    public String getOrder() {
        return order;
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    private void showOrder() {
        // Relies on child i being the option for orders[i], which holds only while no other views
        // are added to the bar.
        for (int i = 0; i < orders.length; i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(orders[i].equals(order)
                    ? R.color.color_goods_detail_name_lab : R.color.color_big_title));
        }
    }

    public interface OnOrderChangedListener {
        void onOrderChanged(String order);
    }
}
