/*
 * A Glide bitmap transformation that hands the work to TransformationUtils.circleCrop. Every
 * instance shares a fixed id in its cache key, equals and hashCode.
 */
package com.base.utils

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * 圆形图片: crops the centre square of the image and cuts it to a circle.
 */
class GlideCircleTransform : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // Every instance writes the same bytes, so cached circle results are shared between
        // instances. Changing the crop needs a new ID, or old cache entries would be reused.
        messageDigest.update(ID_BYTES)
    }

    /**
     * All instances count as equal, which matches hashCode and the cache key.
     */
    override fun equals(other: Any?): Boolean = other is GlideCircleTransform

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val ID = "com.base.utils.GlideCircleTransform"
        private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)
    }
}
