/*
 * Shows one address-book contact passed in the launching Intent under "contactInfo": onCreate
 * fills the detail screen, and onClick handles the chat, SMS and dial buttons. onCreate reads
 * every stored AddressBookBean group and AddressBookInfo row through LitePal's DataSupport to find
 * the group name and to match the contact. It then hides each row whose field is null or empty.
 * onClick depends on contactInfo having been set in onCreate, and the three buttons it handles are
 * hidden when there is no mobile number.
 */
package com.cydezo.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.base.dao.AddressBookBean
import com.base.dao.AddressBookInfo
import com.base.ui.activity.BaseActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideCircleTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.netease.nim.uikit.api.NimUIKit
import com.evsarix.common.UserManager
import com.cydezo.R
import kotlinx.android.synthetic.main.activity_personal_details.*

import org.litepal.crud.DataSupport

class PersonalDetailsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set once in onCreate from the Intent extra and read again by onClick, so no click can be
     * handled before onCreate has run.
     */
    private lateinit var contactInfo: AddressBookInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_details)
        // If the extra is missing or of another type, this cast throws and onCreate stops here.
        contactInfo = intent.getSerializableExtra("contactInfo") as AddressBookInfo

        // 查找数据库 获取组名
        val addressBookGroupNames = DataSupport.findAll(AddressBookBean::class.java)
        val addressBookContactList = DataSupport.findAll(AddressBookInfo::class.java)

        // Scans every group without breaking, so if several groups share the contact's groupId,
        // the last one's name is the one shown.
        val cIterator = addressBookGroupNames.iterator()
        while (cIterator.hasNext()) {
            val contactGroup = cIterator.next()
            if (contactGroup.groupId == contactInfo.groupId) {
                mTvChatPost.text = contactGroup.name   // 职务
            }
        }

        val nIterator = addressBookContactList.iterator()
        while (nIterator.hasNext()) {
            val contactName = nIterator.next()
            // The text shown is always the passed contact's own name. The database match only
            // decides whether the label is set at all. With no stored row having the same groupId
            // and accId, the layout's default stays.
            if (contactName.groupId == contactInfo.groupId && contactName.accId == contactInfo.accId) {
                mTvChatName.text = contactInfo.contactName      // 名字
            }
        }

        // 判断手机号
        if (contactInfo.mobileNumber == null || contactInfo.mobileNumber!!.isEmpty()) {
            // With no mobile number, chat is hidden along with call and SMS, so onClick's three
            // branches can only be reached when a number exists.
            mTvChatPhone.visibility = View.GONE
            mBtnChatChat.visibility = View.GONE         //聊天Btn
            mBtnChatCall.visibility = View.GONE         // 拨打电话按钮隐藏
            mBtnChatSendMsg.visibility = View.GONE      // 发短信按钮隐藏
        } else {
            mTvChatPhone.text = contactInfo.mobileNumber
        }

        //固定电话
        if (contactInfo.phoneNumber == null || contactInfo.phoneNumber!!.isEmpty()) {
            mLlChatTelephone.visibility = View.GONE
        } else {
            mTvChatTelephone.text = contactInfo.phoneNumber

        }

        // 邮箱
        if (contactInfo.email == null || contactInfo.email!!.isEmpty()) {
            mLlChatEmail.visibility = View.GONE
        } else {
            mTvChatEmail.text = contactInfo.email
        }

        // 判断性别
        when (contactInfo.sex) {
            // A value of 1 shows the male icon and 2 the female icon. Any other value, including
            // 0, hides the icon.
            1 -> {
                mIVImgChatSex.setImageResource(R.drawable.img_chat_man)
            }
            2 -> {
                mIVImgChatSex.setImageResource(R.drawable.img_chat_lady)
            }
            else -> {
                mIVImgChatSex.visibility = View.GONE
            }
        }

        // 工作
        // 判断是否有工作
        if ((contactInfo.organization == null || contactInfo.organization!!.isEmpty()) && (contactInfo.position == null || contactInfo.position!!.isEmpty())) {
            // The employer row is hidden only when both organization and position are empty;
            // either one alone is enough to show it.
            mLlChatEmployer.visibility = View.GONE
        } else {
            val sb = StringBuilder()
            // Blank parts become empty strings and the two are joined with no separator, so
            // organization "Sales" and position "Lead" display as "SalesLead".
            sb.append(if (contactInfo.organization == null || contactInfo.organization!!.isBlank()) "" else contactInfo.organization)
            sb.append(if (contactInfo.position == null || contactInfo.position!!.isBlank()) "" else contactInfo.position)
            mTvChatEmployer.text = sb.toString()
        }

        // 地址
        if (contactInfo.address == null || contactInfo.address!!.isEmpty()) {
            mLlChatAddress.visibility = View.GONE
        } else {
            mTvChatAddress.text = contactInfo.address
        }

        // 邮编
        if (contactInfo.postCode == null || contactInfo.postCode!!.isEmpty()) {
            mLlChatCode.visibility = View.GONE
        } else {
            mTvChatCode.text = contactInfo.postCode
        }

        // 有头像时加载头像
        if (contactInfo.userHead != null && contactInfo.userHead!!.isNotEmpty()) {
            // The avatar is passed through GlideCircleTransform before display. Without a
            // userHead, the view keeps whatever the layout gives it.
            Glide.with(this).load(contactInfo.userHead).apply(RequestOptions().transform(GlideCircleTransform())).into(mIvChatHeadImg)
        }
        // 根据groupPosition显示标识图标
        if (contactInfo.groupPosition == 1) {
            // groupPosition 1 and 2 each load a different badge and make it visible. For any other
            // value, the badge keeps its layout visibility.
            Glide.with(this).load(R.drawable.chat_contract_icon_header).into(mIvChatHeadHederImg)
            mIvChatHeadHederImg.visibility = View.VISIBLE
        } else if (contactInfo.groupPosition == 2) {
            Glide.with(this).load(R.drawable.chat_contract_icon_deputy_header).into(mIvChatHeadHederImg)
            mIvChatHeadHederImg.visibility = View.VISIBLE
        }

        // 设置点击事件
        mBtnChatCall.setOnClickListener(this)
        mBtnChatChat.setOnClickListener(this)
        mBtnChatSendMsg.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.let {
            // 防止快速点击
            if (ClickHelper.isNotFastClick()) {
                // Clicks that ClickHelper.isNotFastClick rejects are ignored with no feedback to
                // the user.
                when (v.id) {

                    // 聊天功能
                    R.id.mBtnChatChat -> {

                        // Without an accId no chat session can be opened, so a toast explains this
                        // and the handler returns early.
                        if (contactInfo.accId == null || contactInfo.accId!!.isEmpty()) {
                            val toast = Toast.makeText(this, "未检测到云信ID", Toast.LENGTH_SHORT)
                            toast.show()
                            return
                        }

                        // Compares against the signed-in user's accId from UserManager, which
                        // blocks opening a chat with oneself.
                        if (contactInfo.accId!! == UserManager.getInstance().user?.accId!!) {
                            val toast = Toast.makeText(this, "您不能与自己进行聊天", Toast.LENGTH_SHORT)
                            toast.show()
                            return
                        }

                        // Opens a one-to-one NimUIKit chat session with this contact's accId.
                        NimUIKit.startP2PSession(this, contactInfo.accId)
                    }

                    // 发送短信
                    R.id.mBtnChatSendMsg -> {

                        // The smsto: URI carries the mobile number, and sms_body starts the
                        // message empty. ACTION_SENDTO lets the system choose the messaging app.
                        val uri = Uri.parse("smsto:${contactInfo.mobileNumber}")
                        val intent = Intent(Intent.ACTION_SENDTO, uri)
                        intent.putExtra("sms_body", "")
                        startActivity(intent)
                    }

                    // 打开拨号界面
                    R.id.mBtnChatCall -> {

                        // ACTION_DIAL only opens the dialer with the number filled in; the user
                        // still places the call.
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:${contactInfo.mobileNumber}")
                        startActivity(intent)
                    }
                }
            }
        }
    }
}
