/*
 * Fills each banner page by loading the entity's URL into the page's ImageView through Glide,
 * center-cropping it and rounding its corners.
 */
package com.ralvenex.medical.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.GlideArms;
import com.ralvenex.medical.mvp.model.entity.BannerEntity;

import me.common.utils.DeviceUtils;

/**
 * Banner适配器
 */

public class BannerAdapter implements BGABanner.Adapter<ImageView, BannerEntity> {
    @Override
    public void fillBannerItem(BGABanner banner,
                               ImageView itemView,
                               BannerEntity model,
                               int position) {
        // The crop runs before the rounding, so the corners are cut on the cropped bitmap, with a
        // 20 dp radius converted to pixels for the device's density.
        RequestOptions options = RequestOptions
                .bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(),
                        new RoundedCorners(DeviceUtils.dipToPX(20.0F))));

        GlideArms.with(itemView)
                .load(model.getUrl())
                .apply(options)
                .into(itemView);
    }
}
