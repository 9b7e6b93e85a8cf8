/*
 * Keeps the user's name and token in the private preferences file named user. A user counts as
 * signed in exactly when the stored token is non-empty, and logout clears every key in that file.
 * Writes use apply, which updates memory at once and saves to disk later.
 */
package com.selrirex.shoppingguide.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * The signed-in user, stored on the device by the sign-in: the user's name and token.
 */
public class LoginChecker {

    private static SharedPreferences store(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    public static String getToken(Context context) {
        return store(context).getString("token", "");
    }

    public static String getUserName(Context context) {
        return store(context).getString("name", "");
    }

    public static void saveUser(Context context, String name, String token) {
        store(context).edit().putString("name", name).putString("token", token).apply();
    }

    public static void logout(Context context) {
        store(context).edit().clear().apply();
    }
}
