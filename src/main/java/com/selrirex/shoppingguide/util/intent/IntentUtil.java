package com.selrirex.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.selrirex.shoppingguide.model.IntentGoodsDetailBean;
import com.selrirex.shoppingguide.page.ddq.DdqActivity;
import com.selrirex.shoppingguide.page.detail.GoodsDetailActivity;
import com.selrirex.shoppingguide.page.discount.DiscountActivity;
import com.selrirex.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.selrirex.shoppingguide.page.index.aindex.IndexActivity;
import com.selrirex.shoppingguide.page.pin.PinActivity;
import com.selrirex.shoppingguide.page.pin.PinWebActivity;
import com.selrirex.shoppingguide.page.pin.presenter.PinWebPresenterImpl;
import com.selrirex.shoppingguide.page.rank.SnapUpNewActivity;
import com.selrirex.shoppingguide.page.search.SearchResultActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the app's pages from anywhere.
 */
public class IntentUtil {
    /**
     * GoodsDetailActivity reads the goods under this key, and the tests open it the same way.
     */
    public static final String EXTRA_GOODS_DETAIL = "intent_goods_detail";
    public static final String EXTRA_SCREEN = "intent_screen";
    /**
     * Jump types of the backend's entries: search a keyword, open a screen of the app by its
     * name, or open a web page.
     */
    public static final int JUMP_SEARCH = 1;
    public static final int JUMP_SCREEN = 2;

    /**
     * Keys are the jumpValue names of JUMP_SCREEN entries.
     */
    private static final Map<String, Class<? extends Activity>> SCREENS = new HashMap<>();

    static {
        SCREENS.put("ddq", DdqActivity.class);
        SCREENS.put("discount", DiscountActivity.class);
        SCREENS.put("rank", SnapUpNewActivity.class);
        SCREENS.put("pin", PinActivity.class);
        SCREENS.put("footprint", BrowseGoodsActivity.class);
        SCREENS.put("favorite", IndexActivity.class);
    }

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean goodsDetailBean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_DETAIL, goodsDetailBean);
        activity.startActivity(intent);
    }

    /**
     * Does what an entry of the backend names: searches its keyword, opens the app's screen of
     * that name with the entry's title, or opens its address as a web page.
     */
    public static void openJump(Activity activity, int jumpType, String jumpValue, String title) {
        if (jumpType == JUMP_SEARCH) {
            SearchResultActivity.search(activity, jumpValue);
        } else if (jumpType == JUMP_SCREEN && SCREENS.containsKey(jumpValue)) {
            // The screen gets the entry's title under "intent_title" and its name under
            // EXTRA_SCREEN.
            activity.startActivity(new Intent(activity, SCREENS.get(jumpValue))
                    .putExtra("intent_title", title).putExtra(EXTRA_SCREEN, jumpValue));
        } else {
            activity.startActivity(new Intent(activity, PinWebActivity.class).putExtra(PinWebPresenterImpl.EXTRA_URL, jumpValue));
        }
    }
}
