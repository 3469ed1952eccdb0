/*
 * Receives a TrainExamBean from a presenter through getMoreDataSuccess.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.TrainExamBean

interface CoureMoreView : BaseView
{
    fun getMoreDataSuccess(t: TrainExamBean)
}
