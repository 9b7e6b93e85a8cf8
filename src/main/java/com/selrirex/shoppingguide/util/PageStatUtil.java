package com.selrirex.shoppingguide.util;

import android.content.Context;

import com.xckj.stat.sdk.agent.StatAgent;

/**
 * Records a page view with the statistics service.
 */
public class PageStatUtil {
    /**
     * Every page is sent as one event name, with the page name as value.
     */
    public static void recordPage(Context context, String pageName) {
        StatAgent.onEvent(context, "page_view", pageName);
    }
}
