/*
 * Builds a version-update dialog that shows a version name, size and notes, and on confirm starts
 * an APK download through AppDownloadManager while showing progress on two bars. The Builder
 * setters only store values. build() inflates the layout, fills the texts, registers the download
 * listener, wires the confirm and cancel buttons, and then sets cancelability and window width.
 * Call the setters before build(), because the texts, cancel visibility and cancelability are read
 * there.
 */
package com.base.widgets

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.base.common.AppDownloadManager
import com.base.common.AppManager
import com.base.ext.gone
import com.base.ext.onClick
import com.base.ext.visible
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.shanwen.baselib.R

class UpdateVersionDialog(
    context: Context?,
    themeResId: Int
) : Dialog(context, themeResId) {
 class Builder(private val context: Context) {
     private var versionName: String? = null
     private var versionContent: String? = null
     private var url: String? = null
     /**
      * Only the value "n" makes the dialog dismissable; any other value, including null, hides
      * cancel and blocks back-key dismissal.
      */
     private var isFoure: String? = null
     private var appDownloadManager: AppDownloadManager? = null
     private var withOffSize: Float = 0.toFloat()
     private var heightOffSize: Float = 0.toFloat()
     private var versionSize: String? = null
     fun setVersionName(versionName: String): Builder {
         this.versionName = versionName
         return this
     }
     fun setVersionSize(versionSize: String): Builder {
         this.versionSize = versionSize
         return this
     }
     fun setVersionContent(content: String): Builder {
         this.versionContent = content
         return this
     }
     fun setDownLoadUrl(url: String): Builder {
         this.url = url
         return this
     }
     fun isVisible(isFoure: String): Builder {
         this.isFoure = isFoure
         return this
     }
     fun setAppDownloadManager(appDownloadManager: AppDownloadManager?): Builder {
         this.appDownloadManager = appDownloadManager
         return this
     }
     fun setWith(v: Float): Builder {
         this.withOffSize = v
         return this
     }
     fun setHeight(v: Float): Builder {
         this.heightOffSize = v
         return this
     }
     fun setContentView(v: Float): Builder {
         this.heightOffSize = v
         return this
     }
     fun build(): UpdateVersionDialog {
         val dialog = UpdateVersionDialog(context, R.style.dialogStyle)
         val view = LayoutInflater.from(context).inflate(R.layout.update_dialog_layout, null)
         dialog.setContentView(view)
//       版本名称
         view.findViewById<TextView>(R.id.mVersionName).text = this.versionName
//       版本大小
         view.findViewById<TextView>(R.id.mVersionSize).text = this.versionSize
//       更新内容
         view.findViewById<TextView>(R.id.mVersionContent).text = this.versionContent

         val tv:TextView =  view.findViewById(R.id.tv_update)
         // Keeps the button label narrow before the download; the confirm click widens it to 10
         // ems so the percentage fits.
         tv.maxEms = 2

         val mCancelVersion= view.findViewById<LinearLayout>(R.id.mCancelVersion)

         visible(mCancelVersion)

         appDownloadManager?.setUpdateListener(object : AppDownloadManager.OnUpdateListener {
             override fun update(currentByte: Int, totalByte: Int) {
                 // Skips callbacks before the total size is known, so the division below never
                 // runs with a zero divisor.
                 if (totalByte == 0) {
                     return
                 }
                 // Multiplying by 1F first avoids integer division; for example, 300 of 1200 bytes
                 // gives 0.25 × 100 = 25.
                 val percent = (currentByte * 1F / totalByte * 100).toInt()
                 LogUtils.iTag("progress", currentByte, totalByte, percent)
                 when {
                     percent <= 50 -> {
                         view.findViewById<ProgressBar>(R.id.mProgressLeft).apply {
                             // A 0% reading is shown as 1 so the left bar shows some fill once
                             // progress has been reported.
                             progress = if (percent > 0) percent else 1
                         }

                     }
                     // Splits progress across two bars; for example, 75% keeps the left bar at 50
                     // and sets the right bar to 25.
                     percent <= 99 -> {
//                         左侧进度条填满，剩余进度显示在右侧
                         view.findViewById<ProgressBar>(R.id.mProgressLeft).apply {
                             progress = 50
                         }

                         view.findViewById<ProgressBar>(R.id.mProgressRight).apply {
                             progress = percent - 50
                         }

                     }
                     else -> {
                         //安装包下载完成
                        view.findViewById<LinearLayout>(R.id.version_dialog_ok).apply { isEnabled=true }
                         // At 100% or more, the confirm button is re-enabled and the dialog
                         // closes.
                         dialog.dismiss()
                     }

                 }
                 // This runs in every branch, so the label updates even on the call that dismisses
                 // the dialog.
                 view.findViewById<TextView>(R.id.tv_update).text = "$percent%"

             }

             override fun onFinish() {
                 // The isShowing check avoids a second dismiss when the 100% branch has already
                 // closed the dialog.
                 if (dialog.isShowing) {
                     dialog.dismiss()
                 }
             }
         })

         view.findViewById<View>(R.id.version_dialog_ok).apply {
             onClick {
                 // Disabling confirm stops repeated taps from starting more downloads until the
                 // listener re-enables it at 100%.
                 view.findViewById<LinearLayout>(R.id.version_dialog_ok).apply { isEnabled=false }

                 view.findViewById<TextView>(R.id.tv_update).apply {
                     maxEms = 10
                 }
                view.findViewById<ProgressBar>(R.id.mProgressLeft).apply {
                    visible(this)
                }
                 view.findViewById<ProgressBar>(R.id.mProgressRight).apply {
                     visible(this)
                 }
                 view.findViewById<LinearLayout>(R.id.mCancelVersion).apply {
                     gone(this)
                 }
                  // The URL is read from the Builder at click time, together with the app name and
                  // the version notes.
                  appDownloadManager?.downloadApk(
                             this@Builder.url,
                             AppManager.instance.appName, versionContent)

             }
         }

         view.findViewById<View>(R.id.mCancelVersion).apply {
             onClick {
                 // When the update is forced, tapping cancel does nothing even if the button is
                 // tapped while invisible.
                 if (isFoure == "n") dialog.dismiss()
             }
         }
         // 非强制更新时才显示取消按钮
         view.findViewById<LinearLayout>(R.id.mCancelVersion).visibility = if(isFoure == "n") View.VISIBLE else View.INVISIBLE

         dialog.setContentView(view)
         dialog.setCanceledOnTouchOutside(false)
         // Outside touches never close the dialog; the back key does so only when isFoure is "n".
         dialog.setCancelable(isFoure == "n")

         val window = dialog.window
         window?.setGravity(Gravity.CENTER)
         //           将非dialog区域透明

if (window != null) {
  window. setBackgroundDrawableResource(android. R. color. transparent)
}
//           设置宽度

         val p = window?.attributes
         // The division runs first in integers; for example, a 1080-pixel screen gives 1080 / 3 ×
         // 2 = 720.
         p?.width = ScreenUtils.getScreenWidth()/3*2
         return dialog
     }
 }

}
