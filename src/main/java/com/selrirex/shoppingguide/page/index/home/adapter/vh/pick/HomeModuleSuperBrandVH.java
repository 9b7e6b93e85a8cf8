/*
 * Shows the super-brand module of the home page: a container whose margins, background and logo
 * come from the module info, plus a title, subtitle and horizontal goods list taken from the first
 * entry of the module data. setData stores the list bean, reads both parts and calls
 * setSuperBrandInfo. That method applies the layout, background and logo, then passes the first
 * data entry to styleTitle, styleSubtitle and setGoodsData. The item decoration and goods adapter
 * live as long as the holder, so a recycled holder updates its existing adapter instead of
 * building a new one. Tapping a goods item whose overdue flag is 0 opens its detail page through
 * IntentUtil.
 */
package com.selrirex.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;
import com.selrirex.shoppingguide.page.index.home.adapter.RecHomePickSuperBrandGoodsAdapter;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesDataBean;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.selrirex.shoppingguide.util.intent.IntentUtil;
import com.selrirex.shoppingguide.util.log.DensityUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;
import com.selrirex.shoppingguide.util.picload.PicLoadUtil;
import com.selrirex.shoppingguide.util.recycler.SpaceItemDecoration;

import java.util.List;

public final class HomeModuleSuperBrandVH extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_super_brand_base)
    LinearLayout linear_home_modules_super_brand_base;
    @Bind(R.id.linear_super_brand_bac)
    LinearLayout linear_super_brand_bac;
    @Bind(R.id.img_super_brand_bac)
    ImageView img_super_brand_bac;
    @Bind(R.id.img_super_brand_store_icon)
    ImageView img_super_brand_store_icon;
    @Bind(R.id.tv_super_brand_title)
    TextView tv_super_brand_title;
    @Bind(R.id.tv_super_brand_subtitle)
    TextView tv_super_brand_subtitle;
    @Bind(R.id.linear_super_brand_goods_rec_base)
    LinearLayout linear_super_brand_goods_rec_base;
    @Bind(R.id.recycler_super_bran_goods)
    RecyclerView recycler_super_bran_goods;

    private Activity activity;
    private Context context;

    private LinearLayoutManager layoutManager;
    /**
     * Created once in the constructor and reused, so setGoodsData can remove and re-add the same
     * instance on every bind.
     */
    private SpaceItemDecoration itemDecoration;
    /**
     * Stays null until the first non-empty goods list arrives. After that it is kept and given
     * each new list through updateData.
     */
    private RecHomePickSuperBrandGoodsAdapter goodsAdapter;

    private HomePageModulesListBean listBean;

    private HomePageModulesInfoBean moduleInfo;
    /**
     * Only the first element is read, and any further entries are not used.
     */
    private List<HomePageModulesDataBean> moduleData;

    public HomeModuleSuperBrandVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;

        itemDecoration = new SpaceItemDecoration(context, 10021, 5);
    }

    @Override
    public void onClick(View v) {
    }


    /**
     * 设置更新title信息
     *
     * @param dataBean
     */
    private void styleTitle(HomePageModulesDataBean dataBean, final TextView title) {
        // A null title bean leaves the view untouched, including text and styling from an earlier
        // bind. The text is set right away, but the text gradient waits for layout because the
        // LinearGradient spans from 0 to the view's width, which is 0 before the view is laid out.
        final HomePageModulesDataBean.TitleBean titleBean = dataBean.getTitle();
        if (titleBean != null) {
            final String titleText = titleBean.getText();
            title.setText(titleText);
            ViewTreeObserver vto = title.getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Each styleTitle call adds a new listener, and removing it on its first run
                    // makes that listener work once instead of on every later layout pass.
                    title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    int width = title.getWidth();
                    LogUtil.debug("HomeModuleCabinet4VH---tvTitle-width-->" + width);

                    // With both colours, the text is painted by a horizontal gradient across the
                    // laid-out width. With only a start colour, the shader is cleared and a flat
                    // colour is used. Example: a start of #FF0000 and an end of #0000FF on a 200
                    // px view give red at x=0, fading to blue at x=200. An unparseable colour
                    // makes Color.parseColor throw, which is logged and leaves the earlier styling
                    // in place.
                    String textColorStart = titleBean.getColor_start();
                    if (!TextUtils.isEmpty(textColorStart)) {
                        try {
                            int textColorStartInt = Color.parseColor(textColorStart);
                            String textColorEnd = titleBean.getColor_end();
                            if (!TextUtils.isEmpty(textColorEnd)) {
                                int textColorEndInt = Color.parseColor(textColorEnd);
                                LinearGradient lg = new LinearGradient(0, 0, width, 0, textColorStartInt, textColorEndInt, Shader.TileMode.REPEAT);
                                title.getPaint().setShader(lg);
                                title.setText(titleText);
                            } else {
                                title.getPaint().setShader(null);
                                title.setTextColor(textColorStartInt);
                            }
                        } catch (Throwable e) {
                            LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                        }
                    }
                }
            });

            // The background does not depend on width, so it is applied at once. Two colours give
            // a left-to-right GradientDrawable, and one colour gives a solid fill. An empty start
            // colour leaves the current background unchanged.
            String bgColorStart = titleBean.getBg_start();
            if (!TextUtils.isEmpty(bgColorStart)) {
                try {
                    int bgColorStartInt = Color.parseColor(bgColorStart);
                    String bgColorEnd = titleBean.getBg_end();
                    if (!TextUtils.isEmpty(bgColorEnd)) {
                        int bgColorEndInt = Color.parseColor(bgColorEnd);
                        Drawable bgDr = new GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                new int[]{bgColorStartInt, bgColorEndInt});
                        title.setBackgroundDrawable(bgDr);
                    } else {
                        title.setBackgroundColor(bgColorStartInt);
                    }
                } catch (Throwable e) {
                    LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                }
            }
        }
    }

    /**
     * A null or empty list returns before the RecyclerView is touched, so goods from an earlier
     * bind stay visible. Otherwise a new horizontal LinearLayoutManager is installed on every
     * call.
     */
    private void setGoodsData(List<HomePageModulesDataBean.NormGoodsBean> rowGoodsList) {
        if (rowGoodsList == null || rowGoodsList.size() <= 0) {
            return;
        }

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler_super_bran_goods.setLayoutManager(layoutManager);
        // Removing the shared decoration before adding it keeps a single copy on the RecyclerView
        // across rebinds. Adding it alone would add the spacing again on each bind.
        recycler_super_bran_goods.removeItemDecoration(itemDecoration);
        recycler_super_bran_goods.addItemDecoration(itemDecoration);

        // The adapter from the first bind is kept, and later binds only hand it the new list. The
        // click listener registered below stays attached to it.
        if (goodsAdapter != null) {
            LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter!=null");
            goodsAdapter.updateData(rowGoodsList);
        } else {
            LogUtil.debug("HomeModuleSuperBrandVH---setHotNewData---->mHotGoodsAdapter==null");
            goodsAdapter = new RecHomePickSuperBrandGoodsAdapter(activity, rowGoodsList);
            goodsAdapter.setOnItemClickListener(new RecHomePickSuperBrandGoodsAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The item is fetched from the adapter at click time, so it comes from the
                    // list most recently passed to updateData.
                    HomePageModulesDataBean.NormGoodsBean itemData = goodsAdapter.getItem(position);
                    // Only goods whose overdue flag is 0, still on sale, open the detail page.
                    if (itemData.getOverdue() == 0) {
                        IntentGoodsDetailBean intentGoodsDetailBean = new IntentGoodsDetailBean();
                        intentGoodsDetailBean.setId(itemData.getId());
                        intentGoodsDetailBean.setFromType(20011);
                        IntentUtil.toGoodsDetail(activity, intentGoodsDetailBean);
                    }
                }
            });
            recycler_super_bran_goods.setAdapter(goodsAdapter);
        }
    }


    /**
     * 设置更新副标题信息
     *
     * @param dataBean
     * @param subtitle
     */
    private void styleSubtitle(HomePageModulesDataBean dataBean, final TextView subtitle) {
        // A show_count_down of 1 hides the subtitle and returns before any text or colour is
        // applied. A null subtitle bean or empty subtitle text also hides it.
        int showCountDown = dataBean.getShow_count_down();
        if (showCountDown == 1) {
            subtitle.setVisibility(View.GONE);
            return;
        }

        final HomePageModulesDataBean.SubtitleBean subtitleBean = dataBean.getSubtitle();
        if (subtitleBean != null) {
            final String subtitleText = subtitleBean.getText();
            // Empty subtitle text hides the view; a later bind with text shows it again.
            if (TextUtils.isEmpty(subtitleText)) {
                subtitle.setVisibility(View.GONE);
            } else {
                subtitle.setVisibility(View.VISIBLE);
                subtitle.setText(subtitleText);
                ViewTreeObserver vto = subtitle.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This is the same one-shot listener as in styleTitle. The gradient needs
                        // the laid-out width, and a lone start colour falls back to a flat text
                        // colour with no shader.
                        subtitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int width = subtitle.getWidth();
                        LogUtil.debug("HomeModuleCabinet4VH---tvSubTitle-width-->" + width);

                        String textColorStart = subtitleBean.getColor_start();
                        if (!TextUtils.isEmpty(textColorStart)) {
                            try {
                                int textColorStartInt = Color.parseColor(textColorStart);
                                String textColorEnd = subtitleBean.getColor_end();
                                if (!TextUtils.isEmpty(textColorEnd)) {
                                    int textColorEndInt = Color.parseColor(textColorEnd);
                                    LinearGradient lg = new LinearGradient(0, 0, width, 0, textColorStartInt, textColorEndInt, Shader.TileMode.REPEAT);
                                    subtitle.getPaint().setShader(lg);
                                    subtitle.setText(subtitleText);
                                } else {
                                    subtitle.getPaint().setShader(null);
                                    subtitle.setTextColor(textColorStartInt);
                                }
                            } catch (Throwable e) {
                                LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                            }
                        }
                    }
                });

                // Unlike the title, an empty start colour here resets the background to
                // transparent, so a recycled holder does not keep the previous row's subtitle
                // background.
                String bgColorStart = subtitleBean.getBg_start();
                if (!TextUtils.isEmpty(bgColorStart)) {
                    try {
                        int bgColorStartInt = Color.parseColor(bgColorStart);
                        String bgColorEnd = subtitleBean.getBg_end();
                        if (!TextUtils.isEmpty(bgColorEnd)) {
                            int bgColorEndInt = Color.parseColor(bgColorEnd);
                            Drawable bgDr = new GradientDrawable(
                                    GradientDrawable.Orientation.LEFT_RIGHT,
                                    new int[]{bgColorStartInt, bgColorEndInt});
                            subtitle.setBackgroundDrawable(bgDr);
                        } else {
                            subtitle.setBackgroundColor(bgColorStartInt);
                        }
                    } catch (Throwable e) {
                        LogUtil.error("HomeModuleCabinet4VH---Exception--->" + e.getMessage());
                    }
                } else {
                    subtitle.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        } else {
            subtitle.setVisibility(View.GONE);
        }
    }

    /**
     * 超级品牌信息
     */
    private void setSuperBrandInfo() {
        // With a null moduleInfo nothing here runs, and the views keep whatever the previous bind
        // set.
        if (moduleInfo != null) {
            // The cast requires the base layout's parent to be a FrameLayout. Height wraps its
            // content and width fills the parent.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) linear_home_modules_super_brand_base.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // Vertical margins are converted from dp; left and right are never
            // applied.
            int top = DensityUtil.dp2px(moduleInfo.getMargin_top());
            int bottom = DensityUtil.dp2px(moduleInfo.getMargin_bottom());
            layoutParams.setMargins(0, top, 0, bottom);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--top-->" + top);
            LogUtil.debug("HomeModuleSuperBrandVH-setSuperBrandInfo--bottom-->" + bottom);
            linear_home_modules_super_brand_base.setLayoutParams(layoutParams);

            String bg_image = moduleInfo.getBg_image();
            String bg_color = moduleInfo.getBg_color();

            // An image URL takes priority over a colour. With neither value, or with a colour that
            // fails to parse, the panel falls back to the white colour resource.
            if (TextUtils.isEmpty(bg_image)) {
                if (TextUtils.isEmpty(bg_color)) {
                    linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                } else {
                    try {
                        int bg_color_int = Color.parseColor(bg_color);
                        linear_super_brand_bac.setBackgroundColor(bg_color_int);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        linear_super_brand_bac.setBackgroundColor(context.getResources().getColor(R.color.color_white));
                    }
                }
            } else {
                // Glide loads into a ViewTarget wrapped around the panel, and the resource is set
                // as the panel's background rather than shown in an ImageView. getCurrent()
                // supplies the drawable the loaded resource currently shows.
                Glide.with(context)
                        .load(bg_image)
                        .into(new ViewTarget<View, GlideDrawable>(linear_super_brand_bac) {
                            @Override
                            public void onResourceReady(
                                    GlideDrawable resource,
                                    GlideAnimation<? super GlideDrawable> glideAnimation) {
                                this.view.setBackgroundDrawable(resource.getCurrent());
                            }
                        });
            }

            String logo = moduleInfo.getLogo();
            // Loads the store logo as a rounded image with CornerType.ALL, passing a value
            // converted from 4 dp.
            PicLoadUtil.loadRoundImage(context, DensityUtil.dp2px(4.0), 0,
                    com.selrirex.shoppingguide.util.picload.glide.GlideRoundTransform.CornerType.ALL, logo,
                    img_super_brand_store_icon);


            // Only the first data entry drives the title, subtitle and goods. With empty data or a
            // null first entry, these views keep what the previous bind set.
            if (moduleData != null && moduleData.size() > 0) {
                HomePageModulesDataBean moduleDataBean = moduleData.get(0);

                if (moduleDataBean != null) {
                    //Title
                    styleTitle(moduleDataBean, tv_super_brand_title);

                    //SubTitle
                    styleSubtitle(moduleDataBean, tv_super_brand_subtitle);

                    //goods
                    // A null from getGoods_list is handled by setGoodsData.
                    setGoodsData(moduleDataBean.getGoods_list());
                }

            }

        }
    }

    /**
     * Both module info and module data are read before setSuperBrandInfo runs, because that method
     * works only from these two fields. The bean passed in must not be null.
     */
    public void setData(HomePageModulesListBean listBean) {
        this.listBean = listBean;
        moduleInfo = this.listBean.getModule_info();
        moduleData = this.listBean.getModule_data();
        setSuperBrandInfo();
    }
}
