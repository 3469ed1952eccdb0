/*
 * Receives a list of SpecialInfo items from a presenter through onResult.
 */
package com.lordedor.presenter.view

import com.base.presenter.view.BaseView
import com.lordedor.data.protocol.SpecialInfo

interface LordeDorView:BaseView
{
    fun onResult(s: List<SpecialInfo>)
}
