/*
 * Callback contract that hands a loaded list of units, using the project's own Unit type, to its
 * screen.
 */
package com.valnoza.presenter.view

import com.base.presenter.view.BaseView
import com.valnoza.data.protocol.Unit

interface UnitListView : BaseView {
    fun getUnitListResult(t: ArrayList<Unit>)
}
