package com.welratec.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.base.ui.activity.BaseActivity
import com.base.utils.Base64
import com.evsarix.common.ParamsHelper
import com.evsarix.common.UserManager
import com.welratec.R

import kotlinx.android.synthetic.main.activity_suggestion.*

/**
 * 与我相关: the web list of the suggestions the user gave. Opened from the suggestion pages with
 * extras moduleId (Long), subModuleName (the title) and subTargetValus (the list page's address);
 * the page gets the same account, enterpriseId, cid and moduleId parameters as the suggestion page.
 */
class MySuggestionsActivity : BaseActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggestion)

        val moduleId = intent.getLongExtra("moduleId", 0)
        val subTargetValus = intent.getStringExtra("subTargetValus")
        mHeaderBar.setTitle(intent.getStringExtra("subModuleName") ?: "")

        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("tel:")) {
                    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                } else {
                    view.loadUrl(url)
                }
                return true
            }
        }
        val account = UserManager.getInstance().getUser()?.account
        val accountSign = "$account${ParamsHelper.ACCOUNTTYPE}${ParamsHelper.CLIENTTYPE}${System.currentTimeMillis()}"
        mWebView.loadUrl("$subTargetValus?account=$account&enterpriseId=${ParamsHelper.getENTERPRISEID()}" +
                "&cid=${Base64.base64Encode(accountSign, ParamsHelper.getLOGINKEY(), "UTF-8")}&moduleId=$moduleId")
    }
}
