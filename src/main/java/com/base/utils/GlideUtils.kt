/*
 * Wraps Glide requests for the app's image views. Each loader picks placeholder, error and
 * sometimes fallback drawables plus a transformation, then starts the load into the view. Several
 * overloads only pass a default drawable on to another. ImageDetail builds a full-screen dialog
 * around a ViewPager; its pages load their images through loadImage, and its text indicator
 * follows the page shown.
 */
package com.base.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.support.annotation.DrawableRes
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.shanwen.baselib.R

/**
 * 图片加载工具类 (Glide)
 */
object GlideUtils {

    /**
     * 加载图片: model is a url, a file path, a drawable resource id or anything else Glide loads.
     */
    fun loadImage(context: Context, model: Any?, imageView: ImageView) {
        // No fallback is set, so for a null model Glide shows the error drawable, which here is
        // the same image as the placeholder.
        Glide.with(context)
                .load(model)
                .apply(RequestOptions()
                        .placeholder(R.drawable.icon_image_default)
                        .error(R.drawable.icon_image_default))
                .into(imageView)
    }

    /**
     * 加载图片，指定占位图
     */
    fun loadImage(context: Context, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder))
                .into(imageView)
    }

    /**
     * 加载网络图片
     */
    fun loadUrlImage(context: Context, url: String?, imageView: ImageView) {
        // Passes the default image to the four-argument overload, which uses it as placeholder,
        // error and fallback.
        loadUrlImage(context, url, imageView, R.drawable.icon_image_default)
    }

    /**
     * 加载网络图片，指定占位图 (shown while loading and when the url is empty or fails)
     */
    fun loadUrlImage(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions().placeholder(placeholder).error(placeholder).fallback(placeholder))
                .into(imageView)
    }

    /**
     * 加载网络图片: fills the view (centre crop) with rounded corners.
     */
    fun loadUrlImage2(context: Context, url: String?, imageView: ImageView) {
        // The common_radius dimension is read as whole pixels, rounded from its value.
        val radius = context.resources.getDimensionPixelSize(R.dimen.common_radius)
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap that
        // matches the view. In the reverse order the crop could trim the rounded edges away.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions()
                        .transforms(CenterCrop(), RoundedCorners(radius))
                        .placeholder(R.drawable.icon_image_default)
                        .error(R.drawable.icon_image_default))
                .into(imageView)
    }

    /**
     * 加载圆形图片 (头像)
     */
    fun loadUrlImageRound(context: Context, url: String?, imageView: ImageView) {
        loadUrlImageRound(context, url, imageView, R.drawable.icon_head_default)
    }

    /**
     * 加载圆形图片，指定占位图
     */
    fun loadUrlImageRound(context: Context, url: String?, imageView: ImageView, @DrawableRes placeholder: Int) {
        // circleCropTransform starts the options with Glide's own circle crop rather than
        // GlideCircleTransform.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(placeholder)
                        .error(placeholder)
                        .fallback(placeholder))
                .into(imageView)
    }

    /**
     * 加载圆形图片，指定占位图
     */
    fun roundnessload(context: Context, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        // Same as the four-argument loadUrlImageRound, with the placeholder argument placed before
        // the view.
        loadUrlImageRound(context, url, imageView, placeholder)
    }

    /**
     * 查看大图: shows the images full screen, starting at position; swipe to page, tap to close.
     * Nothing happens without an activity, with an empty list or with a finishing activity.
     */
    fun ImageDetail(activity: Activity?, position: Int, images: List<String>) {
        // Showing a dialog on a finishing activity can fail for lack of a valid window, so the
        // call stops first.
        if (activity == null || activity.isFinishing || images.isEmpty()) return
        // The full-screen theme has no title bar, so root covers the whole screen.
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val root = FrameLayout(activity)
        root.setBackgroundColor(Color.BLACK)
        val indicator = TextView(activity)
        indicator.setTextColor(Color.WHITE)
        val pager = ViewPager(activity)
        // Each page is a plain ImageView made on demand. The view itself is returned as the page
        // key, which isViewFromObject compares by identity.
        pager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, index: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                // Tapping any image closes the dialog; dialog is captured here, which is why it is
                // created before the pager.
                imageView.setOnClickListener { dialog.dismiss() }
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // Loading through the activity ties the Glide request to the activity's lifecycle.
                loadImage(activity, images[index], imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, index: Int, item: Any) {
                // Removes the page view once the ViewPager drops it outside its kept range.
                container.removeView(item as View)
            }
        }
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(index: Int) {
                // Pages are zero-based, so page 0 of 3 images shows "1/3".
                indicator.text = "${index + 1}/${images.size}"
            }
        })
        // Clamps position into the list, e.g. 7 with 3 images opens the third image and -1 opens
        // the first.
        val start = position.coerceIn(0, images.size - 1)
        pager.currentItem = start
        // The text is set directly because setting item 0 on a fresh pager is no page change, so
        // onPageSelected does not run for it.
        indicator.text = "${start + 1}/${images.size}"
        root.addView(pager, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val indicatorParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        indicatorParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // Converts 24 dp to pixels, e.g. 72 px at density 3.
        indicatorParams.bottomMargin = (24 * activity.resources.displayMetrics.density).toInt()
        root.addView(indicator, indicatorParams)
        dialog.setContentView(root)
        dialog.show()
    }
}
