/*
 * Shows a web page in a WebView for a URL passed through the intent, with a header button that
 * opens BannerListActivity when showMore is true. Page JavaScript can call closePage on a bridge
 * object registered under QYOnLinePaperController, which routes attachments to a PDF or video
 * screen via ARouter. Callers launch the screen through start().
 */
package com.brivavel.ui.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.webkit.JavascriptInterface

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.activity.BaseActivity
import com.base.utils.WebViewUtil
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.brivavel.R
import com.brivavel.data.protocol.WebCallBackData

import kotlinx.android.synthetic.main.activity_banner_detail.*

import org.jetbrains.anko.startActivity

class BannerDetailActivity : BaseActivity() {


    private var url: String = ""
    private var showMore = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_detail)
        // initData must run first because initView reads url and showMore. setContentView must
        // come before both so that the synthetic mHeaderBar and mFlContent views exist.
        initData()
        initView()
        initListener()
    }

    private fun initData() {
        url = intent.getStringExtra("url")
        showMore = intent.getBooleanExtra("showMore", true)
    }

    private fun initView() {
        mHeaderBar.rightView.setVisible(showMore)
        WebViewUtil.setJavaScriptCallBack(WebViewUtil.initWebView(mActivity, mFlContent, url),
                "QYOnLinePaperController", JsFinish(this))
    }

    class JsFinish(var activity: Activity) {

        /**
         * The annotation exposes closePage to page script, and the string is parsed as
         * WebCallBackData JSON. A fileType of 0 or 1 opens the PDF route with url, page and type,
         * 2 opens the video player with a fixed title, and any other value does nothing.
         */
        @JavascriptInterface
        fun closePage(string: String) {
            LogUtils.iTag("AgentWeb", string)
            val data = Gson().fromJson(string, WebCallBackData::class.java)
            when {
                data.fileType == 0 || data.fileType == 1 -> {
                    ARouter.getInstance().build("/TALPARTY/onLinePDF")
                            .withString("url", data.fileUrl)
                            .withInt("page", data.pages)
                            .withInt("type", data.fileType).navigation()
                }
                data.fileType == 2 -> {
                    ARouter.getInstance().build("/VideoPlayer/VideoPlayer")
                            .withString("url", data.fileUrl)
                            .withString("title", "附件详情")
                            .navigation()
                }
            }
        }

    }


    private fun initListener() {

        mHeaderBar.rightView.onClick {
            startActivity<BannerListActivity>()
        }
    }

    companion object {
        fun start(context: Context, url: String, showMore: Boolean = true) {
            // An empty url launches nothing, so no blank WebView is opened.
            if (url.isNotEmpty()) {
                context.startActivity<BannerDetailActivity>("url" to url, "showMore" to showMore)
            }
        }
    }


}
