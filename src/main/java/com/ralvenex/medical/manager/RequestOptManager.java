/*
 * Supplies Glide request options that show one drawable both while loading and when loading fails,
 * either the default avatar or an image the caller names.
 */
package com.ralvenex.medical.manager;

import com.bumptech.glide.request.RequestOptions;
import com.ralvenex.medical.R;

/**
 * Glide加载选项管理
 */
public class RequestOptManager {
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
        // The given resource serves as placeholder and error image, so a failed load looks like
        // one still loading.
        return RequestOptions
                .placeholderOf(defaultResId)
                .error(defaultResId);
    }
}
