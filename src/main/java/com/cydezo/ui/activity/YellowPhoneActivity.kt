package com.cydezo.ui.activity

import android.os.Bundle
import android.webkit.WebViewClient

import com.base.ui.activity.BaseActivity
import com.cydezo.R
import kotlinx.android.synthetic.main.activity_yellow_phone.*

/**
 * 黄页: shows the enterprise yellow pages at the "url" extra in a web view.
 */
class YellowPhoneActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_yellow_phone)
        mWebView.settings.javaScriptEnabled = true
        // links open inside this page rather than in a browser
        mWebView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { mWebView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (mWebView.canGoBack()) mWebView.goBack() else super.onBackPressed()
    }
}
