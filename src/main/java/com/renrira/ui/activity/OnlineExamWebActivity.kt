/*
 * Hosts an online exam page in a web view loaded from the "url" extra, with JavaScript turned on.
 * A JsFinish object is registered under the name QYOnLinePaperController, so the page's script can
 * close this activity through it.
 */
package com.renrira.ui.activity

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.webkit.JavascriptInterface

import com.base.ui.activity.BaseActivity
import com.base.utils.WebViewUtil
import com.renrira.R

import kotlinx.android.synthetic.main.activity_online_exam_web.*

class OnlineExamWebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_exam_web)
        mHeaderBar.setTitle("详情")

        var url = intent.getStringExtra("url")
        Log.e("在线考试Url", url)
        val webView =
            WebViewUtil.initWebView(this, mLlContent, url)
        val agentWebSettings = webView.agentWebSettings
        val webSettings = agentWebSettings.webSettings
        webSettings.javaScriptEnabled = true
        // mActivity is handed to the bridge so that the script can finish this screen.
        WebViewUtil.setJavaScriptCallBack(webView, "QYOnLinePaperController", JsFinish(mActivity))

    }

    class JsFinish(private val mActivity: Activity) {

        fun Aloha(sName: String) {
        }

        /**
         * Only annotated methods are exposed to the page's script. The sName argument is ignored.
         */
        @JavascriptInterface
        fun closePage(sName: String) {
            mActivity.finish()
        }
    }
}
