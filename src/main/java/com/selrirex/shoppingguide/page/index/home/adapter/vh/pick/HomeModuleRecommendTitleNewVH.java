/*
 * Shows one recommend-title row of the home page list: a title bar whose visibility, text and
 * vertical margins come from the module info, and a total amount displayed twice, once formatted
 * and once animated. The constructor binds the views through ButterKnife and keeps the activity
 * and its application context. setData stores the list bean, takes its module info and the total
 * string, then applies the title before refreshing the total. setData calls getModule_info() on
 * the bean directly, so the bean passed in must not be null.
 */
package com.selrirex.shoppingguide.page.index.home.adapter.vh.pick;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1174532.R;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;
import com.selrirex.shoppingguide.page.index.home.bean.HomePageModulesListBean;
import com.selrirex.shoppingguide.util.NumberAnimUtil;
import com.selrirex.shoppingguide.util.format.NumberFormatUtil;
import com.selrirex.shoppingguide.util.log.DensityUtil;
import com.selrirex.shoppingguide.util.log.LogUtil;

public final class HomeModuleRecommendTitleNewVH extends RecyclerView.ViewHolder
        implements View.OnClickListener {
    @Bind(R.id.linear_home_modules_recommend_title_base)
    LinearLayout linear_home_modules_recommend_title_base;
    @Bind(R.id.tv_home_modules_recommend_title)
    TextView tv_home_modules_recommend_title;
    @Bind(R.id.tv_modules_home_recommend_title_total_hold)
    TextView tv_modules_home_recommend_title_total_hold;
    @Bind(R.id.tv_modules_home_recommend_title_total)
    TextView tv_modules_home_recommend_title_total;

    /**
     * Only read after setData has replaced it with the caller's value, because the animation path
     * is reached only through setData.
     */
    private String totalStr = "2048";

    private Activity activity;
    private Context context;

    private HomePageModulesListBean listBean;
    private HomePageModulesInfoBean moduleInfo;


    public HomeModuleRecommendTitleNewVH(View itemView, Activity activity) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        context = activity.getApplicationContext();
        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

    }


    /**
     * Sets the raw string first, so a value that fails to parse stays on screen exactly as given.
     * When it parses, the hold view gets the formatted number and the other view animates toward
     * the float. Example: "12.5" parses to 12.5f, the hold view shows
     * NumberFormatUtil.format(12.5f) and the animation targets 12.5. Any failure in parsing or
     * animating is caught, and only the raw text remains.
     */
    private void animateTotalMoney() {
        LogUtil.debug("HomeModuleRecommendTitleNewVH--setTotalMoney-NumAnim-totalStr-->" + totalStr);
        tv_modules_home_recommend_title_total_hold.setText(totalStr);
        try {
            float totalFloat = Float.parseFloat(totalStr);
            tv_modules_home_recommend_title_total_hold.setText(NumberFormatUtil.format(totalFloat));
            NumberAnimUtil.animateNumber(tv_modules_home_recommend_title_total,
                    totalFloat, 350L);
        } catch (Throwable e) {
        }
    }


    /**
     * 刷新累计金额 需要执行金额动画
     */
    private void refreshTotalMoney() {
        animateTotalMoney();
    }

    /**
     * A title_visible of 1 shows the bar and sizes it, and any other value hides it with GONE. A
     * null moduleInfo changes nothing. An empty title keeps the text from an earlier bind when the
     * holder is reused for another row.
     */
    private void setTitleInfo() {
        if (moduleInfo != null) {
            int title_visible = moduleInfo.getTitle_visible();
            if (title_visible == 1) {
                linear_home_modules_recommend_title_base.setVisibility(View.VISIBLE);

                String title = moduleInfo.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    tv_home_modules_recommend_title.setText(title);
                }

                // Fixed height of 50 dp; the left and right margins are not applied, so
                // horizontal margins are always 0.
                int height = 50;
                int width = ViewGroup.LayoutParams.MATCH_PARENT;
                int top = moduleInfo.getMargin_top();
                int bottom = moduleInfo.getMargin_bottom();

                // The cast requires the bar's parent to be a LinearLayout. The module margins are
                // in dp and are converted to pixels, so a margin_top of 8 becomes dp2px(8).
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linear_home_modules_recommend_title_base.getLayoutParams();
                layoutParams.height = DensityUtil.dp2px(height);
                layoutParams.width = width;
                layoutParams.setMargins(0, DensityUtil.dp2px(top), 0, DensityUtil.dp2px(bottom));
                linear_home_modules_recommend_title_base.setLayoutParams(layoutParams);
            } else {
                linear_home_modules_recommend_title_base.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stores the bean and the total before applying anything, so the title uses this bean's module
     * info and the animation uses the totalMoney just passed in.
     */
    public void setData(HomePageModulesListBean listBean, String totalMoney) {
        this.listBean = listBean;
        moduleInfo = this.listBean.getModule_info();

        this.totalStr = totalMoney;

        setTitleInfo();
        refreshTotalMoney();
    }
}
