/*
 * Screen contract that adds no callbacks beyond those inherited from BaseView.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView

interface OnlinePDFView : BaseView {

}
