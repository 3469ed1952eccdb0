/*
 * Shows three tabs in one container and switches between them with a bottom navigation bar.
 * initFragment adds the fragments once and keeps them in mStack, in the same order as the bar's
 * positions, so changeFragment can hide them all and show one by index. On creation it also reads
 * a stored version record. When that record shows a newer version, it checks install permission
 * before showing the update dialog. Push taps arrive as a "type" extra, which is read at creation
 * and again whenever a new intent is delivered.
 */
package com.brirator

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.widget.Toast
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.caltelix.ui.fragment.feixi.HomeTabFragment
import com.ashokvarma.bottomnavigation.BottomNavigationBar
import com.ashokvarma.bottomnavigation.BottomNavigationItem
import com.base.common.AppDownloadManager
import com.base.common.AppManager
import com.base.ui.activity.BaseActivity
import com.base.utils.AppPrefsUtils
import com.base.utils.JsonUtils
import com.base.widgets.UpdateVersionDialog
import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.briberix.rxbus.bus.Bus
import com.calnotra.push.constant.PushNaviType
import com.evsarix.utils.BottomNavigationBarUtils
import com.welratec.ui.fragment.SuggestionFragment
import com.veldatia.data.protocol.NewVersion
import com.veldatia.ui.fragment.PostalPersonFragment
import kotlinx.android.synthetic.main.activity_main.*
import java.util.Stack

/**
 * 主Activity
 */
@Route(path = "/App/MainActivity")
class MainActivity : BaseActivity() {

    /**
     * Created lazily when initFragment first uses it. checkPushNavi also calls this same instance,
     * so it is always the one added to the container.
     */
    private val tab1: HomeTabFragment by lazy {
        HomeTabFragment.newInstance(0)
    }
    private val tab3: SuggestionFragment by lazy {
        SuggestionFragment()
    }
    private val tab4: PostalPersonFragment by lazy {
        PostalPersonFragment()
    }
    /**
     * Used as an indexed list, not as a stack: positions 0, 1 and 2 hold tab1, tab3 and tab4,
     * matching the order of the bar items added in initBottombar.
     */
    private val mStack = Stack<Fragment>()

    /**
     * Time of the last back press that showed the exit hint. Because it starts at 0, the first
     * press always shows the hint.
     */
    private var oldTimeMillis: Long = 0

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets a push tap be handled when this activity already exists and receives a new intent
        // instead of being created again.
        checkPushNavi(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The order matters: the fragments must be in mStack before changeFragment runs, and the
        // bar must be built before its listener is attached.
        initFragment()
        initBottombar()
        initListener()

        var position = 0
        changeFragment(position)
        checkUpdate()
        checkPushNavi(getIntent())
    }

    private fun checkPushNavi(intent: Intent?) {
        if (intent == null) return
        // A missing extra gives 0, and any type other than the two handled here does nothing.
        when (intent.getIntExtra("type", 0)) {
            //1通知（公告）
            PushNaviType.TYPE_NAVI_NOTICE -> {
                tab1.changeToNotice()
            }
            PushNaviType.TYPE_NAVI_TEST -> {
                ARouter.getInstance().build("/FX_CADRE_CENTER/TestList").navigation()
            }
        }
    }

    private var newVersion: NewVersion? = null

    private fun checkUpdate() {
        // An empty stored string skips the whole update check.
        val newVersionJson = AppPrefsUtils.getString("app_version_info")
        LogUtils.iTag("检查更新", newVersionJson)
        if (newVersionJson.isNotEmpty()) {
            val listType = object : TypeToken<NewVersion>() {}.type
            newVersion = JsonUtils.parseJsonToBean<NewVersion>(newVersionJson, listType)
            // The string "n" ends the check; any other value goes on to the version comparison.
            if (newVersion!!.hasNewVersion == "n") return

            //当前版本号
            val nowCode: String = 2020.toString()
            // Versions are compared as integers after the dots are removed, so for example "2.1.0"
            // becomes 210.
            val nowCodeNumber = nowCode.replace(".", "").toInt()

            //最新版本号
            val newCode: String? = newVersion?.versionCode2
            val newCodeNumber = newCode?.replace(".", "")!!.toInt()

            LogUtils.iTag("检查更新", "nowCode = $nowCode" + " \n " +
                    "nowCodeNumber = $nowCodeNumber" + " \n " +
                    "newCode =  $newCode" + " \n " +
                    "newCodeNumber= $newCodeNumber" + " \n " +
                    "url = ${newVersion!!.fileUrl}")

            // Only a strictly larger server number leads to the permission check and the update
            // dialog; equal numbers do nothing.
            if (nowCodeNumber < newCodeNumber) {
                setInstallPermission()
            }
        }
    }

