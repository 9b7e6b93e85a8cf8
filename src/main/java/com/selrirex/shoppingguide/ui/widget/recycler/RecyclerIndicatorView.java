/*
 * Keeps a horizontal strip of rush-buy rounds in step with a ViewPager whose page i is taken to be
 * round i. setRounds copies the rounds and binds the pager. Binding reads the pager's current item
 * to mark one round in white and the rest in the title color. A tap sets the pager's page, and the
 * page-change listener then rebinds every row and scrolls the strip to that position, so the mark
 * follows both taps and swipes.
 */
package com.selrirex.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.RushBuyRoundBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal indicator of the rush-buy rounds over their pager: each round with its time and
 * state, the round of the current page marked. A tap shows the round's page; a page change marks
 * its round.
 */
public class RecyclerIndicatorView extends RecyclerView {
    /**
     * This list is refilled only by setRounds, so later adds or removals on the caller's list are
     * not seen until the next call.
     */
    private final List<RushBuyRoundBean> rounds = new ArrayList<>();
    private final RoundAdapter adapter = new RoundAdapter();
    /**
     * Null until setRounds is called. Binding reads it safely because the item count stays zero
     * until then, and setRounds assigns it before notifying the adapter.
     */
    private ViewPager viewPager;

    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(adapter);
    }

    public void setRounds(List<RushBuyRoundBean> roundList, ViewPager pager) {
        rounds.clear();
        rounds.addAll(roundList);
        // A listener is added only when a different pager arrives, so calling again with the same
        // pager does not stack listeners.
        if (viewPager != pager) {
            pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Every row is rebound because onBindViewHolder reads the marked row from the
                    // pager's current item.
                    adapter.notifyDataSetChanged();
                    scrollToPosition(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        viewPager = pager;
        adapter.notifyDataSetChanged();
    }

    private class RoundAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_round_indicator, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            RushBuyRoundBean round = rounds.get(position);
            boolean selected = viewPager.getCurrentItem() == position;
            holder.itemView.setSelected(selected);
            TextView time = (TextView) holder.itemView.findViewById(R.id.tv_round_time);
            TextView state = (TextView) holder.itemView.findViewById(R.id.tv_round_state);
            time.setText(round.getRound_show());
            // The status is used as an index into the round_states string array, so it must lie
            // within that array's bounds.
            state.setText(getResources().getStringArray(R.array.round_states)[round.getStatus()]);
            int color = getResources().getColor(selected ? R.color.color_white : R.color.color_big_title);
            time.setTextColor(color);
            state.setTextColor(color);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rounds.size();
        }
    }
}
