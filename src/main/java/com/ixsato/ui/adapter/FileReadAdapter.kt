/*
 * Pages through a document shown as images that the server renders for each page. getCount returns
 * the page count given at construction. For each page, instantiateItem builds an image URL from
 * the base URL, the screen size and the page number, and loads it with Glide. destroyItem keeps
 * the most recently removed page view so that instantiateItem can reuse it and its holder instead
 * of inflating a new layout.
 */
package com.ixsato.ui.adapter

import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.base.utils.GlideUtils
import com.evsarix.imageUtil.ImagePickerUitl
import com.ixsato.R
import java.util.LinkedList

class FileReadAdapter(private var page: Int, private var fileUrl: String) : PagerAdapter() {
    private var list = LinkedList<View>()
    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return page
    }

    //创建Item的时候调用, 参数position 代表要创建哪一个新的View, 返回的代表新的View对象
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        //创建View --> 复用List的第一个元素
        val view: View
        val holder: ViewHolder
        if (list.size == 0) {
            view = LayoutInflater.from(container.context).inflate(R.layout.cloudread_item, null)
            holder = ViewHolder()
            holder.imageView = view.findViewById(R.id.mIv)
            view.tag = holder
        } else {
            view = list.removeFirst()
            holder = view.tag as ViewHolder
        }
        // 获取屏幕宽高
        val sw =  ImagePickerUitl.getScreenWidth(container.context)
        val sh =  ImagePickerUitl.getScreenHeight(container.context)

        // Position is shifted so page numbers start at 1; for position 0 on a 1080x1920 screen
        // this gives fileUrl?c=1&w=1080&h=1920&p=1.
        val str="$fileUrl?c=1"+"&w="+sw+"&h="+sh+"&p="+(position+1)
        GlideUtils.loadUrlImage(holder.imageView!!.context, str, holder.imageView!!)
        //显示View
        container.addView(view)
        return view
    }

    //销毁Item的时候调用, 参数object, 需要被销毁View, 当前这面instantiateItem方法中view, 将要被清空
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        //把view对象缓存起来, 下次进入的时候, 复用
        if (list.size > 0 ) {
            // The cache holds at most one view, so any older view is dropped before the one just
            // removed is stored.
            list.clear()
        }
        container.removeView(obj as View)
        list.add(obj as View)
    }



    class ViewHolder {
        var imageView: ImageView? = null
    }
}
