/*
 * Supplies Glide request options that use a single drawable for both the loading state and the
 * failure state, with either the default avatar or a caller-given image.
 */
package com.ralvenex.medical.manager;

import com.bumptech.glide.request.RequestOptions;
import com.ralvenex.medical.R;

/**
 * Glide加载选项管理
 */
public class RequestOptionsManager {
    /**
     * 返回头像的加载选项
     */
    public static RequestOptions getAvatarOptions() {
        return RequestOptions
                .placeholderOf(R.mipmap.ic_def_avatar)
                .error(R.mipmap.ic_def_avatar);
    }

    /**
     * 返回使用指定占位图的加载选项
     */
    public static RequestOptions getDefaultOptions(int defaultResId) {
        // defaultResId fills both roles, so the image stays the same whether loading is pending or
        // has failed.
        return RequestOptions
                .placeholderOf(defaultResId)
                .error(defaultResId);
    }
}
