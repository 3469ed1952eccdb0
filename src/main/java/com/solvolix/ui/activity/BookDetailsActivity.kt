/*
 * Shows one book's details and its chapter catalogue, and opens the reader from it. The intent's
 * id goes to the presenter, which calls back onResultBookDetail. That callback fills the header
 * views and stores the book. It then starts a background thread that downloads the book's NCX
 * file, parses it with SAX and puts the parsed entries into the catalogue adapter on the UI
 * thread. The read button and a catalogue tap both launch ReadingBookActivity with the stored book
 * and the adapter's entries.
 */
package com.solvolix.ui.activity

import android.annotation.SuppressLint
import android.os.Build
import android.support.annotation.RequiresApi
import android.support.v7.widget.LinearLayoutManager
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.data.protocol.Book
import com.base.data.protocol.TOCItem
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.solvolix.R
import com.solvolix.injection.component.DaggerBookReaderComponent
import com.solvolix.injection.module.BookReaderModule
import com.solvolix.presenter.BookDetailsPresenter
import com.solvolix.presenter.view.BookDetailsView
import com.solvolix.ui.adapter.CatalogAdapter
import com.solvolix.ui.adapter.MyItemDecoration
import com.solvolix.utils.XMLHelper

import java.net.URL

import javax.xml.parsers.SAXParserFactory

import kotlinx.android.synthetic.main.activity_book_details.*

import org.jetbrains.anko.startActivity

/**
 * Reached through this ARouter path; the caller supplies the book id as a string extra named id.
 */
@Route(path = "/BookReader/BookReader")
class BookDetailsActivity : BaseMvpActivity<BookDetailsPresenter>(), BookDetailsView {


    /**
     * Created in initView and used later by initListener and the download thread, so initView must
     * run before either.
     */
    private lateinit var catalogAdapter: CatalogAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_book_details
    }

    override fun initData() {
        val bookId = intent.getStringExtra("id")
        mPresenter.getBookDetailById(bookId)
    }

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        catalogAdapter = CatalogAdapter(R.layout.item_catalog, ArrayList())
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.addItemDecoration(MyItemDecoration())
        mRecyclerView.adapter = catalogAdapter
        catalogAdapter.bindToRecyclerView(mRecyclerView)

    }

    override fun injectComponent() {
        DaggerBookReaderComponent.builder().activityComponent(mActivityComponent)
                .bookReaderModule(BookReaderModule()).build().inject(this)
        // The presenter reports back through mView, so this must be set before initData asks it
        // for details.
        mPresenter.mView = this
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun initListener() {
        mBookGotoRead.onClick {

            readTextBook(0)

        }

        catalogAdapter.setOnItemClickListener { adapter, _, position ->
            if (ClickHelper.isNotFastClick()) {
                // The tapped entry and the full list go to the reader with readType 2, while the
                // read button uses readType 1.
                val data = adapter.data as List<TOCItem>
                val item = adapter.getItem(position) as TOCItem

                Toast.makeText(this@BookDetailsActivity, item.toString(), Toast.LENGTH_SHORT).show()
                startActivity<ReadingBookActivity>(
                        "item" to item,
                        "book" to book,
                        "data" to data,
                        "readType" to 2)
            }
        }

    }


    private fun readTextBook(index: Int) {
        val data = catalogAdapter.data as List<TOCItem>
        // The adapter stays empty until the catalogue download finishes, so until then the button
        // does nothing; after that the reader opens at the first entry.
        if (data.isEmpty()) return
        startActivity<ReadingBookActivity>(
                "book" to book,
                "data" to data,
                "item" to data[0],
                "readType" to 1
        )
    }

    /**
     * Null until onResultBookDetail runs; the catalogue is filled only after that, so both launch
     * paths pass a non-null book.
     */
    var book: Book? = null

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onResultBookDetail(book: Book) {

        GlideUtils.loadImage(this, book.logoUrl,
                R.drawable.bookcover_default, mBookDetailCover)
        mBookName.text = book.name
        mBookAuthor.text = "作者: " + book.author
        mBookCategory.text = "分类: " + book.firstSortName
        // Only the exact string y counts as finished; any other value, null included, shows the
        // unfinished label.
        if (book.isFinished == "y") {
            mBookStatus.text = "状态: 已完结"
        } else {
            mBookStatus.text = "状态: 未完结"
        }
        // With no recommendation the whole block is hidden; otherwise only its text is set, and
        // nothing here makes the block visible again.
        if (book.editorRecommend.isNullOrEmpty()) {

            mBookRecommendLayout.setVisible(false)
        } else {
            mBookRecommend.text = book.editorRecommend
        }

        mBookDesc.text = book.longIntro
        // For example, totalChapters of 120 shows (共120章).
        mDirectoryNum.text = "(共${book.totalChapters}章)"

        this.book = book

        //启动线程下载文件
        Thread(Runnable {
            try {
            val openConnection = URL(book.ncxUrl).openConnection()
            // Only the connect timeout is set, to 5000 ms; reads have no timeout here.
            openConnection.connectTimeout = 5000
            val inputStream = openConnection.getInputStream()
            println("---------------${Thread.currentThread()}---------------------------------------")

            val factory = SAXParserFactory.newInstance()
            val helper = XMLHelper()

            // use closes the stream even when parsing throws; the handler's navPointList is read
            // only after parse returns.
            inputStream.use { factory.newSAXParser().parse(it, helper) }
            // Adapter changes must happen on the UI thread, so the parsed list is handed over
            // through runOnUiThread.
            runOnUiThread {
                val navPointList = helper.navPointList
                catalogAdapter.replaceData(navPointList)
            }
            } catch (e: Exception) {
                // Any failure, such as a bad URL, a timeout or malformed XML, is only printed; the
                // catalogue stays empty and the read button does nothing.
                e.printStackTrace()
            }
        }).start()  //线程只能启动一次

    }

}
