// Stand-in for PictureSelector 2.x (com.luck.picture.lib) written for this project.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/** One picked file: its local path (the compressed path stay null: no compression here). */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private boolean compressed;
    private String pictureType;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType) {
        this.path = path;
        this.pictureType = pictureType;
    }

    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public boolean isCompressed() { return compressed; }
    public void setCompressed(boolean compressed) { this.compressed = compressed; }
    public String getPictureType() { return pictureType; }
    public void setPictureType(String pictureType) { this.pictureType = pictureType; }
}
