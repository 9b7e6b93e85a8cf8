package com.selrirex.shoppingguide.net;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.selrirex.shoppingguide.util.common.LoginChecker;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Request parameters: each value goes to the backend Base64-encoded, and the signed-in user's
 * token goes with every request.
 */
public class ParamUtil {

    /**
     * value must not be null.
     */
    public static String encodeParam(String value) {
        // NO_WRAP keeps the result on one line; the default flags would add line breaks.
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * The parameters of a request to a backend route, to which a caller adds its own.
     */
    public static Map<String, Object> params(String route) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", encodeParam(route));
        return params;
    }

    public static Map<String, String> buildParams(Map<String, Object> params, Context context) {
        Map<String, String> built = new HashMap<>();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            // No encoding happens here: callers put values already encoded, and a null value
            // becomes the text "null".
            built.put(param.getKey(), String.valueOf(param.getValue()));
        }
        String token = LoginChecker.getToken(context);
        // With no token, or an empty one, the request goes without a token parameter.
        if (!TextUtils.isEmpty(token)) {
            built.put("token", encodeParam(token));
        }
        return built;
    }
}
