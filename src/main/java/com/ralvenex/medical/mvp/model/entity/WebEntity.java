/*
 * Describes a page to load, which is either a bundled asset file or an address.
 */
package com.ralvenex.medical.mvp.model.entity;

import java.io.Serializable;

public class WebEntity implements Serializable {

    public String title;
    public String url;
    public String file;
    private boolean isAssets;

    /**
     * Stores the path in file for assets and in url otherwise, leaving the other field null.
     */
    public WebEntity(String title, String file, boolean isAssets) {
        this.title = title;
        this.isAssets = isAssets;

        if (isAssets) {
            this.file = file;
        } else {
            this.url = file;
        }
    }

    public boolean isAssets() {
        return this.isAssets;
    }

    /**
     * Asset entries get the Android asset URI prefix before file; other entries return url
     * unchanged.
     */
    public String getUrl() {
        return isAssets() ? String.format("file:///android_asset/%s", file) : url;
    }
}
