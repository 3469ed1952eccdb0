/*
 * Callbacks for changing an application: PushDataChangeBean, a String upload result, PushDataBean
 * data, and an error callback that carries no failure detail.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.PushDataBean
import com.veldatia.data.protocol.PushDataChangeBean

interface PushDataView :BaseView{

    /**
     * 提交修改
     */
    fun changePartyApplycationSuccess(t: PushDataChangeBean)

    /**
     * 上传修改数据
     */
    fun submitChangePartyApplycationSuccess(t: String)

    /**
     * 上传失败
     */
    fun submitChangePartyApplycationError()

    fun initPartyApplyCationSuccess(t: PushDataBean)
}
