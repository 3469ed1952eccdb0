/*
 * Callback through which a reading screen receives the content of one chapter.
 */
package com.solvolix.presenter.view

import com.base.presenter.view.BaseView
import com.solvolix.data.protocol.BookContent

interface BookReaderView : BaseView {

    fun onResultChapterInfo(t: BookContent)
}
