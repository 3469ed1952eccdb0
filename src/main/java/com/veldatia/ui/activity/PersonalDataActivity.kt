/*
 * Shows the cached user's profile and lets each field be edited: text fields go through
 * EditPersonalDataActivity, gender and birth date are picked in place, and the avatar comes from
 * the photo picker. Values are read from UserManager's cached user, and picker edits are written
 * back into that cache before the presenter sends them. Text edits return through
 * onActivityResult, keyed by a "position" number that is sent out and echoed back. A UserInfoEvent
 * subscription re-reads the cache whenever it arrives, and onDestroy removes it.
 */
package com.veldatia.ui.activity

import android.Manifest
import android.content.Intent
import android.view.View

import com.base.common.BaseApplication
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.base.utils.JsonUtils
import com.base.utils.TimePickerUtil
import com.base.widgets.SelectPersonDeclarationDialog
import com.luck.picture.lib.PictureSelector
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission
import com.evsarix.common.UserManager
import com.evsarix.imageUtil.ImagePickerUitl
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus
import com.briberix.rxbus.event.UpdateUserHeader
import com.veldatia.R
import com.veldatia.data.protocol.ChangeInfoBean
import com.veldatia.event.UserInfoEvent
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.PersonalDataPresenter
import com.veldatia.presenter.view.PersonalDataView

import kotlinx.android.synthetic.main.activity_personal_data.*

import org.jetbrains.anko.startActivityForResult

class PersonalDataActivity : BaseMvpActivity<PersonalDataPresenter>(), PersonalDataView, View.OnClickListener {

