/*
 * Single callback delivering a list of ProcessManager entries to the implementing screen.
 */
package com.rallaria.presenter.view

import com.base.presenter.view.BaseView
import com.rallaria.data.protocol.ProcessManager

import java.util.ArrayList

interface FxTaskManagerView: BaseView {
    fun onResultManagerData(response: ArrayList<ProcessManager>)
}
