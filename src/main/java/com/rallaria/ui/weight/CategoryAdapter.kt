/*
 * Binds each CategoryBean into a grid cell by setting its title, a star icon and text colour that
 * follow isCheck, and a divider whose visibility and height depend on the position and on the list
 * size. When the count flag is on, the title is built as HTML: a larger name followed by a smaller
 * "(N条)" count, both sized through the custom myfont tag that HtmlTagHandler handles.
 */
package com.rallaria.ui.weight

import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.common.HtmlTagHandler
import com.base.ext.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.rallaria.R
import net.lucode.hackware.magicindicator.buildins.UIUtil

class CategoryAdapter(private var lines: Int, private var isShowNUm: Boolean) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_category) {

    override fun convert(helper: BaseViewHolder, item: CategoryBean?) {
        if (item != null) {
            val mTVTitle = helper.getView<TextView>(R.id.mTVTitle)
            val mLine = helper.getView<View>(R.id.mLine)
            val mIvIscheck = helper.getView<ImageView>(R.id.mIvIscheck)
            // Setting max and min lines to the same value gives every cell the same text height,
            // whether the name is short or long.
            mTVTitle.maxLines = lines;
            mTVTitle.minLines = lines
            val position = helper.position
            // In the two-column grid that CategoryLabels sets up, even positions fall in the first
            // column, so only those cells show the divider.
            mLine.setVisible(position % 2 == 0)
            if (item.isCheck) {
                mIvIscheck.setImageResource(R.mipmap.cion_wujiaoxing_1)
                mTVTitle.setTextColor(Color.parseColor("#FFDE3031"))
                setText(item, mTVTitle)
            } else {
                mIvIscheck.setImageResource(R.mipmap.cion_wujiaoxing_2)
                mTVTitle.setTextColor(Color.parseColor("#999999"))
                setText(item, mTVTitle)
            }
            // With exactly two items the divider is set to 19dp; otherwise it keeps the layout's
            // height.
            val layoutParams = mLine.layoutParams
            // On the first bind the layout's own height is saved in a view tag; a recycled view
            // may still carry the 19dp height from a two-item list, and the saved value is what
            // restores it.
            val defaultHeight = (mLine.getTag(R.id.mLine) as? Int) ?: layoutParams.height.also { mLine.setTag(R.id.mLine, it) }
            layoutParams.height = if (data.size == 2) UIUtil.dip2px(mContext, 19.0) else defaultHeight
            mLine.layoutParams = layoutParams
        }

    }

    private fun setText(item: CategoryBean, mTVTitle: TextView) {

        if (isShowNUm) {
            val fontSize1 = UIUtil.dip2px(mContext, 15.0);//字体大小
            val fontSize2 = UIUtil.dip2px(mContext, 10.0);//字体大小
            // Escaping keeps characters such as < or & in the name from being parsed as markup.
            val name = Html.escapeHtml("${item.name}")
            // From API 24 the overload that takes flags is used; older devices get the overload
            // without flags, with the same markup and tag handler.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mTVTitle.text = Html.fromHtml("<myfont    size ='${fontSize1}px' >${name}</myfont>" + "<myfont size ='${fontSize2}px'  > (${item.totalNum}条)</myfont>", Html.FROM_HTML_MODE_LEGACY, null, HtmlTagHandler("myfont"))
            } else {
                mTVTitle.text = Html.fromHtml("<myfont    size ='${fontSize1}px' >${name}</myfont>" + "<myfont size ='${fontSize2}px' > (${item.totalNum}条)</myfont>", null, HtmlTagHandler("myfont"))
            }
        } else {
            mTVTitle.text = item.name
        }
    }
}
