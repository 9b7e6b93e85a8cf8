package com.selrirex.shoppingguide.model;

/**
 * A version of the app: its name, where it downloads from and what it brings.
 */
public class VersionBean {
    /**
     * Filled by Gson from app/version; field names must stay the JSON keys.
     */
    private String version_name;
    private String url;
    private String notification;

    public String getVersion_name() {
        return version_name;
    }

    public String getUrl() {
        return url;
    }

    public String getNotification() {
        return notification;
    }
}