    private fun initFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        // After the activity is recreated, the fragment manager may restore old tab fragments in
        // this container. Removing them first leaves only the new lazy instances, which are the
        // ones held in mStack.
        for (restored in supportFragmentManager.fragments) {
            if (restored != null && restored.id == R.id.mContainer) {
                transaction.remove(restored)
            }
        }
        transaction.add(R.id.mContainer, tab1)
        transaction.add(R.id.mContainer, tab3)
        transaction.add(R.id.mContainer, tab4)
        // commit is asynchronous, and the transaction from changeFragment is queued after this
        // one.
        transaction.commit()
        mStack.add(tab1)
        mStack.add(tab3)
        mStack.add(tab4)
    }

    private fun initBottombar() {
        val tab1 = BottomNavigationItem(R.mipmap.ic_main_home_normal, "首页")
        val tab2 = BottomNavigationItem(R.mipmap.ic_main_task_normal, "我的谏言")
        val tab3 = BottomNavigationItem(R.mipmap.ic_main_mine_normal, "我的中心")

        mBottomBar.setMode(BottomNavigationBar.MODE_FIXED)
                .addItem(tab1)
                .addItem(tab2)
                .addItem(tab3)
                .setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setActiveColor(R.color.colorPrimary)
                .setInActiveColor("#FF999999")
                .setBarBackgroundColor("#FFFFFF")

        // Position 0 matches the changeFragment(0) call in onCreate, so the bar and the visible
        // tab start in step.
        mBottomBar.setFirstSelectedPosition(0)

        mBottomBar.initialise()
        BottomNavigationBarUtils.setBottomNavigationItem(mBottomBar, 10, 20, 11)
    }

    private fun initListener() {
        mBottomBar.setTabSelectedListener(object : BottomNavigationBar.OnTabSelectedListener {

            override fun onTabSelected(position: Int) {
                // The position comes straight from the bar and indexes mStack, so the bar items
                // and mStack must keep the same order and count.
                changeFragment(position)
            }

            override fun onTabUnselected(position: Int) {}

            override fun onTabReselected(position: Int) {}
        })
    }

    private fun changeFragment(position: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // Hiding every fragment and then showing one leaves exactly one visible. A position
        // outside 0 to 2 throws at the stack lookup.
        for (fragment in mStack) {
            transaction.hide(fragment)
        }
        transaction.show(mStack[position])
        transaction.commit()
    }

    /**
     * 调用两次退出App
     */
    override fun onBackPressed() {
        val currentTimeMillis = System.currentTimeMillis()
        // A second press within 2000 ms of the hint exits the app. A later press shows the hint
        // again and starts a new window.
        if (currentTimeMillis - oldTimeMillis > 2000) {
            val toast = Toast.makeText(this, "再按一次退出App", Toast.LENGTH_SHORT)
            toast.show()
            oldTimeMillis = currentTimeMillis
        } else {
            AppManager.getInstance().exitApp()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is non-null only after update has run and registered the receiver.
        appDownloadManager?.unRegisterReceiver()
        Bus.unregister(this)
    }

    private var appDownloadManager: AppDownloadManager? = null

    fun showAlert(context: Context, title: String, message: String,
                  listener: DialogInterface.OnClickListener) {
        val builder = AlertDialog.Builder(context)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("确定", listener)
        // The dialog cannot be cancelled, so it closes only through the confirm button, which runs
        // the listener.
        builder.setCancelable(false)
        builder.setIcon(R.mipmap.xuegan_ic_launcher)
        val dialog = builder.create()
        dialog.show()
    }

    private fun setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26, installing a downloaded package needs this per-app permission. Without
            // it, the user is sent to settings first and update waits for onActivityResult.
            if (!packageManager.canRequestPackageInstalls()) {
                val listener = DialogInterface.OnClickListener { dialog, which ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toInstallPermissionSettingIntent()
                    }
                }
                showAlert(this, "安装权限", "检测到新版本需要打开允许来自此来源安装软件，请在设置中开启此权限", listener)
            } else {
                update()
            }
        } else {
            update()
        }
    }

    /**
     * 打开并设置权限
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun toInstallPermissionSettingIntent() {
        val packageURI = Uri.parse("package:$packageName")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        // onActivityResult matches request code 1001 to resume the update.
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings screen may not return RESULT_OK, so the permission is also checked again
        // directly. If it is still denied, nothing happens.
        if (requestCode == 1001 && (resultCode == Activity.RESULT_OK || (Build.VERSION.SDK_INT >= 26 && packageManager.canRequestPackageInstalls()))) {
            update()
        }
    }

    private fun update() {
        // checkUpdate sets newVersion before any path that leads here.
        val url = newVersion!!.fileUrl
        appDownloadManager = AppDownloadManager(this)
        // The receiver is registered before the dialog can start a download, and onDestroy
        // unregisters it.
        appDownloadManager!!.registerReceiver()
        UpdateVersionDialog.Builder(this)
                .setDownLoadUrl(url)
                .isVisible(newVersion!!.isForce)
                .setVersionName(newVersion!!.versionCode)
                .setVersionSize(newVersion!!.sizeInfo)
                .setVersionContent(newVersion!!.descInfo)
                .setAppDownloadManager(appDownloadManager)
                .build().show()
    }
}
