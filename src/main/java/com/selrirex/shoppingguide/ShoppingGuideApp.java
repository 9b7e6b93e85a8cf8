package com.selrirex.shoppingguide;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the helpers that are called without one.
 */
public class ShoppingGuideApp extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // The application context, not an activity, is kept so it can outlive every screen.
        context = getApplicationContext();
    }

    /**
     * Null until onCreate has run; helpers that call this need the application started.
     */
    public static Context getContext() {
        return context;
    }
}
