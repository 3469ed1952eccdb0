/*
 * Pages through one document as images, showing page pages. Each page loads fileUrl with the
 * screen size and a 1-based page number. destroyItem clears list and then stores the removed view,
 * so at most one spare view is kept. instantiateItem takes that spare view or inflates a new one
 * whose ViewHolder is kept in its tag.
 */
package com.veldatia.ui.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.base.utils.GlideUtils
import com.evsarix.imageUtil.ImagePickerUitl
import com.veldatia.R

import java.util.LinkedList

class FileReadAdapter(private var page: Int, private var fileUrl: String) : PagerAdapter() {

    /**
     * Holds the spare page view kept for reuse.
     */
    private var list: LinkedList<View> = LinkedList()
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so comparing the view with the
        // key is enough.
        return view == obj
    }

    override fun getCount(): Int {
        return page
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var view: View
        val holder: ViewHolder
        if (list.size == 0){
            view = LayoutInflater.from(container.context).inflate(R.layout.cloudread_item,null)
            holder = ViewHolder()
            holder.imageView = view.findViewById<ImageView>(R.id.mIv)
            view.tag = holder

        }else{
            view = list.removeFirst()
            holder = view.tag as ViewHolder
        }
        val screenWidth = ImagePickerUitl.getScreenWidth(container.context)
        val screenHeight = ImagePickerUitl.getScreenHeight(container.context)
        // For example, on a 1080x1920 screen position 0 gives fileUrl?c=1&w=1080&h=1920&p=1.
        // fileUrl must not already contain a query.
        val url = fileUrl+ "?c=1&w="+screenWidth+"&h="+screenHeight+"&p="+(position+1)
        GlideUtils.loadUrlImage(holder.imageView!!.context,url,holder.imageView!!)
        container.addView(view)
        return view
    }
    class ViewHolder {
        var imageView: ImageView? = null
    }
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (list.size>0){
            list.clear()
        }
        container.removeView(obj as View)
        list.add(obj)
    }
}
