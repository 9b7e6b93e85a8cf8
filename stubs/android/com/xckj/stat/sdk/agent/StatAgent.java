/*
 * Stand-in for the xckj statistics agent, which is not rebuilt: it logs the page and click events.
 */
package com.xckj.stat.sdk.agent;

import android.content.Context;
import android.util.Log;

public class StatAgent {
    public static void onPageStart(String pageName) {
        Log.d("StatAgent", "page start " + pageName);
    }

    public static void onPageEnd() {
        Log.d("StatAgent", "page end");
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.d("StatAgent", "event " + eventId + " " + label);
    }
}
