package com.base.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.shanwen.baselib.R

/**
 * 列表图片加载: fills the view (centre crop), with the default image while loading and on failure.
 */
object ImageLoadHelper {

    fun loadImage(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform()
                        .placeholder(R.drawable.icon_image_default)
                        .error(R.drawable.icon_image_default)
                        .fallback(R.drawable.icon_image_default))
                .into(imageView)
    }
}
