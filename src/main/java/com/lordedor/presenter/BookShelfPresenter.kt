/*
 * Loads the reading log from local preferences under the key "read-logs" and parses the JSON into
 * a list of books, with no network or service involved. The view always gets exactly one callback,
 * holding either the stored list or an empty one.
 */
package com.lordedor.presenter

import com.base.data.protocol.Book
import com.base.presenter.BasePresenter
import com.base.utils.AppPrefsUtils
import com.base.utils.JsonUtils
import com.google.gson.reflect.TypeToken
import com.lordedor.presenter.view.BookShelfView
import javax.inject.Inject

class BookShelfPresenter @Inject constructor() : BasePresenter<BookShelfView>() {

    fun bookList() {
        val resData = AppPrefsUtils.getString("read-logs")
        // The TypeToken keeps the generic List<Book> type for the parser, and the nullable cast
        // lets a missing or unparsable log fall through to the empty-list branch.
        var list = JsonUtils.parseJsonToBean(resData, object : TypeToken<List<Book>>(){}.type) as List<Book>?
        if (list != null && list!!.isNotEmpty()) {
            mView?.onResultBookList(list as List<Book>)
        }else{
            mView?.onResultBookList(ArrayList())
        }


    }

}
