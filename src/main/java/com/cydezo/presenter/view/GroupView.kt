/*
 * Single callback receiving group data as a raw, unparsed string.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView

interface GroupView: BaseView{
    fun getGroupDataListSuccess(result: String )

}
