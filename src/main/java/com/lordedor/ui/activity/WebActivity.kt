/*
 * Shows a web page in an AgentWeb view, picking its address from intent extras and letting the
 * page call back into the app through a JavaScript bridge. onCreate reads the extras and either
 * takes a ready "url" extra or builds one with getUrl when launched from CourseActivity. It then
 * sets the header title and hands the address to WebViewUtil.initWebView, and only after that does
 * initWebView adjust the created WebView. The agentWeb field is set in onCreate and read again by
 * onKeyDown, so key handling depends on onCreate having finished.
 */
package com.lordedor.ui.activity

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebSettings

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.common.BaseConstant
import com.base.ui.activity.BaseActivity
import com.base.utils.WebViewUtil
import com.base.widgets.HeaderBar
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.WebCreator
import com.briberix.lordedor.R
import kotlinx.android.synthetic.main.activity_web.*

/**
 * 通用H5界面
 */
@Route(path = "/LordeDor/web")
class WebActivity : BaseActivity(), View.OnClickListener {
    private var mTitle = "";

    // Address loaded by WebViewUtil; if the "from" extra names any class other than
    // CourseActivity, neither branch below sets it and it keeps its initial value.
    private var mUrl = "";

    private lateinit var agentWeb: AgentWeb

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web)

        // An absent or empty "from" means the caller passed a complete "url"; CourseActivity's
        // class name means the address is built from four separate extras instead.
        val fromClassName = intent.getStringExtra("from")
        if (fromClassName.isNullOrEmpty()){
            mUrl = intent.getStringExtra("url")
        } else if (fromClassName == CourseActivity::class.java.name) {
            val trainId = intent.getStringExtra("trainId")
            val trainType = intent.getStringExtra("trainType")
            val type = intent.getStringExtra("type")
            val bookId = intent.getStringExtra("cid")
            mUrl = getUrl(type,trainId, trainType, bookId)
        }

        mTitle = intent.getStringExtra("title")
        mHeaderBar.setTitle(mTitle)
        Log.e("WebViewActivity","url = $mUrl")

        // WebViewUtil builds the AgentWeb inside mLlParent and loads mUrl; initWebView must come
        // after, because it reads the settings and WebView this call creates.
        agentWeb = WebViewUtil.initWebView(this@WebActivity, mLlParent, mUrl)


        initWebView(agentWeb)

    }


    // API 21 and up allows mixed content in compatibility mode and uses hardware layers; 19 and 20
    // only switch to hardware layers; older versions render in software.
    private fun initWebView(agentWeb: AgentWeb) {
        val agentWebSettings: IAgentWebSettings<*>? = agentWeb.getAgentWebSettings()
        val webSettings = agentWebSettings!!.webSettings
        val webCreator: WebCreator? = agentWeb!!.getWebCreator()
        val mWebView = webCreator!!.webView
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE // 5.0以上
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT >= 19) { // 4.4
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else if (Build.VERSION.SDK_INT < 19) { // 4.4 以下
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }
        // Registers the bridge as "qyreader", so page scripts call, for example, qyreader.goBack()
        // to reach the methods below.
        agentWeb.webCreator.webView.addJavascriptInterface(
            SubMaintenanceJavaScriptInterface(),
            "qyreader"
        )


    }


    // Each @JavascriptInterface method is callable from page JavaScript and runs on a WebView
    // background thread, not the main thread.
    inner class SubMaintenanceJavaScriptInterface {
        /**
         *传值
         */
        @JavascriptInterface
        fun setCourseInfo(
            url: String,
            page: String,
            size: String,
            chapterId: String,
            name: String, shortIntro: String, lecturerName: String,
            typeName: String, hasExam: String, evaluateType: String,
            school: String
        ) {
        }

        @JavascriptInterface
        fun setBookInfo(
            bookId: String,
            bookName: String,
            bookType: String
        ) {
            Log.d("--", "bookId："+bookId+" | bookName:"+ bookName +" |bookType:"+bookType)
        }

        /**
         * Lets the loaded page close this activity.
         */
        @JavascriptInterface
        fun goBack() {
            finish()
        }

        @JavascriptInterface
        fun fireLog(log: String) {
            Log.d("dddd",log);
        }

    }


    // AgentWeb sees the key first, so Back can step through web history; only when it does not
    // handle the key does the activity's default handling run.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (agentWeb!!.handleKeyEvent(keyCode, event)) {
            true
        } else super.onKeyDown(keyCode, event)
    }

    // Type "1" with firstParameter "42" and cid "7" gives BASE_URL +
    // "lqsw_website/toExamInfoById.do?evaluationId=42&cid=7"; "0", null or any other type gives
    // the chapter list URL with trainId, trainType and cid, and a null parameter appears as the
    // text "null".
    private fun getUrl(type: String?, firstParameter: String?, twoParameter: String?, cid: String):String{
        var url = ""
        when(type){
            "0" -> url = BaseConstant.BASE_URL + "lqsw_website/toTrainChapterList.do?trainId=" + firstParameter + "&trainType=" + twoParameter + "&cid=" + cid;
            "1" -> url = BaseConstant.BASE_URL + "lqsw_website/toExamInfoById.do?evaluationId=" + firstParameter + "&cid=" + cid;
            else -> url = BaseConstant.BASE_URL + "lqsw_website/toTrainChapterList.do?trainId=" + firstParameter + "&trainType=" + twoParameter + "&cid=" + cid;
        }
        return url
    }

    override fun onClick(v: View?) {
    }
}
