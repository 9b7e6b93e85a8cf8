package com.selrirex.shoppingguide.model;

/**
 * A signed-in user: name, token, and the money the user's coupons have saved.
 */
public class UserBean {
    /**
     * Field names are the JSON keys Gson fills from user/login and user/info.
     */
    private String name;
    private String token;
    private double save_money;

    public String getName() {
        return name;
    }

    public String getToken() {
        return token;
    }

    public double getSave_money() {
        return save_money;
    }
}