    /**
     * The presenter is injected first, and then given this view, so that presenter callbacks such
     * as onResultUploadUserImage reach this activity.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {

        //监听个人信息改变事件
        Bus.bus.ofType(UserInfoEvent::class.java).subscribe {
            initData()
        }.registerInBus(this)

    }

    override fun initData() {
        // Every value comes from UserManager's cached user. If getUser() is null, each safe call
        // gives null.
        GlideUtils.loadUrlImageRound(this, UserManager.instance.getUser()?.headImage, mIvHead)
        mTvAccent.text = UserManager.instance.getUser()?.account
        mTvPhone.text = UserManager.instance.getUser()?.staffPhone
        // The value "0" shows "女", and any other value shows "男". A null user or sex compares
        // unequal to "0", so it also shows "男".
        mTvGender.text = if (UserManager.instance.getUser()?.sex == "0") "女" else "男"
        mTvBirthDate.text = UserManager.instance.getUser()?.birthday
        mTvAddreess.text = UserManager.instance.getUser()?.address
        mTvHomeAddress.text = UserManager.instance.getUser()?.liveNow
        mTvWorkUnit.text = UserManager.instance.getUser()?.workUnit
        mTvOccupation.text = UserManager.instance.getUser()?.postName
        mTvInterest.text = UserManager.instance.getUser()?.serviceSpecialties
        mTvOneHome.text = UserManager.instance.getUser()?.promise


    }

    /**
     * All ten rows share the one onClick handler, which picks the action by view id.
     */
    override fun initListener() {
        mLlHead.setOnClickListener(this)
        mLlOccupation.setOnClickListener(this)
        mLlInterest.setOnClickListener(this)
        mLlOneHome.setOnClickListener(this)
        mLlGender.setOnClickListener(this)
        mLlBirthDate.setOnClickListener(this)
        mLlAddress.setOnClickListener(this)
        mLlHomeAddress.setOnClickListener(this)
        mLlHomeWork.setOnClickListener(this)
        mLlPhone.setOnClickListener(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_personal_data

    override fun onClick(view: View?) {
        // isNotFastClick drops rapid repeat taps, so one burst of taps cannot open several editors
        // or dialogs.
        if (view != null && ClickHelper.isNotFastClick()) {
            when (view.id) {
                R.id.mLlHead -> {
                    callCamera()
                }
                R.id.mLlOccupation -> {
                    // Each text row opens the editor with the same request code and a position
                    // from 1 to 7. The editor returns that position, and onActivityResult uses it
                    // to choose the TextView. The current text is passed so the editor starts with
                    // it.
                    startActivityForResult<EditPersonalDataActivity>(
                        EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA,
                        "title" to "具体岗位",
                        "hint" to "请输入具体岗位",
                        "position" to 1,
                        "text" to (if (mTvOccupation.text.toString().isEmpty()) "" else mTvOccupation.text.toString())
                    )
                }
                R.id.mLlInterest -> {
                    startActivityForResult<EditPersonalDataActivity>(
                        EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA,
                        "title" to "志愿服务特长",
                        "hint" to "请填写你的志愿服务特长",
                        "position" to 2,
                        "text" to (if (mTvInterest.text.toString().isEmpty()) "" else mTvInterest.text.toString())
                    )
                }
                R.id.mLlOneHome -> {
                    startActivityForResult<EditPersonalDataActivity>(
                        EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA,
                        "title" to "一句话承诺",
                        "hint" to "请填写一句话承诺",
                        "position" to 3,
                        "text" to (if (mTvOneHome.text.toString().isEmpty()) "" else mTvOneHome.text.toString())
                    )
                }

                R.id.mLlAddress -> {
                    startActivityForResult<EditPersonalDataActivity>(
                        EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA,
                        "title" to "家乡",
                        "hint" to "请输入户籍所在地",
                        "position" to 4,
                        "text" to (if (mTvAddreess.text.toString().isEmpty()) "" else mTvAddreess.text.toString())
                    )
                }

                R.id.mLlHomeAddress -> {
                    startActivityForResult<EditPersonalDataActivity>(
                        EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA,
                        "title" to "现居地",
                        "hint" to "请输入现居地",
                        "position" to 5,
                        "text" to (if (mTvHomeAddress.text.toString().isEmpty()) "" else mTvHomeAddress.text.toString())
                    )
                }

                R.id.mLlHomeWork -> {
                    startActivityForResult<EditPersonalDataActivity>(
                        EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA,
                        "title" to "工作单位",
                        "hint" to "请输入工作单位",
                        "position" to 6,
                        "text" to (if (mTvWorkUnit.text.toString().isEmpty()) "" else mTvWorkUnit.text.toString())
                    )
                }

                R.id.mLlPhone -> {
                    startActivityForResult<EditPersonalDataActivity>(
                        EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA,
                        "title" to "联系电话",
                        "hint" to "请填写联系电话",
                        "position" to 7,
                        "text" to (if (mTvPhone.text.toString().isEmpty()) "" else mTvPhone.text.toString())
                    )
                }
                R.id.mLlGender -> {
                    // The map is cleared and refilled on every open, so the dialog only ever lists
                    // these two labels. They map to indexes 0 and 1.
                    mTypeMap.clear()
                    mTypeMap["男"] = 0
                    mTypeMap["女"] = 1
                    val dialog = SelectPersonDeclarationDialog.instance.addData(
                        mTypeMap,
                        if (mTvGender.text != "男") 1 else 0
                    ).addOnClickListener(object :
                        SelectPersonDeclarationDialog.OnClickListener {

                        override fun onConfirmClickListener(
                            dialog: SelectPersonDeclarationDialog,
                            title: String,
                            sign: Int?
                        ) {

                            // The label is updated and the cache is changed before the request is
                            // sent. The request carries only sex, for example picking "男" sends
                            // sex "1", which matches the "0" test in initData. The bean's JSON is
                            // wrapped in brackets, making it a one-element array for changeInfo.
                            mTvGender.text = title
                            val changeInfoBean = ChangeInfoBean()
                            changeInfoBean.sex = if (title == "男") "1" else "0"
                            val json = JsonUtils.parseBeanToJson(changeInfoBean)
                            UserManager.instance.getUser()?.sex = changeInfoBean.sex
                            mPresenter.changeInfo("[${json}]")
                            dialog.dismiss()
                        }

                    })
                    dialog.show(supportFragmentManager)
                }
                R.id.mLlBirthDate -> {
                    // The picker is given mTvBirthDate. The callback writes the chosen time into
                    // the cached user and sends only the birthday field, in the same bracketed
                    // single-element form used for gender.
                    TimePickerUtil.showTimePicker(this, mTvBirthDate
                            ,  object : TimePickerUtil.ChangeTimeCallBack{
                        override fun changeViewTime(time: String) {
                            UserManager.instance.getUser()?.birthday = time
                            val changeInfoBean = ChangeInfoBean()
                            changeInfoBean.birthday = time
                            val json = JsonUtils.parseBeanToJson(changeInfoBean)
                            mPresenter.changeInfo("[${json}]")
                        }

                    })
                }
            }
        }
    }

    /**
     * 拍照、选取图片
     */
    @NeedPermission(Manifest.permission.CAMERA)
    private fun callCamera() {
        // 188 is the request code that onActivityResult matches to route the picked image to the
        // upload.
        ImagePickerUitl.takePhoto(this, 1, 188)
    }

    /**
     * Maps each gender label to its dialog index. It is filled fresh each time the gender row is
     * tapped.
     */
    private val mTypeMap = mutableMapOf<String, Int>()

    override fun onResult(result: Boolean?) {
    }

    /**
     * This runs after updateUserHeaderImage succeeds: t is stored as the cached user's headImage
     * and loaded into the header view using the application context. UpdateUserHeader is then
     * posted on the bus.
     */
    override fun onResultUploadUserImage(t: String) {
        UserManager.instance.getUser()?.headImage = t
        mAccountHeader.rightImgView.setVisible(true)
        GlideUtils.loadUrlImageRound(BaseApplication.application, UserManager.instance.getUser()?.headImage, mAccountHeader.rightImgView)
        Bus.send(UpdateUserHeader())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only edits from EditPersonalDataActivity come through here. A missing "position"
        // defaults to 0, which matches no branch, so no view changes. textStr may be null if the
        // editor sent no text.
        if (requestCode == EditPersonalDataActivity.RESULT_CODE_EDIT_PERSONAL_DATA) {
            data?.apply {
                val textStr = getStringExtra("text")
                when (getIntExtra("position", 0)) {
                    1 ->
                        mTvOccupation.text = textStr
                    2 ->
                        mTvInterest.text = textStr
                    3 ->
                        mTvOneHome.text = textStr
                    4 ->
                        mTvAddreess.text = textStr
                    5 ->
                        mTvHomeAddress.text = textStr
                    6 ->
                        mTvWorkUnit.text = textStr
                    7 ->
                        mTvPhone.text = textStr

                }
            }
        } else if (requestCode == 188) {
            // A cancelled picker gives null data, so nothing is uploaded. Otherwise only the first
            // selected item's path is used.
            if (data != null) {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                val imagePath = selectList[0].path
                // The loading indicator shows while the presenter uploads. The outcome comes back
                // through onResultUploadUserImage.
                showLoading()
                mPresenter.updateUserHeaderImage(imagePath)

            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the subscription made in initView, so initData no longer runs once this activity
        // is destroyed.
        Bus.unregister(this)
    }


}
