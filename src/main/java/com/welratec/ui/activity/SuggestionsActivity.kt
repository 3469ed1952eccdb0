/*
 * Shows a web feedback page in a WebView and links it to MySuggestionsActivity. initView takes the
 * page URL, list URL, module id and titles from intent extras when hasExtra is true, or from
 * built-in defaults otherwise. It then loads the page with the account, enterprise id, a cid value
 * and the module id appended as query parameters. initData fills the header bar from those fields.
 * The header's right view and the page's openToOPinion call both start MySuggestionsActivity with
 * the same three extras, and two inner clients decide how page dialogs, links and SSL errors are
 * handled.
 */
package com.welratec.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.BaseConstant
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.Base64
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.welratec.R
import com.welratec.injection.component.DaggerSuggestionsComponent
import com.welratec.injection.module.SuggestionsModule
import com.welratec.presenter.SuggestionsPresenter
import com.welratec.presenter.view.SuggestionsView

import kotlinx.android.synthetic.main.activity_suggestion.*
import org.jetbrains.anko.startActivity
import org.litepal.util.LogUtil

/**
 * Registered with ARouter under this path, so other modules can open this screen by path.
 */
@Route(path = "/TLVSuggestion/Suggestion")
class SuggestionsActivity : BaseMvpActivity<SuggestionsPresenter>(), SuggestionsView, View.OnClickListener {
    /**
     * Defaults to 0, but initView always overwrites it, either from the moduleId extra (1 when
     * absent) or with the fixed 321.
     */
    private var mModuleId: Long = 0
    private var moduleTypeValue: String? = null
    /**
     * The URL handed on to MySuggestionsActivity. In the default branch it points at
     * qryGiveFeedBackList.do under BaseConstant.ROOT_URL.
     */
    private var subTargetValus: String? = null
    private var mSubModuleName: String? = null
    private var moduleName: String? = null
    /**
     * openToOPinion sets this to false when the page opens the native list.
     */
    var isReload = true

    override fun injectComponent() {
        DaggerSuggestionsComponent.builder()
                .activityComponent(mActivityComponent)
                .suggestionsModule(SuggestionsModule()).build()
                .inject(this)
        // This must run after inject, because mPresenter is only assigned by the component.
        mPresenter.setMView(this)
    }

