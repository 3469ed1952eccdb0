/*
 * Binds news items into a list whose rows take one of five layouts, picked by each item's itemType
 * (0 to 4) as registered in init. convert sends each row to one setter per layout. The setter
 * fills the title, cover images, pinned tag, date, source and comment count from the BrivaVelBean.
 * Rows are recycled, so each optional field is set to VISIBLE or GONE on both branches, and no row
 * keeps a state left over from an earlier item. The constructor's type value only changes how a
 * right-picture row with no cover is drawn.
 */
package com.brivavel.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.utils.GlideUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivavel.R
import com.brivavel.data.protocol.BrivaVelBean

class BrivaVelAdapter(
    data: ArrayList<BrivaVelBean>,
    private var type: Int = 0
) : BaseMultiItemQuickAdapter<BrivaVelBean, BaseViewHolder>(data) {

    /**
     * The keys registered here are the values convert switches on. An itemType outside 0–4 has no
     * layout registered, and convert binds nothing for it.
     */
    init {
        addItemType(0, R.layout.item_fragment_postal_dynamic_title)
        addItemType(1, R.layout.item_fragment_postal_dynamic_three_pic)
        addItemType(2, R.layout.item_fragment_postal_dynamic_right_pic)
        addItemType(3, R.layout.item_fragment_postal_dynamic_only_text)
        addItemType(4, R.layout.item_fragment_postal_dynamic_right_video)
    }

    /**
     * Nothing is bound unless both holder and item are non-null. Dispatch uses the same itemType
     * that chose the inflated layout, so each setter looks up only the view ids that its layout
     * holds.
     */
    override fun convert(helper: BaseViewHolder?, item: BrivaVelBean?) {
        helper?.let {
            item?.let {
                when(it.itemType){
                    0->{
                       setTitleData(helper, item)
                    }
                    1->{
                       setThreePicData(helper,item)
                    }
                    2->{
                       setRightPicData(helper,item)
                    }
                    3->{
                       setOnlyTextData(helper,item)
                    }
                    4->{
                       setRightVideoData(helper,item)
                    }
                }
            }
        }

    }


    /**
     * 纯文本类新闻数据显示
     * */
    private fun setOnlyTextData(helper: BaseViewHolder, it: BrivaVelBean) {
        helper.setText(R.id.mTvTitle, it.title)
        // Only the exact string "1" shows the pinned tag; any other value, null included, hides
        // it.
        if (it.isStick == "1") {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.GONE
        }
        if (it.createTime.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mTvTime).visibility = View.GONE
        } else {
            // Keeps the part before the first space and splits it on hyphens, so "yyyy-MM-dd
            // HH:mm:ss" becomes "yyyy年MM月dd日". The value needs at least three hyphen-separated
            // parts before the space for the index into date to succeed.
            val date = it.createTime.split(" ")[0].split("-")
            helper.setText(R.id.mTvTime, date[0] + "年" + date[1] + "月" + date[2] + "日")
            helper.getView<TextView>(R.id.mTvTime).visibility = View.VISIBLE
        }
        if (it.source.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mTvSource).visibility = View.GONE
        } else {
            helper.setText(R.id.mTvSource, it.source)
            helper.getView<TextView>(R.id.mTvSource).visibility = View.VISIBLE
        }
        // A missing count and "0" both hide the label. Any other string is shown as is with the
        // 条评论 suffix, so "12" shows as "12条评论".
        if (it.commentNum.isNullOrEmpty() || it.commentNum == "0") {
            helper.getView<TextView>(R.id.mTvComment).visibility = View.GONE
        } else {
            helper.setText(R.id.mTvComment, it.commentNum + "条评论")
            helper.getView<TextView>(R.id.mTvComment).visibility = View.VISIBLE
        }
    }

    /**
     *正常文字title布局
     * */
    private fun setTitleData(helper: BaseViewHolder, it: BrivaVelBean) {
        // The title layout shows only the heading text; no other field of the item is read.
        helper.setText(R.id.mTvTitle, it.title)
    }

    /**
     * 右侧视频类新闻列表显示
     * */
    private fun setRightVideoData(helper: BaseViewHolder, it: BrivaVelBean) {
        // Video rows show only the title, the date and the cover, with no pinned tag, source or
        // comment count.
        helper.setText(R.id.mTvTitle, it.title)
        if (it.createTime.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mTvTime).visibility = View.GONE
        } else {
            val date  = it.createTime.split(" ")[0].split("-")
            helper.setText(R.id.mTvTime, date[0] + "年" + date[1] + "月" + date[2] + "日")
            helper.getView<TextView>(R.id.mTvTime).visibility = View.VISIBLE
        }
        GlideUtils.loadUrlImage(mContext, it.coverUrl,helper.getView(R.id.mIvImage))
    }

    /**
     * 右侧图片类新闻列表显示
     * */
    private fun setRightPicData(helper: BaseViewHolder, it: BrivaVelBean) {
        helper.setText(R.id.mTvTitle, it.title)
        if (it.coverUrl.isNullOrEmpty()) {
            // Only when type is 1 does a missing cover fall back to a bundled image chosen by
            // extraType (1 or 2). Otherwise, and for other extraType values, the image view is
            // cleared, and a load still pending for the recycled row is cancelled.
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.mIvImage))
            helper.getView<ImageView>(R.id.mIvImage).setImageDrawable(null)
            if (type==1){
              when(it.extraType){
                  1->helper.getView<ImageView>(R.id.mIvImage).setImageResource(R.mipmap.picture_youxiuxinde)
                  2->helper.getView<ImageView>(R.id.mIvImage).setImageResource(R.mipmap.picture_ganburenmian)
              }
            }
        } else {
            // Here a non-empty coverUrl is loaded as one URL, unlike the comma-separated list read
            // by setThreePicData.
            GlideUtils.loadUrlImage(mContext, it.coverUrl, helper.getView(R.id.mIvImage))
        }
        // The tag, date, source and comment rules below match setOnlyTextData, so both layouts
        // show these fields the same way.
        if (it.isStick == "1") {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.GONE
        }
        if (it.createTime.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mTvTime).visibility = View.GONE
        } else {
            val date  = it.createTime.split(" ")[0].split("-")
            helper.setText(R.id.mTvTime, date[0] + "年" + date[1] + "月" + date[2] + "日")
            helper.getView<TextView>(R.id.mTvTime).visibility = View.VISIBLE
        }
        if (it.source.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mTvSource).visibility = View.GONE
        } else {
            helper.setText(R.id.mTvSource, it.source)
            helper.getView<TextView>(R.id.mTvSource).visibility = View.VISIBLE
        }
        if (it.commentNum.isNullOrEmpty() || it.commentNum == "0") {
            helper.getView<TextView>(R.id.mTvComment).visibility = View.GONE
        } else {
            helper.setText(R.id.mTvComment, it.commentNum + "条评论")
            helper.getView<TextView>(R.id.mTvComment).visibility = View.VISIBLE
        }
    }

    /**
     * 三张图片的news adapter
     * */
    private fun setThreePicData(helper: BaseViewHolder, it: BrivaVelBean) {
        helper.setText(R.id.mTvTitle, it.title)
        // coverUrl holds comma-separated URLs. Indices 0, 1 and 2 go to mIvImage0, mIvImage1 and
        // mIvImage2, and any later entries are ignored. For "a,b" only the first two views get a
        // load.
        val arr = it.coverUrl.split(",")
        arr.indices.forEach { i->
            when(i){
                0->GlideUtils.loadUrlImage(mContext, arr[i],helper.getView(R.id.mIvImage0))
                1->GlideUtils.loadUrlImage(mContext, arr[i],helper.getView(R.id.mIvImage1))
                2->GlideUtils.loadUrlImage(mContext, arr[i],helper.getView(R.id.mIvImage2))
            }
        }
        // From here on, the binding matches setRightPicData field for field.
        if (it.isStick == "1") {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.VISIBLE
        } else {
            helper.getView<TextView>(R.id.mTvStick).visibility = View.GONE
        }
        if (it.createTime.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mTvTime).visibility = View.GONE
        } else {
            val date  = it.createTime.split(" ")[0].split("-")
            helper.setText(R.id.mTvTime, date[0] + "年" + date[1] + "月" + date[2] + "日")
            helper.getView<TextView>(R.id.mTvTime).visibility = View.VISIBLE
        }
        if (it.source.isNullOrEmpty()) {
            helper.getView<TextView>(R.id.mTvSource).visibility = View.GONE
        } else {
            helper.setText(R.id.mTvSource, it.source)
            helper.getView<TextView>(R.id.mTvSource).visibility = View.VISIBLE
        }
        if (it.commentNum.isNullOrEmpty() || it.commentNum == "0") {
            helper.getView<TextView>(R.id.mTvComment).visibility = View.GONE
        } else {
            helper.setText(R.id.mTvComment, it.commentNum + "条评论")
            helper.getView<TextView>(R.id.mTvComment).visibility = View.VISIBLE
        }
    }

}
