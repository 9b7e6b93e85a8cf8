package com.selrirex.shoppingguide.util.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * Whether a user is signed in: the sign-in stores the user's token on the device.
 */
public class LoginChecker {
    public static final String PREFS_USER = "user";
    public static final String KEY_TOKEN = "token";

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE)
                .getString(KEY_TOKEN, ""));
    }
}
