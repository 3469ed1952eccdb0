/*
 * A row view that shows a label name and a value, with an optional left icon, an optional right
 * icon and an optional right image, all configured from XML attributes. The init block reads the
 * persontextLabelItem attributes into nullable fields. initView then inflates the row into this
 * FrameLayout and applies those fields. The public setters later change the name, the value and
 * the right image directly on the inflated views.
 */
package com.base.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.base.ext.setVisible
import com.base.utils.GlideUtils
import com.shanwen.baselib.R
import kotlinx.android.synthetic.main.layout_label_textview_item_person.view.*

class PersonalLabelItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        FrameLayout(context, attrs, defStyleAttr) {
    // -0x1 is the default returned when an attribute is absent, and initView skips any colour or
    // resource equal to it.
    private var itemName: String? = null
    private var itemNameColor: Int? = null
    private var isShowRightIcon: Boolean? = null
    private var itemLeftIcon: Int? = null
    private var itemRightIcon: Int? = null
    private var itemRightImg: Int? = null
    private var itemValue: String? = null
    private var itemValueColor: Int? = null


    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.persontextLabelItem)
        itemName = typeArray.getString(R.styleable.persontextLabelItem_itemName)
        itemNameColor = typeArray.getColor(R.styleable.persontextLabelItem_itemNameColor, -0x1)
        isShowRightIcon = typeArray.getBoolean(R.styleable.persontextLabelItem_isShowRightIcon, true)
        itemLeftIcon = typeArray.getResourceId(R.styleable.persontextLabelItem_itemLeftIcon, -0x1)
        itemRightIcon = typeArray.getResourceId(R.styleable.persontextLabelItem_itemRightIcon, -0x1)
        itemRightImg = typeArray.getResourceId(R.styleable.persontextLabelItem_itemRightImg, -0x1)
        itemValue = typeArray.getString(R.styleable.persontextLabelItem_itemValue)
        itemValueColor = typeArray.getColor(R.styleable.persontextLabelItem_itemValueColor, -0x1)
        // The fields are already copied, so the typed array is released once initView has applied
        // them.
        initView()
        typeArray.recycle()
    }


    fun initView() {
        View.inflate(context, R.layout.layout_label_textview_item_person, this)
        if (itemName != null) {
            mTextLabelItemName.text = itemName
        }
        // A colour is applied only when it differs from the -0x1 default. The value colour and the
        // three image resources below follow the same pattern.
        if (itemNameColor == null || itemNameColor != -0x1) {
            mTextLabelItemName.setTextColor(itemNameColor!!)
        }
        if (itemValue != null) {
            mTextLabelItemValue.text = itemValue
        }
        if (itemValueColor == null || itemValueColor != -0x1) {
            mTextLabelItemValue.setTextColor(itemValueColor!!)
        }

        // The left icon is made visible only when a resource was given; otherwise it keeps its
        // visibility from the layout.
        if (itemLeftIcon == null || itemLeftIcon != -0x1) {
            mTLeftIcon.setImageResource(itemLeftIcon!!)
            mTLeftIcon.setVisible(true)
        }
        if (itemRightIcon == null || itemRightIcon != -0x1) {
            mRightIcon.setImageResource(itemRightIcon!!)
        }
        if (itemRightImg == null || itemRightImg != -0x1) {
            mRightImg.setImageResource(itemRightImg!!)
            mRightImg.setVisible(true)
        }
        // isShowRightIcon defaults to true, so the right icon is shown even when no itemRightIcon
        // resource was given.
        mRightIcon.setVisible(isShowRightIcon!!)
    }

    fun setTitle(s: String?) {
        mTextLabelItemName.text = s
    }

    // Reads the displayed text, so the result reflects the XML value or the last setValue call.
    fun getValue(): String? {
        return mTextLabelItemValue.text.toString()
    }

    fun setValue(s: String?) {
        mTextLabelItemValue.text = s
    }

    // Makes the image visible before the load starts, so the view shows whatever the url load
    // produces.
    fun setRightImg(url: String?) {
        mRightImg.setVisible(true)
        GlideUtils.loadUrlImage(mRightImg.context, url, mRightImg)
    }
    val rightImgView:ImageView
        get() = mRightImg
}
