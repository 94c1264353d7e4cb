// Stand-in for PictureSelector (com.luck.picture.lib): one picked picture as local files.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;

    public LocalMedia(String path, String compressPath) {
        this.path = path;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    /** No cropping screen is shown, so the cropped picture is the picked one. */
    public String getCutPath() {
        // The library instead returns a separate cut path, which is set only after cropping.
        return path;
    }
}
