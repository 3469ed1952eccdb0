/*
 * Configures a banner image loader that stretches each image to fill its ImageView and loads the
 * given path with Glide.
 */
package com.lordedor.ui.fragment

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

class BannerImageLoader : ImageLoader() {

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView)
    }

}
