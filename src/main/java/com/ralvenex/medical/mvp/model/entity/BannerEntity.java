/*
 * Holds a banner url as an untyped Object and returns it unchanged.
 */
package com.ralvenex.medical.mvp.model.entity;

public class BannerEntity {

    public Object url;

    public Object getUrl() {
        return url;
    }
}
