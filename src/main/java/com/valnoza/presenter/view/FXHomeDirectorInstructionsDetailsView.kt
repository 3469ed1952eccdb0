/*
 * Marker view contract for the instruction details screen; it adds no callbacks to BaseView.
 */
package com.valnoza.presenter.view

import com.base.presenter.view.BaseView

interface FXHomeDirectorInstructionsDetailsView : BaseView {
}
