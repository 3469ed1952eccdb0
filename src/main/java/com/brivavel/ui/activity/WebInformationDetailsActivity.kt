/*
 * Shows a web page, either a URL passed straight in the intent when the "id" extra is 0, or an
 * article or video whose address the presenter fetches by id. The presenter callbacks store the
 * title, time and id, choose the URL and build the AgentWeb view in mFlContent, and a second
 * callback turns the comment list into a count badge. Tapping the comment bar routes to the
 * comment screen with the stored id, title and time, which stay empty until the details callback
 * has run.
 */
package com.brivavel.ui.activity

import android.annotation.SuppressLint
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.WebViewUtil
import com.just.agentweb.AgentWeb
import com.brivavel.R
import com.brivavel.data.protocol.CommentBean
import com.brivavel.data.protocol.BrivaVelBean
import com.brivavel.injection.component.DaggerBrivaVelComponent
import com.brivavel.injection.module.BrivaVelModule
import com.brivavel.presenter.WebInformationDetailsPresenter
import com.brivavel.presenter.view.WebInformationDetailsView
import kotlinx.android.synthetic.main.activity_web_information_details.*

@Route(path = "/DynamicWeb/DynamicWeb")
class WebInformationDetailsActivity :
    BaseMvpActivity<WebInformationDetailsPresenter>(),
    WebInformationDetailsView, View.OnClickListener {
    private var mId: Int = 0//文章或视频id
    private var mWebView: AgentWeb? = null //webView
    private var mUrl: String = ""//地址
    private var mTitle: String = ""//标题
    private var mTime: String = ""//时间

    override fun injectComponent() {
        DaggerBrivaVelComponent.builder()
            .activityComponent(mActivityComponent)
            .brivaVelModule(BrivaVelModule())
            .build()
            .inject(this)
        // Presenter results reach this activity's callbacks through mView, so it is set right
        // after injection.
        mPresenter.mView = this
    }

    override fun getLayoutId(): Int = R.layout.activity_web_information_details

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        mId = intent.getIntExtra("id", 0)
        // With id 0 no details or comments are requested, the header title is blanked and the
        // comment bar keeps its layout visibility.
        if (mId == 0) {//直接加载传入的地址

            mWebView = WebViewUtil.initWebView(
                this,
                mFlContent,
                intent.getStringExtra("url")
            )
            mWebView?.agentWebSettings?.webSettings?.javaScriptEnabled = true
            mWebView?.agentWebSettings?.webSettings?.setSupportZoom(true)
            mWebView?.agentWebSettings?.webSettings?.setBuiltInZoomControls(true)
            mHeaderBar.setTitle("")

        } else {//资讯或视频地址
            // The comment count is also requested here with "2", and the details callback asks
            // again with "7", so the badge can be set twice.
            mPresenter.getInformationDetailsData(mId)//请求数据
            //留言数量
            mPresenter.getBookComment("2", mId.toString(), "0", "20")
            //留言框
            mLlWriteComment.visibility = View.VISIBLE
        }

    }

    override fun initView() {
    }

    override fun initListener() {
        mLlWriteComment.setOnClickListener(this)
    }


    override fun onClick(p0: View?) {
        if (p0 == null)
            return
        // Taps that ClickHelper reports as too fast are dropped, so one tap opens the comment
        // screen only once.
        if (!ClickHelper.isNotFastClick()) {
            return
        }
        when (p0.id) {
            R.id.mLlWriteComment -> {
                //评论
                // 构建标准的路由请求
                ARouter.getInstance().build("/CydeZo/Comment")
                    .withInt("type", 1)
                    .withString("id", mId.toString())
                    .withString("title", mTitle)
                    .withString("time", mTime)
                    .navigation()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The cache is cleared before destroy, and the field is nulled so no later call reaches
        // the destroyed view.
        mWebView?.let {
            mWebView?.clearWebCache()
            mWebView?.destroy()
            mWebView = null
        }
    }

    //获取资讯详情数据
    override fun getInformationDetailsDataSuccess(t: BrivaVelBean) {
        Log.e("资讯详情", t.toString())

        mTitle = t.title
        mTime = t.createTime
        // The server's id replaces the intent id and is what the comment route sends.
        mId = t.id
        //获取评论
        mPresenter.getBookComment("7", mId.toString(), "0", "20")

        // Videos use videoUrl, templateType "1" to "3" use app_html_url, and any other
        // templateType leaves mUrl as it was, initially empty.
        when {
            t.type == "视频" -> mUrl = t.videoUrl //视频链接
            else -> when (t.templateType) {
                "1" -> mUrl = t.app_html_url
                "2" -> mUrl = t.app_html_url
                "3" -> mUrl = t.app_html_url
            }
        }

        //获取webView内容
        mWebView = WebViewUtil.initWebView(
            this,
            mFlContent,
            mUrl
        )
    }

    //留言数目
    override fun getBookCommentSuccess(t: MutableList<CommentBean>) {

        // Only entries with replyCommentId 0 count, so replies are excluded.
        var count = 0
        for (i in t) {
            if (i.replyCommentId == 0.toLong()) {
                count += 1
            }
        }

        mTvCount.setVisible(count != 0)
        // For example, 150 counted gives "99+", 0 hides the badge with empty text and 5 gives "5".
        when {
            count > 99 -> mTvCount.text = "99+"
            count == 0 -> mTvCount.text = ""
            else -> mTvCount.text = "" + count
        }

    }
}
