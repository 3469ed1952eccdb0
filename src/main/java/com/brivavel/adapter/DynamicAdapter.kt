/*
 * Binds a mixed news list in which each BrivaVelBean's itemType picks both the row layout
 * registered in init and the binder that convert calls. Types 1 to 4 first get a group header
 * whose two click targets open detail screens, then their own body binder; types -1 and 0 get only
 * their body. Most body binders turn the date part of createTime into year-month-day text and
 * share the image size fields computed once per adapter. The constructor's type only matters to
 * the right-picture binder, where it chooses a default drawable.
 */
package com.brivavel.adapter

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.base.ext.onClick
import com.base.utils.DateUtils
import com.base.utils.GlideUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivavel.R
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.ui.activity.InformationDetailsActivity
import com.brivavel.ui.activity.WebInformationDetailsActivity

/**
 * The type argument is fixed per adapter: 1 selects icon_lingdaojiaoban and 2 selects
 * pic_jicengxunli as the default picture in setRightPicData, and any other value sets no default.
 */
class DynamicAdapter(data: ArrayList<BrivaVelBean>, private var type: Int = 0) :
    BaseMultiItemQuickAdapter<BrivaVelBean, BaseViewHolder>(data) {
    companion object {
        const val TYPE_PIC_NONE = 0
        const val TYPE_PIC_LEADER = 1
        const val TYPE_PIC_BASIC = 2
    }

    val minHight = ConvertUtils.dp2px(70f)
    /**
     * One third of the screen width left after 50dp is taken off; on a 1080 px screen at density 3
     * that is (1080 - 150) / 3 = 310 px.
     */
    val imgWidth: Int = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(50f)) / 3//图片宽度
    val hight = imgWidth / 3 * 2
    /**
     * The height is two thirds of the width, floored at 70dp. In the same example, 310 / 3 * 2 =
     * 206 in integer math, which is below 210, so 210 px is used.
     */
    val imgHeight: Int = if (hight > minHight) hight else minHight//高度

    init {
        // The keys must match BrivaVelBean.itemType: -1 is the leader row, 0 is title only, 1 has
        // three pictures, 2 has a right picture, 3 is text only and 4 has a right video.
        addItemType(-1, R.layout.item_dynamic_heafer_recycler)
        addItemType(0, R.layout.item_fragment_fx_dynamic_title)
        addItemType(1, R.layout.item_fragment_fx_dynamic_three_pic)
        addItemType(2, R.layout.item_fragment_fx_dynamic_right_pic)
        addItemType(3, R.layout.item_fragment_fx_dynamic_only_text)
        addItemType(4, R.layout.item_fragment_fx_dynamic_right_video)
    }

    override fun convert(helper: BaseViewHolder, item: BrivaVelBean?) {
        item?.run {
            // Any type other than -1 and 0 has its header bound before its body, and that includes
            // values with no branch below.
            if (itemType != -1 && itemType != 0) {
                setHeaderView(helper, item)
            }
            // A type with no branch here still got its header above but no body binding.
            when (itemType) {
                -1 -> setLeaderData(helper, item)
                0 -> setTitleData(helper, item)
                1 -> {
                    setThreePicData(helper, item)
                }
                2 -> {
                    setRightPicData(helper, item)
                }
                3 -> {
                    setOnlyTextData(helper, item)
                }
                4 -> {
                    setRightVideoData(helper, item)
                }
            }
        }
    }

    private fun setLeaderData(helper: BaseViewHolder, it: BrivaVelBean) {
        // Concatenating with "" makes a string of any value, so a null fourTarget or deptName
        // shows as the text null.
        helper.setText(R.id.mTvTitle, it.fourTarget + "")
        helper.setText(R.id.mTvTime, DateUtils.formatEng2CnShort(it.createTime))
        // setGone with true makes mIvMark visible. Only this binder formats the time through
        // DateUtils instead of splitting createTime itself.
        helper.setGone(R.id.mIvMark, true)
            .setText(R.id.mTvDeptName, it.deptName + "")
    }

    private fun setOnlyTextData(helper: BaseViewHolder, it: BrivaVelBean) {
        helper.setText(R.id.mTvTitle, it.title)
        (helper.getView(R.id.mTvClassName) as TextView).visibility = View.GONE
        it.run {
            helper.setText(R.id.mTvClassName, classifyName)
            // The pinned marker shows only when isStick is exactly "1"; any other value, null
            // included, hides it.
            if (isStick == "1") {
                (helper.getView(R.id.mTvStick) as TextView).visibility = View.VISIBLE
            } else {
                (helper.getView(R.id.mTvStick) as TextView).visibility = View.GONE
            }

            if (createTime.isNullOrEmpty()) {
                (helper.getView(R.id.mTvTime) as TextView).visibility = View.GONE
            } else {
                // The date part before the first space is split on '-', and its first three fields
                // are joined with 年, 月 and 日, so yyyy-MM-dd HH:mm:ss becomes yyyy年MM月dd日.
                // split2[2] is read without a size check, so a date part with fewer than three
                // fields throws IndexOutOfBoundsException.
                val split = createTime.split(" "); var split2 = split[0].split("-")
                helper.setText(
                    R.id.mTvTime, split2[0] + "年" +
                            split2[1] + "月" +
                            split2[2] + "日"
                ); (helper.getView(
                    R.id.mTvTime
                ) as TextView).visibility = View.VISIBLE
            }
            (helper.getView(R.id.mTvComment) as TextView).visibility = View.GONE
            (helper.getView(R.id.mTvSource) as TextView).visibility = View.GONE
        }
    }

    private fun setTitleData(helper: BaseViewHolder, it: BrivaVelBean) {
        helper.setText(R.id.mTvTitle, it.title)
    }

    private fun setRightVideoData(helper: BaseViewHolder, it: BrivaVelBean) {
        helper.setText(R.id.mTvTitle, it.title)
        // An empty time, or one whose date part lacks three dash-separated fields, hides the view.
        if (it.createTime.isNullOrEmpty()) {
            (helper.getView(R.id.mTvTime) as TextView).visibility = View.GONE
        } else {
            val split = it.createTime.split(" "); var split2 = split[0].split("-")
            if (split2.size >= 3) {
                helper.setText(
                    R.id.mTvTime, split2[0] + "年" +
                            split2[1] + "月" +
                            split2[2] + "日"
                ); (helper.getView(R.id.mTvTime) as TextView).visibility = View.VISIBLE
            } else {
                (helper.getView(R.id.mTvTime) as TextView).visibility = View.GONE
            }
        }
        // The cover is loaded whichever time branch was taken above.
        GlideUtils.loadUrlImage2(mContext, it.coverUrl, helper.getView(R.id.mIvImage))
    }

    private fun setRightPicData(helper: BaseViewHolder, it: BrivaVelBean) {
        helper.setText(R.id.mTvTitle, it.title); (helper.getView(R.id.mTvClassName) as TextView).visibility =
            View.GONE
        it.run {
            helper.setText(R.id.mTvClassName, classifyName)
            // Cleared first, so types other than 1 and 2, which set no image below, do not keep a
            // recycled row's picture or a load still pending for it.
            Glide.with(mContext).clear(helper.getView<ImageView>(R.id.mIvImage))
            helper.getView<ImageView>(R.id.mIvImage).setImageDrawable(null)
            //模板类型为空或为"3"时显示默认图
            if (templateType.isNullOrEmpty()) {
                // The adapter's constructor type is named explicitly because this block runs with
                // the bean as its receiver.
                if (this@DynamicAdapter.type == 1) {
                    helper.setImageResource(R.id.mIvImage, R.mipmap.icon_lingdaojiaoban)
                } else if (this@DynamicAdapter.type == 2) {
                    helper.setImageResource(R.id.mIvImage, R.mipmap.pic_jicengxunli)
                }
            } else {
                // Every other non-empty templateType loads coverUrl as a single URL.
                if (it.templateType == "3") {
                    if (this@DynamicAdapter.type == 1) {
                        helper.setImageResource(R.id.mIvImage, R.mipmap.icon_lingdaojiaoban)
                    } else if (this@DynamicAdapter.type == 2) {
                        helper.setImageResource(R.id.mIvImage, R.mipmap.pic_jicengxunli)
                    }
                } else {
                    GlideUtils.loadUrlImage2(
                        mContext,
                        coverUrl,
                        helper.getView(R.id.mIvImage)
                    )
                }
            }

            var imageView = helper.getView(R.id.mIvImage) as ImageView
            // The size is reapplied on every bind, so recycled rows always get imgWidth by
            // imgHeight.
            imageView.layoutParams.width = imgWidth
            imageView.layoutParams.height = imgHeight
            if (isStick == "1") {
                (helper.getView(R.id.mTvStick) as TextView).visibility = View.VISIBLE
            } else {
                (helper.getView(R.id.mTvStick) as TextView).visibility = View.GONE
            }
            // This uses the same date conversion, and needs the same three fields, as
            // setOnlyTextData.
            if (it.createTime.isNullOrEmpty()) {
                (helper.getView(R.id.mTvTime) as TextView).visibility = View.GONE
            } else {
                val split = it.createTime.split(" "); var split2 = split[0].split("-")
                helper.setText(
                    R.id.mTvTime, split2[0] + "年" +
                            split2[1] + "月" +
                            split2[2] + "日"
                ); (helper.getView(R.id.mTvTime) as TextView).visibility = View.VISIBLE
            }
            (helper.getView(R.id.mTvSource) as TextView).visibility = View.GONE
            (helper.getView(R.id.mTvComment) as TextView).visibility = View.GONE
        }
    }

    private fun setThreePicData(
        helper: BaseViewHolder,
        it: BrivaVelBean
    ) {
        helper.setText(R.id.mTvTitle, it.title)
        (helper.getView(R.id.mTvClassName) as TextView).visibility = View.GONE
        it.run {
            helper.setText(R.id.mTvClassName, classifyName)
            // coverUrl holds comma-separated URLs, and only indexes 0 to 2 are bound. Extra URLs
            // are ignored, and image views with no matching URL are not touched, so they keep what
            // they last showed.
            val split = coverUrl.split(",")
            split.forEachIndexed { index, s ->
                when (index) {
                    0 -> {
                        (helper.getView(R.id.mIvImage0) as ImageView).layoutParams.height =
                            imgHeight
                        (helper.getView(R.id.mIvImage0) as ImageView).layoutParams.width =
                            imgWidth
                        GlideUtils.loadUrlImage2(mContext, s, helper.getView(R.id.mIvImage0))
                    }
                    1 -> {
                        (helper.getView(R.id.mIvImage1) as ImageView).layoutParams.height =
                            imgHeight
                        (helper.getView(R.id.mIvImage1) as ImageView).layoutParams.width =
                            imgWidth
                        GlideUtils.loadUrlImage2(mContext, s, helper.getView(R.id.mIvImage1))
                    }
                    2 -> {
                        (helper.getView(R.id.mIvImage2) as ImageView).layoutParams.height =
                            imgHeight
                        (helper.getView(R.id.mIvImage2) as ImageView).layoutParams.width =
                            imgWidth
                        GlideUtils.loadUrlImage2(mContext, s, helper.getView(R.id.mIvImage2))
                    }
                }
            }
            if (isStick == "1") {
                (helper.getView(R.id.mTvStick) as TextView).visibility = View.VISIBLE
            } else {
                (helper.getView(R.id.mTvStick) as TextView).visibility = View.GONE
            }
            // Same date conversion as setOnlyTextData.
            if (createTime.isNullOrEmpty()) {
                (helper.getView(R.id.mTvTime) as TextView).visibility = View.GONE
            } else {
                val split = createTime.split(" "); var split2 = split[0].split("-")
                helper.setText(
                    R.id.mTvTime, split2[0] + "年" +
                            split2[1] + "月" +
                            split2[2] + "日"
                ); (helper.getView(R.id.mTvTime) as TextView).visibility = View.VISIBLE
            }
            (helper.getView(R.id.mTvSource) as TextView).visibility = View.GONE
            (helper.getView(R.id.mTvComment) as TextView).visibility = View.GONE
        }
    }

    /**
     * 添加分组头部数据
     */
    private fun setHeaderView(helper: BaseViewHolder?, item: BrivaVelBean?) {
        helper?.run {
            item?.run {
                setText(R.id.mClassName, classifyName + "")
                // setGone with false sets mHeader to GONE; its click handler is still attached
                // below.
                setGone(R.id.mHeader, false)
                // The handlers are replaced on every bind, so a recycled row acts on its current
                // item. The header passes classifyId and classifyName as the extras id and title.
                getView<View>(R.id.mHeader).onClick {
                    //跳转列表
                    val intent = Intent()
                    intent.setClass(mContext, InformationDetailsActivity::class.java)
                    intent.putExtra("id", item.classifyId)
                    intent.putExtra("title", item.classifyName)
                    mContext.startActivity(intent)
                }
                // The content area passes the article id, title and raw createTime under id, title
                // and time.
                getView<View>(R.id.mContent).onClick {
                    //跳转webView
                    val intent = Intent()
                    intent.setClass(mContext, WebInformationDetailsActivity::class.java)
                    intent.putExtra("id", item.id)
                    intent.putExtra("title", item.title)
                    intent.putExtra("time", item.createTime)
                    mContext.startActivity(intent)
                }
            }
        }
    }
}
