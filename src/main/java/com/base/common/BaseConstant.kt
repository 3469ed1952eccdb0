package com.base.common

/**
 * 基础常量. The server address is one setting, the system property "app.server"
 * (default http://127.0.0.1:8080/, this machine); it ends with "/".
 */
object BaseConstant {
    val BASE_URL: String = System.getProperty("app.server", "http://127.0.0.1:8080/")

    /** The web site (lqsw_website/...) is served from the same host. */
    val ROOT_URL: String = BASE_URL

    /** classifyId of the news shown as the home page's headlines */
    const val ZIXUNID = 1
}