    override fun getLayoutId() = R.layout.activity_suggestion

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Callers passing hasExtra=true must supply the other extras too: missing string extras
        // stay null, and a missing moduleId falls back to 1.
        if (intent.getBooleanExtra("hasExtra", false)) {
            moduleTypeValue = intent.getStringExtra("moduleTypeValue")
            subTargetValus = intent.getStringExtra("subTargetValus")
            mSubModuleName = intent.getStringExtra("subModuleName")
            moduleName = intent.getStringExtra("moduleName")
            mModuleId = intent.getLongExtra("moduleId", 1)
        } else {
            moduleTypeValue = BaseConstant.ROOT_URL + "lqsw_website/" + "feedBackIndex.do"
            subTargetValus = BaseConstant.ROOT_URL + "lqsw_website/" + "qryGiveFeedBackList.do"
            mSubModuleName = "与我相关"
            // isNullOrEmpty covers both a missing title extra and an empty one, so either case
            // uses the fixed name.
            if (intent.getStringExtra("title").isNullOrEmpty()) {
                moduleName = "书记信箱"
            } else {
                moduleName = intent.getStringExtra("title")
            }
            mModuleId = 321
        }
        // JavaScript must be enabled for the qyreader bridge added below to work. LOAD_NO_CACHE
        // together with the disabled app cache makes each visit fetch the page from the network.
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.setSupportZoom(false)
        mWebView.settings.domStorageEnabled = true
        mWebView.settings.setAppCacheEnabled(false)
        mWebView.settings.blockNetworkImage = false
        mWebView.settings.useWideViewPort = true
        mWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Joins the account, account type, client type and current time in milliseconds, so cid
        // differs on every load. When no user is logged in, the string template writes the text
        // null for the account.
        val accountSign = "${UserManager.getInstance().getUser()?.account}${ParamsHelper.ACCOUNTTYPE}${ParamsHelper.CLIENTTYPE}${System.currentTimeMillis()}"
        // Example: in the default branch the request is ROOT_URL +
        // lqsw_website/feedBackIndex.do?account=...&enterpriseId=...&cid=...&moduleId=321.
        mWebView!!.loadUrl("$moduleTypeValue?account=${UserManager.getInstance().getUser()?.account}" +
                "&enterpriseId=${ParamsHelper.getENTERPRISEID()}&cid=${Base64.base64Encode(accountSign, ParamsHelper.getLOGINKEY(), "UTF-8")}&moduleId=$mModuleId")
        // Logs the same URL as above, but without the cid parameter.
        Log.e("url = ", "$moduleTypeValue?account=${UserManager.getInstance().getUser()?.account}" +
                "&enterpriseId=${ParamsHelper.getENTERPRISEID()}&moduleId=$mModuleId")
        //兼容处理，就是为了让我们打开H5 JavaScript窗口  处理js对话框
        mWebView.webChromeClient = HarlanWebChromeClient()
        mWebView.webViewClient = HarlanWebViewClient()
        // Page scripts reach the inner class as window.qyreader, for example qyreader.goBack().
        mWebView.addJavascriptInterface(this.SubMaintenanceJavaScriptInterface(), "qyreader")
    }

    override fun initData() {
        // The header keeps its layout title when moduleName is null.
        moduleName?.let { mHeaderBar.title = it }
        mHeaderBar.rightView.text = mSubModuleName
        mHeaderBar.rightView.visibility = View.VISIBLE
        mHeaderBar.rightView.setOnClickListener(this)
    }

    override fun initListener() {

    }

    override fun onClick(v: View?) {
        // Only the header's right view is handled here; any other view passed in is ignored.
        if (v != null && v.id == mHeaderBar.rightView.id) {
            //弹窗或跳原生界面都随机你们了
            startActivity<MySuggestionsActivity>(
                    "moduleId" to mModuleId,
                    "subModuleName" to mSubModuleName,
                    "subTargetValus" to subTargetValus)
        }
    }

    /**
     * Declared inner so its methods can read the activity's fields and call finish and
     * startActivity on it.
     */
    inner class SubMaintenanceJavaScriptInterface {
        constructor() {}

        @JavascriptInterface
        fun goBack() {
            finish()
        }

        @JavascriptInterface
        fun fireLog(log: String) {
            LogUtil.d("fw", log)
        }

        /**
         * Passes the same extras as onClick, so both entry points open the list screen the same
         * way.
         */
        @JavascriptInterface
        fun openToOPinion() {
            val intent = Intent(this@SuggestionsActivity, MySuggestionsActivity::class.java)
            intent.putExtra("moduleId", mModuleId)
            intent.putExtra("subModuleName", mSubModuleName)
            intent.putExtra("subTargetValus", subTargetValus)
            startActivity(intent)
            isReload = false
        }
    }

    inner class HarlanWebChromeClient : WebChromeClient() {

        /**
         * Returning true marks the alert as handled, so no dialog appears and the script continues
         * at once.
         */
        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            // Confirm the alert right away instead of showing a dialog
            result.confirm()
            return true
        }

        /**
         * Confirming lets the page unload without asking the user.
         */
        override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
            result.confirm()
            return true
        }

        /**
         * Cancelling makes every script confirm() call return false.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
            result.cancel()
            return true
        }

        /**
         * Cancelling makes every script prompt() call return null.
         */
        override fun onJsPrompt(view: WebView, url: String, message: String, defaultValue: String, result: JsPromptResult): Boolean {
            result.cancel()
            return true
        }
    }

    inner class HarlanWebViewClient : WebViewClient() {

        /**
         * Returning true stops the WebView's own handling. tel: links open the dialer through
         * ACTION_DIAL, and every other URL loads in this same WebView.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            //电话特殊处理
            if (url.startsWith("tel:")) {
                val it = Intent()
                it.action = Intent.ACTION_DIAL
                it.data = Uri.parse(url)
                startActivity(it)
            } else
                view.loadUrl(url)
            return true
        }

        /**
         * This override and the similar ones below only call the superclass and add no behaviour.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
        }

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Cancelling aborts the load on any certificate error instead of proceeding.
            handler.cancel()
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }

}
