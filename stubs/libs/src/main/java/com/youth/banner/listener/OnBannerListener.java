// Stand-in for Banner 1.4.10 (OnBannerListener) written for this project.
package com.youth.banner.listener;

/** Told which image (0-based, in setImages order) was tapped. */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
