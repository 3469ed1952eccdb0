package com.base.presenter.view

/**
 * View 基类
 */
interface BaseView {

    /**
     * 加载完成
     */
    fun finishRefresh()

    /**
     * 隐藏loading
     */
    fun hideLoading()

    /**
     * 展示 loading
     */
    fun showLoading()

    /**
     * 错误
     */
    fun onError(text: String)
}
