/*
 * Shows a feedback web page in a WebView under a header bar, and links both the page and the
 * header's right button to MySuggestionsActivity. onViewCreated runs initView first, which fixes
 * the module values, sets up the WebView and loads the page. It then runs initData, which reads
 * those same values to fill the header, so initView must come first. The module id, sub-module
 * name and list URL are shared by the header click handler and the JavaScript bridge, which both
 * pass them as the same three extras.
 */
package com.welratec.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.base.common.BaseConstant
import com.base.ext.gone
import com.base.ui.fragment.BaseFragment
import com.base.utils.Base64
import com.base.widgets.HeaderBar
import com.blankj.utilcode.util.LogUtils
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.welratec.R
import com.welratec.ui.activity.MySuggestionsActivity

import kotlinx.android.synthetic.main.activity_suggestion.*
import org.jetbrains.anko.startActivity
import org.litepal.util.LogUtil

class SuggestionFragment : BaseFragment(), View.OnClickListener{

    /**
     * Set once in initView to 321; it goes into the page URL and into the extras of both launches
     * of MySuggestionsActivity.
     */
    private var mModuleId: Long = 0
    private var mSubModuleName=""

    private var moduleTypeValue=""
    private var subTargetValus=""
    private var moduleName=""

    /**
     * Set to false by openToOPinion after it opens the suggestions list.
     */
    var isReload = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

         // attachToRoot is false because the fragment's container adds the returned view itself.
         return inflater.inflate(R.layout.activity_suggestion,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initData()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView(){
        mHeaderBar.leftView.gone()

        // Both URLs append a path to BaseConstant.ROOT_URL; the first is loaded here, and the
        // second is only forwarded to MySuggestionsActivity as subTargetValus.
        moduleTypeValue = BaseConstant.ROOT_URL+"lqsw_website/feedBackIndex.do"
        subTargetValus = BaseConstant.ROOT_URL+"lqsw_website/qryGiveFeedBackList.do"
        mSubModuleName = "与我相关"
        moduleName = "我的谏言"
        mModuleId = 321
        val webSettings = mWebView.settings
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(false)
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(false)
        webSettings.blockNetworkImage = false
        webSettings.useWideViewPort = true
        // With app cache off and LOAD_NO_CACHE, every load of the page goes to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Joins account, account type, client type and the current millis with no separators; a
        // missing user becomes the text "null" through the template. The timestamp makes cid
        // differ on each load.
        var ciphertext = "${UserManager.getInstance().getUser()?.account}${ParamsHelper.ACCOUNTTYPE}${ParamsHelper.CLIENTTYPE}${System.currentTimeMillis()}"
        //发起请求
        mWebView.loadUrl("${moduleTypeValue}?account=${UserManager.getInstance().getUser()?.account}&enterpriseId=${ParamsHelper.getENTERPRISEID()}&cid=${Base64.base64Encode(ciphertext,ParamsHelper.getLOGINKEY(),"UTF-8")}&moduleId=${mModuleId}")
        // The logged URL leaves out the cid parameter.
        LogUtils.iTag("suggestion","${moduleTypeValue}?account=${UserManager.getInstance().getUser()?.account}&enterpriseId=${ParamsHelper.getENTERPRISEID()}&moduleId=${mModuleId}")
        mWebView.webChromeClient = HarlanWebChromeClient()
        mWebView.webViewClient = HarlanWebViewClient()
        // Page script reaches the bridge as window.qyreader; activity!! throws if the fragment is
        // no longer attached.
        mWebView.addJavascriptInterface(SubMaintenanceJavaScriptInterface(activity!!), "qyreader")
    }

    fun initData() {
        mHeaderBar.setTitle(moduleName)
        mHeaderBar.rightView.text = mSubModuleName
        mHeaderBar.rightView.visibility = View.VISIBLE
        mHeaderBar.rightView.setOnClickListener(this)
    }

    fun initListener() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            mHeaderBar.rightView.id -> {
                // Anko's startActivity puts each pair into the intent as an extra under its string
                // key.
                requireActivity().startActivity<MySuggestionsActivity>(
                    "moduleId" to mModuleId,
                    "subModuleName" to mSubModuleName,
                    "subTargetValus" to subTargetValus
                )
            }
        }
    }

    inner class HarlanWebViewClient : WebViewClient() {

        /**
         * Returning true in both branches means the WebView never navigates on its own: tel: links
         * go to the dialer, and every other URL is reloaded into this same WebView.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            //判断用户拨打电话的界面
            if (url.startsWith("tel:")) {
                val intent = Intent()
                intent.action = Intent.ACTION_DIAL
                intent.data = Uri.parse(url)
                activity!!.startActivity(intent)
                return true
            } else {
                webView.loadUrl(url)
                return true
            }
        }

        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            // Cancelling makes a page with a certificate error fail to load instead of continuing.
            handler.cancel()
        }


    }

    inner class HarlanWebChromeClient : WebChromeClient() {
        override fun onJsAlert(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Alerts are confirmed at once, so no dialog is ever shown.
            result.confirm()
            return true
        }

        override fun onJsPrompt(
            view: WebView,
            url: String,
            message: String,
            defaultValue: String,
            result: JsPromptResult
        ): Boolean {
            // Cancelling makes prompt() in the page return null.
            result.cancel()
            return true
        }

        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Cancelling makes confirm() in the page return false.
            result.cancel()
            return true
        }

        override fun onJsBeforeUnload(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean {
            // Confirming lets the page leave without asking the user.
            result.confirm()
            return true
        }

    }

    inner class SubMaintenanceJavaScriptInterface(private var mActivity: Activity) {

        @JavascriptInterface
        fun openToOPinion() {
            // Builds the same three extras as the header click in onClick, then starts the
            // activity through the fragment.
            val intent1 = Intent(mActivity, MySuggestionsActivity::class.java)
            intent1.putExtra("moduleId", mModuleId)
            intent1.putExtra("subModuleName", mSubModuleName)
            intent1.putExtra("subTargetValus", subTargetValus)
            startActivity(intent1)
            isReload = false
        }


        @JavascriptInterface
        fun fireLog(log: String) {
            // Writes page messages to the log under the tag fw.
            LogUtil.d("fw", log)
        }


        @JavascriptInterface
        fun goBack() {
            // Finishes the host activity instead of stepping back in the WebView history.
            mActivity.finish()

        }

    }

}
