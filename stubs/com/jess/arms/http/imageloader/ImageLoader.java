/* Stand-in for MVPArms (com.jess.arms): the app-wide image loader, injected into presenters
 * (none loads through it; the app uses GlideArms); holds the configured strategy. */
package com.jess.arms.http.imageloader;

import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;

public final class ImageLoader {
    private final GlideImageLoaderStrategy mStrategy;

    public ImageLoader(GlideImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }
}
