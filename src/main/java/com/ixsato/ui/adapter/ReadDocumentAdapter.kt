/*
 * Shows a list of image URLs as zoomable pages in a RecyclerView. Each row holds a
 * SubsamplingScaleImageView, and binding a row loads the URL at that position through Glide as a
 * bitmap into a custom target that passes the result to the view. The placeholder resource is
 * shown while loading and the error resource on failure. The Glide target is kept in the view's
 * tag, so a recycled row cancels its earlier request before starting a new one.
 */
package com.ixsato.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.DrawableRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.ixsato.R

class ReadDocumentAdapter(private val mData: ArrayList<String>) : RecyclerView.Adapter<ReadDocumentAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflate = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_read_documents, parent, false)
        return ReadDocumentAdapter.MyViewHolder(inflate)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: ReadDocumentAdapter.MyViewHolder, position: Int) {
        loadUrlImageRead(this.mData[position], holder.mSubsamplingScaleImageView)
    }

    /**
     * errorResult defaults to the same drawable as the placeholder. skipMemoryCache means
     * rebinding a URL is not served from Glide's memory cache.
     */
    fun loadUrlImageRead(url: String?, imageView: SubsamplingScaleImageView, @DrawableRes errorResult: Int=com.shanwen.baselib.R.drawable.trainexam_default_img) {
        val options = RequestOptions()
        options.error(errorResult)
        options.skipMemoryCache(true)
        options.placeholder(com.shanwen.baselib.R.drawable.trainexam_default_img)
        options.centerCrop()

        (imageView.tag as? SimpleTarget<*>)?.let { Glide.with(imageView.context).clear(it) }
        // The returned target is kept in the tag so the check above can find it on the next bind.
        imageView.tag = Glide.with(imageView.context)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(object : SimpleTarget<Bitmap>(){
                    override fun onLoadStarted(placeholder: Drawable?) {
                        // The Drawable that Glide passes here is ignored; the view only takes an
                        // ImageSource, so the placeholder resource id is set directly.
                        imageView.setImage(ImageSource.resource(com.shanwen.baselib.R.drawable.trainexam_default_img))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        imageView.setImage(ImageSource.resource(errorResult))
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Bitmap.setConfig exists only from API 19, so older devices keep the
                        // decoded config; a converted copy reaches the view.
                        var bitmap = resource
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            // 使用4444有利于节约内存
                            bitmap = resource.copy(Bitmap.Config.ARGB_4444, false) ?: resource
                        }
                        val source = ImageSource.bitmap(bitmap)
                        imageView.setImage(source)
                    }
                })
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mSubsamplingScaleImageView: SubsamplingScaleImageView = itemView.findViewById(R.id.mSubsamplingScaleImageView)
    }
}
