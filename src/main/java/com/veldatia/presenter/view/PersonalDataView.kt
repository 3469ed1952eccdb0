/*
 * Callbacks for a nullable Boolean outcome and an uploaded image's String result.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView

interface PersonalDataView: BaseView {

    fun onResult(result: Boolean?)
    fun onResultUploadUserImage(t: String)
}
