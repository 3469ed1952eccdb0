package com.base.utils

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb

/**
 * 网页加载工具 (AgentWeb)
 */
object WebViewUtil {

    /**
     * Puts a web view filling parent, with the default progress bar, and loads url.
     */
    fun initWebView(activity: Activity, parent: ViewGroup?, url: String?): AgentWeb {
        return AgentWeb.with(activity)
                .setAgentWebParent(parent, LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url)
    }

    /**
     * 注册 JS 回调对象: the page reaches obj as window.name.
     */
    fun setJavaScriptCallBack(web: AgentWeb, name: String, obj: Any) {
        web.jsInterfaceHolder.addJavaObject(name, obj)
    }
}
