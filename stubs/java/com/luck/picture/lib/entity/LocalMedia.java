// Stand-in for PictureSelector 2.x's com.luck.picture.lib.entity.LocalMedia: one picked item.
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String compressPath;

    /** The file path of the compressed copy. */
    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }
}
