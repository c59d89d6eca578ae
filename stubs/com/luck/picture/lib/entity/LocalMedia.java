/* Stand-in for PictureSelector (com.luck.picture.lib): a chosen picture, by its file path. The stand-in neither
 * crops nor compresses, so only the original path is ever set. */
package com.luck.picture.lib.entity;

public class LocalMedia {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCompressPath() {
        return null;
    }
}
