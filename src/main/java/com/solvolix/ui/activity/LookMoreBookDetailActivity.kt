/*
 * Lists the chapters of a book's table of contents and opens the reader at the tapped one. A
 * background thread downloads the contents XML from the intent's URL and parses it with XMLHelper.
 * Then, on the UI thread, it copies navPointList and adds one row per entry. Rows and navPointList
 * entries share indices, so a click position picks the matching TOCItem. Any loading failure shows
 * the empty view instead.
 */
package com.solvolix.ui.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.base.data.protocol.Book
import com.base.data.protocol.TOCItem
import com.base.ui.activity.BaseActivity
import com.base.utils.ClickHelper
import com.solvolix.R
import com.solvolix.data.protocol.PostalBookDetailsBean
import com.solvolix.ui.adapter.PostalBookDetailsAdapter
import com.solvolix.utils.XMLHelper

import java.net.URL

import javax.xml.parsers.SAXParserFactory

import kotlinx.android.synthetic.main.activity_look_more_book.*
import org.jetbrains.anko.startActivity

class LookMoreBookDetailActivity : BaseActivity() {

    private lateinit var mAdapter: PostalBookDetailsAdapter
    val mDataList = ArrayList<PostalBookDetailsBean>()
    val navPointList = ArrayList<TOCItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_look_more_book)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = PostalBookDetailsAdapter(mDataList)
        mRecyclerView.adapter = mAdapter
        mAdapter.bindToRecyclerView(mRecyclerView)
        // The launching intent must carry a Book under "book", or this cast fails.
        val mBookBean = intent.getSerializableExtra("book") as Book
        val url = intent.getStringExtra("url")

        try {
            Thread(Runnable {
                try {
                    val url = URL(url)
                    val urlConnection = url.openConnection()
                    // Five seconds limits only the connection attempt, not the reading of the
                    // stream.
                    urlConnection.connectTimeout = 5000
                    val spf = SAXParserFactory.newInstance()
                    // do not resolve external entities from the downloaded table of contents
                    spf.setFeature("http://xml.org/sax/features/external-general-entities", false)
                    spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                    val sp = spf.newSAXParser()

                    val handle = XMLHelper()
                    // use closes the stream whether parsing finishes or throws.
                    urlConnection.getInputStream().use { instream -> sp.parse(instream, handle) }
                    // Both lists are filled on the UI thread, where the adapter reads them.
                    runOnUiThread {
                        navPointList.addAll(handle.navPointList)
                        for (i in 0 until navPointList.size) {
                            val data = PostalBookDetailsBean()
                            data.title = navPointList[i].navLabel
                            mDataList.add(data)

                        }

                        mAdapter.notifyDataSetChanged()
                    }
                } catch (ex: Exception) {
                    // Network or parse errors leave the list empty and show the no-data layout.
                    runOnUiThread {
                        mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
                    }
                }

            }).start()
        } catch (ex: Exception) {
            // Catches only errors from creating or starting the thread; download errors are
            // handled inside it.
            mAdapter.setEmptyView(R.layout.fragment_nodata_empty)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                // Sends both the whole contents list and the tapped entry, whose index matches the
                // row position.
                startActivity<ReadingBookActivity>("book" to mBookBean, "data" to navPointList, "item" to navPointList[position], "readType" to 2)
            }
        }

    }
}
