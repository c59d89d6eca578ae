/*
 * Holds the two server root URLs, one of which prefixes the archive endpoints, and turns a null
 * image path into an empty string.
 */
package com.ralvenex.medical.mvp.model.api;

public class Api {
    public static final String APP_BASE_DOMAIN = "https://admin.medical.example/doctorapp/";
    public static final String HEALTH_BASE_DOMAIN = "https://admin.medical.example/archives/";
    public static String getImgUrl(String headPath) {
        if (headPath == null) {
            return "";
        } else {
            return headPath;
        }
    }
}
