/*
 * Holds two top-level helpers that share no state with each other. The first shows a single
 * non-cancelable kick-out dialog over the top activity, using a shared flag so repeated calls do
 * not stack dialogs. The second walks a view tree depth-first and stops SmartRefreshLayouts that
 * are refreshing or loading.
 */
package com.base.common

import android.view.View
import android.view.ViewGroup
import com.base.widgets.CommonDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.calnotra.push.manager.PushManager
import com.briberix.rxbus.bus.Bus
import com.briberix.rxbus.event.RestLogin
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Set to true just before the dialog is built and reset only in the button handler, so every call
 * in between returns at once.
 */
var isKickOutDialogShown = false

fun showKickOutDialog() {
    if (isKickOutDialogShown) {
        return
    }
    // Push unregistration runs before the top-activity check, so it still happens when no dialog
    // can be shown.
    PushManager.get().unRegisterPush()
    val topActivity = ActivityUtils.getTopActivity()
    // Returning here leaves the flag false, so a later call can still show the dialog.
    if (topActivity == null || topActivity.isFinishing) return
    isKickOutDialogShown = true
    val timeStamp = TimeUtils.date2String(
        TimeUtils.getNowDate(),
        SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.getDefault())
    )
    // Because the dialog is not cancelable, pressing its button is the only way to clear the flag
    // and send the RestLogin(2) event.
    val builder = CommonDialog.Builder(topActivity)
        .setTitle("您的账号于${timeStamp}在其它终端登录")
        .setCancelable(false)
        .setNegativeButton("重新登陆") { dialog, id ->
            isKickOutDialogShown = false
            NIMClient.getService(AuthServiceObserver::class.java)
                .observeOnlineStatus(null, false)

            Bus.send(RestLogin(2))
        }
        .create()
    builder.show()
}


/**
 * 递归查找SmartRefreshLayout并停止刷新（加载更多）
 *
 * @param parent 遍历开始节点，一般用root view
 *
 * 遍历深度优先
 *
 * 双层嵌套 SmartRefreshLayout 不支持
 */
fun findSmartRefreshLayoutAndFinish(parent: View?) {
    // A null or non-group view has no children to search, so the walk ends.
    if (parent == null || parent !is ViewGroup) return

    // When the start node is itself the layout, only that layout is finished and its children are
    // not searched.
    if (parent is SmartRefreshLayout) {
        when (parent.state) {
            RefreshState.Refreshing -> parent.finishRefresh()
            RefreshState.Loading -> parent.finishLoadMore()
            else -> {}
        }
        return
    }

    // A direct child that is a SmartRefreshLayout stops this loop, so later siblings are skipped.
    // A nested match found by recursion returns only from that inner call. With children [group
    // holding a layout, layout], both layouts are finished. With [layout, group], the group is
    // never visited.
    for (i in 0 until parent.childCount) {
        val child = parent.getChildAt(i)
        if (child is SmartRefreshLayout) {
            // Only the Refreshing and Loading states are ended, and every other state is left as
            // it is.
            when (child.state) {
                RefreshState.Refreshing -> child.finishRefresh()
                RefreshState.Loading -> child.finishLoadMore()
                else -> {}
            }
            return
        } else findSmartRefreshLayoutAndFinish(child)
    }
}
