/*
 * Callback reporting a removed assess entry's position and its JudgeDO.
 */
package com.calnotra.fxcadrecenter.ui.view.AssessView

import com.calnotra.fxcadrecenter.data.protocol.JudgeDO

interface AssessListener {

    fun onAssessRemoved(index: Int, item: JudgeDO)

}
