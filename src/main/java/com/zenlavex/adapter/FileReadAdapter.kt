/*
 * Shows a document as a swipeable run of page images, where each page is an ImageView loaded from
 * fileUrl with the screen size and a 1-based page number added as query parameters.
 * instantiateItem either inflates a new view or reuses a spare one that destroyItem put back in
 * list, so views are recycled instead of inflated each time.
 */
package com.zenlavex.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.base.utils.GlideUtils
import com.evsarix.imageUtil.ImagePickerUitl
import com.zenlavex.R

import java.util.LinkedList

class FileReadAdapter(private var page: Int, private val fileUrl: String) : PagerAdapter() {

    /**
     * Pool of detached page views; destroyItem empties it before adding, so it holds at most one
     * view.
     */
    private val list: LinkedList<View> = LinkedList()

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return page
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View
        val holder: ViewHolder

        if (list.size == 0) {
            view = LayoutInflater.from(container.context).inflate(R.layout.cloudread_item, null)
            holder = ViewHolder()
            holder.imageView = view.findViewById<ImageView>(R.id.mIv)
            view.tag = holder
        } else {
            view = list.removeFirst()
            holder = view.tag as ViewHolder
        }

        val screenWidth = ImagePickerUitl.getScreenWidth(container.context)
        val screenHeight = ImagePickerUitl.getScreenHeight(container.context)

        // For position 0 on a 1080x1920 screen this gives fileUrl?c=1&w=1080&h=1920&p=1.
        val fileUrlImage = fileUrl + "?c=1&w=" + screenWidth + "&h=" + screenHeight + "&p=" + (position + 1)

        GlideUtils.loadUrlImage(holder.imageView!!.context, fileUrlImage, holder.imageView!!)

        container.addView(view)

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (list.size > 0) {
            list.clear()
        }
        container.removeView(obj as View)
        list.add(obj)
    }

    class ViewHolder {
        var imageView: ImageView? = null
    }

}
