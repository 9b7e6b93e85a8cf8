/*
 * Reads a CategoryLevel2Base from its arguments and shows its rows in a three-column grid, with
 * entry rows one column wide and every other type spanning the row. One adapter serves all types:
 * a row's item_type is its view type, which picks the layout. Binding fills a name and a picture
 * only where the layout has those views. A tap hands the row's jump type, value and title to
 * IntentUtil.openJump.
 */
package com.selrirex.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.selrirex.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.selrirex.shoppingguide.ui.fragment.base.BaseFragment;
import com.selrirex.shoppingguide.util.intent.IntentUtil;

import java.util.List;

/**
 * A second-level category page: its title row, its banner row and its sub-class entries, three to
 * a row. A tap on a row does what it names, such as searching a sub-class's goods.
 */
public class CategoryLevel2Fragment extends BaseFragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base page) {
        Bundle args = new Bundle();
        // This key must match the one read in initViews.
        args.putSerializable("level2", page);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_category_level2, container, false);
    }

    @Override
    protected void initViews() {
        // Declared final so the anonymous span lookup and adapter can read it.
        final List<CategoryLevel2> rows = ((CategoryLevel2Base) getArguments().getSerializable("level2")).getCategoryLevel2();
        RecyclerView recycler = (RecyclerView) rootView.findViewById(R.id.recycler_category_level2);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Example: a title, a banner and five entries fill the rows as title, banner,
                // entries 1 to 3, then entries 4 and 5.
                return rows.get(position).getItem_type() == CategoryLevel2.TYPE_ENTRY ? 1 : 3;
            }
        });
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                return rows.get(position).getItem_type();
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Type 4 gets the title layout, type 2 the banner layout, and any other value the
                // entry layout.
                int layout = viewType == CategoryLevel2.TYPE_TITLE ? R.layout.item_category_level2_title
                        : viewType == CategoryLevel2.TYPE_BANNER ? R.layout.item_category_level2_banner
                        : R.layout.item_icon_entry;
                // A bare anonymous ViewHolder is enough, since binding looks views up by id each
                // time.
                return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(layout, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                final CategoryLevel2 row = rows.get(position);
                TextView title = (TextView) holder.itemView.findViewById(R.id.tv_entry_name);
                // The null checks let one bind serve every layout; a layout without the view skips
                // that part.
                if (title != null) {
                    title.setText(row.getTitle());
                }
                ImageView picture = (ImageView) holder.itemView.findViewById(R.id.image_entry_icon);
                if (picture != null) {
                    Glide.with(activity.getApplicationContext()).load(row.getPic())
                            .placeholder(R.drawable.bg_pic_placeholder).error(R.drawable.bg_pic_placeholder).into(picture);
                }
                // The listener is set on each bind so it holds the row now at this position.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtil.openJump(activity, row.getJump_type(), row.getJump_value(), row.getTitle());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        // Set last, once the list is built.
        isPrepared = true;
    }
}
