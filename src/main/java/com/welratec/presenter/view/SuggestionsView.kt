/*
 * View contract for suggestions that adds nothing to BaseView.
 */
package com.welratec.presenter.view

import com.base.presenter.view.BaseView

interface SuggestionsView : BaseView {

}
