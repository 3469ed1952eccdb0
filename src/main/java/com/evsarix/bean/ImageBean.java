/*
 * Holds one image source, either a path string or an integer id, chosen by which constructor is
 * called.
 */
package com.evsarix.bean;

public class ImageBean {
    public String mImgPath;

    public int mImgId;

    public ImageBean(String imgPath) {
        this.mImgPath = imgPath;
    }

    public ImageBean(int imgId) {
        this.mImgId = imgId;
    }
}
