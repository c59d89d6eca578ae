/* Stand-in for MVPArms (com.jess.arms): names Glide as the ImageLoader's strategy. Images are
 * loaded through GlideArms (served Glide 4.8.0); nothing calls the strategy directly. */
package com.jess.arms.http.imageloader.glide;

public class GlideImageLoaderStrategy {
}
