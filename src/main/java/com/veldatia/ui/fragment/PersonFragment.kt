/*
 * Shows the signed-in user's profile header and a menu of account actions as a fragment. The
 * header's image, name and party name come from UserManager's current user. An UpdateUserHeader
 * event on Bus reloads the image, and that subscription is dropped in onDestroy. Taps on the menu
 * views go through one onClick, which opens a screen, places a phone call behind a CALL_PHONE
 * permission request, or logs out and returns to login.
 */
package com.veldatia.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.base.ui.fragment.BaseFragment
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.ninetripods.aopermission.permissionlib.annotation.NeedPermission
import com.ninetripods.aopermission.permissionlib.annotation.PermissionCanceled
import com.ninetripods.aopermission.permissionlib.annotation.PermissionDenied
import com.ninetripods.aopermission.permissionlib.bean.CancelBean
import com.ninetripods.aopermission.permissionlib.bean.DenyBean
import com.evsarix.common.UserManager
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.bus.registerInBus
import com.briberix.rxbus.event.UpdateUserHeader
import com.veldatia.R
import com.veldatia.ui.activity.ChangePwdActivity
import com.veldatia.ui.activity.IntegrateConvertActivity
import com.veldatia.ui.activity.LoginActivity
import com.veldatia.ui.activity.MyPointsActivity
import com.veldatia.ui.activity.PersonalInfoActivity
import com.veldatia.ui.activity.PointsRankingActivity
import com.veldatia.ui.activity.PushSettingActivity

import kotlinx.android.synthetic.main.activity_person.view.*

import org.jetbrains.anko.startActivity

/**
 * Handles every menu click itself by registering as the listener of each tappable view.
 */
class PersonFragment : BaseFragment(), View.OnClickListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_person, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each helper reads the root through view!!, which is non-null only after onCreateView has
        // returned, so these steps run here rather than earlier in the lifecycle.
        initView()
        initData()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // The event's contents are not used; every event reloads the image from whatever user
        // UserManager holds at that moment. The subscription stays active until Bus.unregister in
        // onDestroy.
        Bus.bus.ofType(UpdateUserHeader::class.java).subscribe {
            GlideUtils.loadUrlImageRound(context!!, UserManager.getInstance().user?.headImage, view!!.mUserHeaderIv)
        }.registerInBus(this)
    }

    private fun initData() {
        // If there is no current user, null reaches GlideUtils and both text views, so the header
        // shows no data instead of failing.
        GlideUtils.loadUrlImageRound(context!!, UserManager.getInstance().user?.headImage, view!!.mUserHeaderIv)
        view!!.mUserNameTv.text = UserManager.getInstance().user?.staffName
        view!!.mPartyNameTv.text = UserManager.getInstance().user?.partyName
    }

    private fun initView(){

    }

    private fun initListener() {
        view!!.mUserHeaderIv.setOnClickListener(this)
        view!!.mUserNameTv.setOnClickListener(this)
        view!!.mPartyNameTv.setOnClickListener(this)
        view!!.mIntegral.setOnClickListener(this)
        view!!.mIntegralRanking.setOnClickListener(this)
        view!!.mIntegralConvert.setOnClickListener(this)
        view!!.mTeam.setOnClickListener(this)
        view!!.mChangePsw.setOnClickListener(this)
        view!!.mPushSetting.setOnClickListener(this)
        view!!.mServiceTell.setOnClickListener(this)
        view!!.mChangeAccountBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Drops taps that ClickHelper treats as too soon after the previous one, so a double tap
        // opens one screen, not two.
        if (ClickHelper.isNotFastClick()){
            when(v?.id){
                // The avatar, name and party name all lead to the same personal info screen.
                R.id.mUserHeaderIv,
                R.id.mUserNameTv,
                R.id.mPartyNameTv -> {
                    requireActivity().startActivity<PersonalInfoActivity>()
                }
                R.id.mIntegral -> {
                    requireActivity().startActivity<MyPointsActivity>()
                }
                R.id.mIntegralRanking -> {
                    requireActivity().startActivity<PointsRankingActivity>()
                }
                R.id.mIntegralConvert -> {
                    requireActivity().startActivity<IntegrateConvertActivity>()
                }
                R.id.mTeam -> {

                }
                R.id.mChangePsw -> {
                    requireActivity().startActivity<ChangePwdActivity>()
                }
                R.id.mPushSetting -> {
                    requireActivity().startActivity<PushSettingActivity>()
                }
                R.id.mServiceTell -> {
                    callPhone()
                }
                R.id.mChangeAccountBtn -> {
                    changeAccount()
                }
            }
        }
    }

    private fun changeAccount() {
        // The session is cleared before the login screen starts, and the host activity is then
        // finished so Back cannot return to this account's pages.
        UserManager.getInstance().outLogin()
        requireActivity().startActivity<LoginActivity>()
        activity?.finish()
    }

    /**
     * 系统拨打电话
     * 拨打前需要动态申请 CALL_PHONE 权限，由 @NeedPermission 注解处理
     * requestCode 权限请求的标识
     */
    @NeedPermission(requestCode = 0, value = [Manifest.permission.CALL_PHONE])
    private fun callPhone() {
        // The number is read from the service phone view itself. ACTION_CALL dials immediately
        // without a confirmation step, which is why the CALL_PHONE permission is needed.
        val mobile = view!!.mServiceTell.getValue()
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$mobile")
        startActivity(intent)
    }

    /**
     * 权限申请被拒绝之后就会在该方法处理接受到注解
     */
    @PermissionDenied
    fun dealPermission(bean:DenyBean) {
        // Tells the user the phone permission was denied; no call is placed.
        Toast.makeText(requireActivity(), "电话权限申请被拒绝", Toast.LENGTH_SHORT).show()
    }

    /**
     * 权限申请被取消之后就会在该方法处理接受到注解
     */
    @PermissionCanceled
    fun dealCancelPermission(bean:CancelBean) {
        // Tells the user the phone permission request was cancelled; no call is placed.
        Toast.makeText(requireActivity(), "电话权限申请被取消", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with registerInBus(this) in initObserver so the header subscription stops firing
        // once the fragment is destroyed.
        Bus.unregister(this)
    }
}
