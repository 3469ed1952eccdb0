/*
 * Screen that shows the app version, checks the server for an update and drives the install flow.
 * A tap on the update row asks the presenter to check, and the result arrives in
 * onResultCheckUpdate. A newer version leads through the install-permission check to update(),
 * which opens the update dialog with the stored version data. On Android 8.0 and later, a missing
 * install permission sends the user to system settings, and onActivityResult resumes the update on
 * return. The download manager's receiver is registered on the first update and released in
 * onDestroy.
 */
package com.veldatia.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.annotation.RequiresApi

import com.base.common.AppDownloadManager
import com.base.dao.UserInfoBean
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.JsonUtils
import com.base.widgets.UpdateVersionDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.veldatia.R
import com.veldatia.data.protocol.NewVersion
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.LoginPresenter
import com.veldatia.presenter.view.LoginView
import com.veldatia.ui.CodeDialogFragment
import com.veldatia.ui.DownloadDialogFragment

import kotlinx.android.synthetic.main.activity_about_us.*

class AboutUsActivity : BaseMvpActivity<LoginPresenter>(), LoginView {


    override fun onResultCheckUpdate(t: NewVersion?) {

        t?.run {
            var resultStr = JsonUtils.parseBeanToJson(t)
            // Round-trips the result through JSON into the newVersion field, which update() later
            // reads.
            newVersion = JsonUtils.parseJsonToBean(resultStr!!, object : TypeToken<NewVersion>() {}.type) as NewVersion?
            newVersion!!.run {
                if(hasNewVersion =="n"){
                    // Inside the inline run blocks, this return leaves onResultCheckUpdate itself,
                    // so nothing is logged or shown.
                    return
                }

                var nowCode = 2020.toString()
                var nowCodeNumber = nowCode.replace(".","").toInt()
                var newCode = newVersion?.versionCode2
                var newCodeNumber = newCode?.replace(".","")!!.toInt()
                LogUtils.iTag("检查更新","nowCode = ${nowCode}  nowCodeNumber = ${nowCodeNumber} \r\n newCode =  ${newCode}   newCodeNumber= ${newCodeNumber}  url = ${newVersion!!.fileUrl}")

                if(nowCodeNumber < newCodeNumber){
                    setInstallPermission()
                }else{
                    ToastUtils.showShort("已是最新版本")
                }

            }

        }

    }

    private var newVersion: NewVersion? = null

    private var appDownloadManager: AppDownloadManager? = null

    override fun onLoginResult(result: UserInfoBean?) {

    }


    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        // The displayed version label is fixed text, separate from the number sent to checkUpdate.
        mTvCode.text = "v1.8.5"

    }

    override fun initListener() {
        mLlUpdate.onClick {
            // Sends the same number that onResultCheckUpdate compares against.
            mPresenter.checkUpdate(2020.toString())
        }

        mLlDownload.onClick {
            DownloadDialogFragment.instance.show(fragmentManager)
        }

        mIvCode.setOnLongClickListener {
            CodeDialogFragment.instance.show(fragmentManager)
            // Returning true consumes the long press.
            true
        }
    }

    /**
     * [AlertDialog]
     */

    fun showAlert(context: Context, title: String, message: String, listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("确定", listener)
        // Not cancelable, so only the positive button dismisses it.
        builder.setCancelable(false)
        val dialog = builder.create()
        dialog.show()
    }

    private fun setInstallPermission() {
        if (Build.VERSION.SDK_INT >= 26) {
            //如果是8.0以及以上版本
            val installPermission = packageManager.canRequestPackageInstalls()
            if (!installPermission) {
                showAlert(this, "安装权限", "检测到新版本需要打开允许来自此来源安装软件，请在设置中开启此权限", DialogInterface.OnClickListener { dialog, which ->
                    if (Build.VERSION.SDK_INT >= 26) {
                        toInstallPermissionSettingIntent()
                    }
                })
            } else {
                update()
            }
        } else {
            //如果是8.0以下版本
            update()
        }
    }

    /**
     * [跳转到允许安装未知来源应用页面]
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun toInstallPermissionSettingIntent() {
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        // onActivityResult matches request code 1001 to resume the update.
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The second clause lets the update go ahead when the install permission is now granted,
        // even if the settings screen returned a code other than RESULT_OK.
        if (resultCode == Activity.RESULT_OK || (requestCode == 1001 && Build.VERSION.SDK_INT >= 26 && packageManager.canRequestPackageInstalls())) {
            when (requestCode) {
                1001 -> {
                    update()
                }
            }
        }

    }

    private fun update() {
        // Relies on onResultCheckUpdate having set newVersion first; every builder field below
        // comes from it.
        var url = newVersion!!.fileUrl
        if (appDownloadManager == null) {
            appDownloadManager = AppDownloadManager(this)
            // Created and registered once per activity. Later calls reuse it, and onDestroy
            // unregisters it.
            appDownloadManager!!.registerReceiver()
        }
        //updateDialog
        var builder = UpdateVersionDialog.Builder(this)
                .setDownLoadUrl(url)
                .isVisible(newVersion!!.isForce)
                .setVersionName(newVersion!!.versionCode)
                .setVersionSize(newVersion!!.sizeInfo)
                .setVersionContent(newVersion!!.descInfo)
                .setAppDownloadManager(appDownloadManager)
                .build()
        builder.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        appDownloadManager?.unRegisterReceiver()
    }
}
