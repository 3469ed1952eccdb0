/*
 * Displays and edits the user's profile. Avatar, card number and gender come from the cached user
 * in UserManager, and the other fields come from the presenter's account query. Gender and
 * birthday edits are written to the cached user first and then sent through changeInfo. A new
 * avatar is taken with the camera, uploaded, stored on the cached user and announced with
 * UpdateUserHeader. Any UserInfoEvent on the bus reloads the screen until onDestroy unregisters
 * the activity.
 */
package com.veldatia.ui.activity

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.Toast

import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.base.utils.JsonUtils
import com.base.utils.TimePickerUtil
import com.base.widgets.SelectPersonDeclarationDialog
import com.luck.picture.lib.PictureSelector
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied
import com.ninetripods.aopermission.permissionlib.bean.CancelBean
import com.ninetripods.aopermission.permissionlib.bean.DenyBean
import com.evsarix.common.UserManager
import com.evsarix.imageUtil.ImagePickerUitl
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus
import com.briberix.rxbus.event.UpdateUserHeader
import com.veldatia.R
import com.veldatia.data.protocol.ChangeInfoBean
import com.veldatia.data.protocol.PostalDetailsBean
import com.veldatia.event.UserInfoEvent
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.UploadUserImagePresenter
import com.veldatia.presenter.view.UploadUserImageView
import kotlinx.android.synthetic.main.activity_personal_info.*

/**
 * 个人资料
 */

class PersonalInfoActivity : BaseMvpActivity<UploadUserImagePresenter>(), UploadUserImageView, View.OnClickListener {

    // Maps each gender label to its option index for the selection dialog; it is rebuilt every
    // time the dialog opens.
    private var mTypeMap = mutableMapOf<String, Int>()

    override fun getLayoutId(): Int {
        return R.layout.activity_personal_info
    }

    override fun initView() {
        initBus()
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent).userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    private fun initBus() {
        // Re-runs initData for every UserInfoEvent; the subscription is tied to this activity and
        // released in onDestroy.
        Bus.bus.ofType(UserInfoEvent::class.java).subscribe {
            initData()
        }.registerInBus(this)
    }

    override fun initData() {
        mAccountHeader.rightImgView.setVisible(true)
        GlideUtils.loadUrlImageRound(application,UserManager.getInstance().getUser()?.headImage,mAccountHeader.rightImgView)
        mAccount.setValue(UserManager.getInstance().getUser()?.cardNum)
        // The result arrives in qryAccountInfoSuccess, which fills the remaining fields.
        mPresenter.qryAccountInfo()
    }

    override fun qryAccountInfoSuccess(t: PostalDetailsBean) {
        // Sex "0" shows 女; any other value, including a missing user, shows 男.
        mGender.setValue(if (UserManager.getInstance().getUser()?.sex=="0") "女" else "男")
        mPartyPosts.setValue(t.staffPositionName)
        mPartyTime.setValue(t.birthday)
        mNation.setValue(t.nation)
        mEducation.setValue(t.education)
        mPartType.setValue(UserManager.getInstance().getUser()?.joinPartyTimeStr)
        mBirthDate.setValue(t.birthday)
        mOrganizName.text = t.partyName
    }

    override fun initListener() {
        mAccountHeader.setOnClickListener(this)
        mGender.setOnClickListener(this)
        mBirthDate.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks that ClickHelper treats as too quick are ignored.
        if(ClickHelper.isNotFastClick()){
            when(v?.id){

                R.id.mAccountHeader->{
                    callCamera()
                }

                R.id.mGender->{
                    mTypeMap.clear()
                    mTypeMap["男"] = 0
                    mTypeMap["女"] = 1
                    // Preselects option 0 when the current value is 男, otherwise option 1.
                    SelectPersonDeclarationDialog.getInstance()
                            .addData(mTypeMap,if (mGender.getValue()=="男") 0 else 1)
                            .addOnClickListener(object : SelectPersonDeclarationDialog.OnClickListener {
                                override fun onConfirmClickListener(dialog: SelectPersonDeclarationDialog, title: String, sign: Int?) {
                                    mGender.setValue(title)
                                    val user = ChangeInfoBean()
                                    // Maps the label back to the stored code, e.g. 男 becomes "1"
                                    // and 女 becomes "0", the same codes that qryAccountInfoSuccess
                                    // reads.
                                    user.sex = if(title=="男") "1" else "0"
                                    val json = JsonUtils.parseBeanToJson(user)
                                    UserManager.getInstance().getUser()?.sex = user.sex
                                    // The request body wraps the single bean in a JSON array, e.g.
                                    // [{...}].
                                    mPresenter.changeInfo("[${json}]")
                                    dialog.dismiss()
                                }
                            }).show(supportFragmentManager)
                }
                R.id.mBirthDate->{
                    TimePickerUtil.showTimePicker(this,mBirthDate,object : TimePickerUtil.ChangeTimeCallBack{
                        override fun changeViewTime(time: String) {
                            // The cached user changes at once, without waiting for the server's
                            // reply.
                            UserManager.getInstance().getUser()?.birthday = time
                            val user = ChangeInfoBean()
                            user.birthday = time
                            val json = JsonUtils.parseBeanToJson(user)
                            mPresenter.changeInfo("[${json}]")
                        }
                    })
                }
            }
        }
    }

    // The camera opens only after the permission is granted; a denial or cancel goes to the
    // annotated handlers below.
    @NeedPermission(Manifest.permission.CAMERA)
    private fun callCamera() {
        // Request code 188 must match the check in onActivityResult.
        ImagePickerUitl.takePhoto(this, maxSelectNum = 1, requestCode = 188)
    }

    @PermissionDenied
    fun dealPermission(bean: DenyBean) {
        Toast.makeText(this, "权限申请被拒绝", Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    @PermissionCanceled
    fun dealCancelPermission(bean: CancelBean) {
        Toast.makeText(this, "权限申请被取消", Toast.LENGTH_SHORT).apply {
            show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Bus.unregister(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result for request 188 that carries data is handled; the first selected item's
        // path is uploaded, and maxSelectNum is 1.
        if (requestCode == 188 && data != null) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            val url = selectList[0].path
            showLoading()
            mPresenter.updateUserHeaderImage(url)
        }
    }

    // t is the uploaded image URL; it replaces the cached avatar, the view is reloaded, and
    // UpdateUserHeader tells other screens to refresh.
    override fun onResultUploadUserImage(t: String) {
        UserManager.getInstance().getUser()?.headImage = t
        mAccountHeader.rightImgView.setVisible(true)
        GlideUtils.loadUrlImageRound(application,UserManager.getInstance().getUser()?.headImage,mAccountHeader.rightImgView)
        Bus.send(UpdateUserHeader())
    }

    override fun onResult(t: Boolean) {}

}
