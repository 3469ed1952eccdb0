/*
 * Renders a mixed list of Book items, where each item's view type from 0 to 4 picks its layout,
 * how convert fills it and what a tap does. Taps on types 0 and 4 open BookTypeListActivity: type
 * 0 passes type "0" with a column id, and type 4 passes type "1" with parent and sort ids. Taps on
 * types 1 and 2 route to the reader with the book id, and type 3 taps do nothing. The view type is
 * read from each Book through the multi-item adapter.
 */
package com.lordedor.ui.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.base.data.protocol.Book
import com.base.utils.GlideUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lordedor.ui.activity.BookTypeListActivity
import com.briberix.lordedor.R

import org.jetbrains.anko.startActivity

class BookListAdapter(data: MutableList<Book>): BaseMultiItemQuickAdapter<Book,BaseViewHolder>(data) {

    init {
        addItemType(0,R.layout.item_book_list_title)
        addItemType(1,R.layout.item_book_list_grid_content)
        addItemType(2,R.layout.item_book_list_linear_content)
        addItemType(3,R.layout.item_book_list_classify_title)
        addItemType(4,R.layout.item_book_list_classify_content)

        // Reads mData by position at tap time, so it reflects the list as it stands when the item
        // is clicked.
        setOnItemClickListener { adapter, view, position ->
            when(adapter.getItemViewType(position)) {
                0 -> mContext.startActivity<BookTypeListActivity>("title" to mData[position].name,
                    "type" to "0","id" to mData[position].columnId)
                1, 2 -> {
                    val book = mData[position]
                    var id = mData[position].bookId
                    // Same reader route and "id" key that BookTypeListAdapter uses; the id is sent
                    // as a string.
                    ARouter.getInstance().build("/BookReader/BookReader")
                        .withString("id",id.toString())
                        .navigation()
                }
                4 -> {
                    mContext.startActivity<BookTypeListActivity>("title" to mData[position].name,
                        "type" to "1","firstSortId" to mData[position].parentId,
                        "secondSortId" to mData[position].sortId)
                }
            }

        }
    }

    /**
     * Every item sets its name in mTvTitle first, so all five registered layouts need a view with
     * that id.
     */
    override fun convert(helper: BaseViewHolder?, item: Book?) {
        helper?.apply {
            val tvTitle = getView<TextView>(R.id.mTvTitle)
            item?.let {
                tvTitle.text = it.name
                when(helper.itemViewType){
                    1 -> {
                        setContent(helper, it)
                    }
                    2 -> {
                        helper.setText(R.id.mTvContent,it.shortIntro)
                        setContent(helper, it)
                    }
                    3 -> {
                        val ivImg = getView<ImageView>(R.id.mIvImg)
                        val llItem = getView<LinearLayout>(R.id.mLlItem)
                        // backColor must be a string Color.parseColor accepts, such as "#FF8800";
                        // an unparsable value throws IllegalArgumentException.
                        it.backColor?.let {
                            llItem.setBackgroundColor(Color.parseColor(it))
                        }
                        it.picUrl?.let {
                            GlideUtils.loadUrlImage(mContext, it, ivImg, R.drawable.boutique_fl_img)
                        }
                    }
                    4 -> {
                        tvTitle.text = it.name
                    }
                }
            }
        }
    }

    /**
     * Shared by types 1 and 2: puts the author in mTvName and loads logoUrl into mIvImg; when
     * logoUrl is null, a recycled view keeps the image it showed before.
     */
    private fun setContent(helper: BaseViewHolder, it: Book) {
        val ivImg = helper.getView<ImageView>(R.id.mIvImg)
        val tvTitle = helper.getView<TextView>(R.id.mTvName)
        tvTitle.text = it.author
        it.logoUrl?.let {
            Glide.with(mContext).load(it).into(ivImg)
        }
    }

}
