/* Stand-in for PictureSelector (com.luck.picture.lib): the media kinds; images are the one kind asked for. */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
