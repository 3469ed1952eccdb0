/*
 * Holds one image reference, given either as a path string or as an integer id.
 */
package com.veldatia.data.protocol;

public class ImageBean {
	public String mImgPath;
	public int mImgId;

	public ImageBean(String mImgPath) {
		this.mImgPath = mImgPath;
	}

	public ImageBean(int mImgId) {
		this.mImgId = mImgId;
	}
}
