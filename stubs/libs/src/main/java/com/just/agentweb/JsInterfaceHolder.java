// Stand-in for AgentWeb 4.0.x (com.just.agentweb) written for this project.
package com.just.agentweb;

public interface JsInterfaceHolder {
    /** Exposes obj to the page's JavaScript as window[name] (WebView.addJavascriptInterface). */
    JsInterfaceHolder addJavaObject(String name, Object obj);
}
