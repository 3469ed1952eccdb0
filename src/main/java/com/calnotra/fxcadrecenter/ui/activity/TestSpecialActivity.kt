/*
 * Hosts a special assessment as a web page. start passes the address as the "url" extra, and
 * initialize builds an AgentWeb view inside mFlContainer from it. Key events and resume, pause and
 * destroy are passed on to that web view. The shared PushIntentSwitch.isInTesting flag stays true
 * from initialize until onDestroy.
 */
package com.calnotra.fxcadrecenter.ui.activity

import android.content.Context
import android.view.KeyEvent

import com.base.utils.WebViewUtil
import com.blankj.utilcode.util.LogUtils
import com.just.agentweb.AgentWeb
import com.evsarix.basic.BasicActivity
import com.calnotra.fxcadrecenter.R
import com.calnotra.push.PushIntentSwitch
import kotlinx.android.synthetic.main.activity_test_special.*

import org.jetbrains.anko.startActivity

/**
 * 类 名: TestSpecialActivity
 * 功能描述: 专项考核
 */
class TestSpecialActivity : BasicActivity() {


    /**
     * Assigned in initialize; the lifecycle and key overrides below assume it has already been
     * set.
     */
    private lateinit var mAgentWeb: AgentWeb
    private var url: String = ""

    companion object {

        fun start(context: Context, url: String) {
            context.startActivity<TestSpecialActivity>("url" to url)
        }
    }

    override fun bindLayoutRes(): Int {
        return R.layout.activity_test_special
    }

    override fun initialize() {
        // 进入webview时将标志位设置成true
        PushIntentSwitch.isInTesting = true
        url = intent.getStringExtra("url")
        LogUtils.iTag("url",url)
        mAgentWeb = WebViewUtil.initWebView(mActivity, mFlContainer, url)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The web view gets the key first, and default activity handling applies only when the web
        // view does not consume it.
        if (mAgentWeb.handleKeyEvent(keyCode, event)) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        mAgentWeb.getWebLifeCycle().onResume()//恢复
    }

    override fun onPause() {
        super.onPause()
        mAgentWeb.getWebLifeCycle().onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the web view's resources when the activity goes away.
        mAgentWeb.getWebLifeCycle().onDestroy()
        // 退出webview时将标志位重置为false
        PushIntentSwitch.isInTesting = false
    }
}
