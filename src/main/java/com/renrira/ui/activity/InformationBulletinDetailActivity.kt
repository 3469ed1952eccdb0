/*
 * Shows an HTML page in an AgentWeb view and, for type 1 entries, lets the user sign the entry
 * from the header's right button. initView reads the type, signStatus, id, htmlUrl and title
 * extras, sets up the header and web view, and registers JsFinish so page scripts can open
 * attachments. A tap on the right button while type is 1 and signStatus is 0 opens a
 * ProgressBarDialog whose click calls the presenter's signLiability with the id.
 * signLiabilitySuccess then reloads the page, sets signStatus to 1 and relabels the button, so
 * later taps do nothing.
 */
package com.renrira.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.RelativeLayout
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.WebViewUtil
import com.blankj.utilcode.util.LogUtils
import com.google.gson.Gson
import com.just.agentweb.AgentWeb
import com.renrira.R
import com.renrira.data.protocol.SignLiabilityBean
import com.renrira.data.protocol.WebCallBackData
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.InformationBulletinDetailPresenter
import com.renrira.presenter.view.InformationBulletinDetailView
import com.renrira.ui.dialong.ProgressBarDialog

import kotlinx.android.synthetic.main.activity_information_bulletin_detail.*

import org.jetbrains.anko.startActivity

@Route(path = "/TIANJINALPartyWorld/PartyWorld")
class InformationBulletinDetailActivity:BaseMvpActivity<InformationBulletinDetailPresenter>(),InformationBulletinDetailView {

    override fun getLayoutId(): Int = R.layout.activity_information_bulletin_detail

    var progressBarDialog: ProgressBarDialog? = null
    var mWebView: WebView? = null
    var web: AgentWeb? = null
    var relativeLayout: RelativeLayout? = null
    var type: Int? = null
    var id: Long? = null
    var htmlUrl: String? = null
    var signStatus: Int? = null


    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        type = intent.getIntExtra("type", 0)
        signStatus = intent.getIntExtra("signStatus", 0)
        id = intent.getLongExtra("id", 0)
        // Only type 1 gets a right-button label: unsigned entries (signStatus 0) offer to sign,
        // and any other status shows the signed label in a different text color.
        if (type != null && type == 1) {
            if (signStatus != null && signStatus == 0) {
                mHeaderBar.setRightTitle("签订")
            } else {
                mHeaderBar.setRightTitle("已签订")
                mHeaderBar.rightView.setOnClickListener { }
                    .let { }
                mHeaderBar.rightView.setTextColor(Color.parseColor("#CCFFFFFF"))
            }
        }
        // Setting this listener replaces any listener set above. It checks type and signStatus at
        // tap time, so the button stops reacting once signLiabilitySuccess sets signStatus to 1.
        mHeaderBar.rightView.setOnClickListener {
            if (type == 1 && signStatus == 0) {
                progressBarDialog = ProgressBarDialog(this, R.style.dialogStyle)
                // The sign request is sent with the id extra only when the dialog is clicked, not
                // when the button is tapped.
                progressBarDialog?.setDialogonClick { mPresenter.signLiability(id) }
                progressBarDialog?.showLoading()
            }
        }
        val intenttt = intent
        htmlUrl = intenttt.getStringExtra("htmlUrl")
        val title: String = intenttt.getStringExtra("title")
        mHeaderBar.setTitle(title)
        relativeLayout = findViewById(R.id.mRelativeLayout)
        mWebView = findViewById(R.id.mWebView)
        // The AgentWeb instance comes from WebViewUtil with relativeLayout as its parent and
        // htmlUrl as its address; the null-safe calls below skip setup if it returns null.
        web = WebViewUtil.initWebView(this, relativeLayout as ViewGroup?, htmlUrl)

        //配置webview
        web?.agentWebSettings?.webSettings?.javaScriptEnabled = true
        // Page scripts reach JsFinish.closePage under the name QYOnLinePaperController.
        web?.jsInterfaceHolder?.addJavaObject("QYOnLinePaperController", JsFinish(this))
    }

    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
            .activityComponent(mActivityComponent)
            .partyWorldModule(PartyWorldModule())
            .build()
            .inject(this)
        mPresenter.mView=this
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * Presenter callback after a successful sign: it shows t.msg, reloads the page and marks the
     * entry signed locally so the button guard above blocks another request.
     */
    override fun signLiabilitySuccess(t: SignLiabilityBean) {
        Toast.makeText(this, t.msg, Toast.LENGTH_SHORT).show()
        //刷新界面
        web?.urlLoader?.reload()
        signStatus = 1
        mHeaderBar.setRightTitle("已签订")
        mHeaderBar.rightView.setTextColor(Color.parseColor("#f4e9e9"))
    }







    /**
     * Bridge object handed to the web page; it keeps the activity so closePage can start screens
     * from it.
     */
    class JsFinish(var activity: Activity) {

        @JavascriptInterface
        fun closePage(callBackData: String) {
            LogUtils.iTag("AgentWeb", callBackData)
            // Parses the JSON string sent by the page into WebCallBackData, whose fileType chooses
            // which screen opens.
            val data = Gson().fromJson<WebCallBackData>(callBackData, WebCallBackData::class.java)
            //0、1-文档 2-音视频 其他-附件阅读
            if (data.fileType == 0 || data.fileType == 1)
                // The file URL, page count and fileType go to OnlinePDFActivity as intent extras.
                activity.startActivity<OnlinePDFActivity>(
                    "url" to data.fileUrl,
                    "page" to data.pages,
                    "type" to data.fileType
                )
            else if (data.fileType == 2)
                // Type 2 routes to the video player with only the URL and a title. Any other
                // value, such as 3, takes the else branch, which opens the reader route with
                // readType "2" and the page count, and starts it from the activity with request
                // code 1001.
                ARouter.getInstance().build("/VideoPlayer/VideoPlayer").withString("url", data.fileUrl).withString("title", "附件详情").navigation()
            else
                ARouter.getInstance().build("/IxsaTo/IxsaTo").withString("readType", "2").withString("fileUrl", data.fileUrl).withString("title", "附件详情").withInt("page", data.pages).withString("documentId", "").withInt("status", 2)
                    .navigation(activity, 1001)
        }
    }


}
