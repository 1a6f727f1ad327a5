/*
 * Holds the server's answer about the newest version: its code, whether the update is forced,
 * where to get it and its feature text.
 */
package com.norlerel.customer.model;

/**
 * The newest app version the server offers (checkVersion).
 */
public class AppInfo {

    private String version_code;
    private String force_update;
    private String update_url;
    private String features;

    public String getVersion_code() {
        return version_code;
    }

    /**
     * Every field is a string, the code and the flag included, so callers convert them before
     * comparing.
     */
    public String getForce_update() {
        return force_update;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public String getFeatures() {
        return features;
    }
}
