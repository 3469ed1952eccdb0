/*
 * Shows one book's details. The screen has a header with the title, author, category, status,
 * intro and cover, a short table of contents, and buttons to comment, read, download or add the
 * book to the shelf. initData asks the presenter for the book, and onResultBookDetail fills the
 * header. That method then fetches and parses the book's ncx XML on a worker thread. It puts the
 * entries in navPointList and shows the first five plus a "view all" row. A download runs from
 * downLoadBook to the presenter, then getDownloadBookInfoSuccess, then downloadBook. Success is
 * stored in AppPrefsUtils so later visits start in the finished state. initListener uses mAdapter
 * and mLlGoComment, so it must run after initView has assigned them.
 */
package com.solvolix.ui.activity

import android.graphics.Color
import android.os.Environment
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import base.tina.core.task.infc.ITaskProgress

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.base.data.protocol.Book
import com.base.data.protocol.TOCItem
import com.base.ext.onClick
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.AppPrefsUtils
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.solvolix.R
import com.solvolix.data.protocol.DownloadInfo
import com.solvolix.data.protocol.PostalBookDetailsBean
import com.solvolix.injection.component.DaggerBookReaderComponent
import com.solvolix.injection.module.BookReaderModule
import com.solvolix.presenter.PostalBookDetailsPresenter
import com.solvolix.presenter.view.PostalBookDetailsView
import com.solvolix.service.DownloadForProgressAction
import com.solvolix.ui.adapter.PostalBookDetailsAdapter
import com.solvolix.utils.IoTaskProgress
import com.solvolix.utils.XMLHelper

import java.net.URL

import javax.xml.parsers.SAXParserFactory

import kotlinx.android.synthetic.main.activity_postal_book_details.*
import org.jetbrains.anko.startActivity

@Route(path = "/BookDetails/BookDetails")
class PostalBookDetailsActivity : BaseMvpActivity<PostalBookDetailsPresenter>(), PostalBookDetailsView {

    private lateinit var mTvTitle: TextView
    private lateinit var mTvAuthor: TextView
    private lateinit var mTvClassify: TextView
    private lateinit var mIvImage: ImageView
    private lateinit var mTvIntro: TextView
    private lateinit var mTvState: TextView

    private lateinit var mLlGoComment: LinearLayout

    /**
     * Assigned on the worker thread from the book's ncxUrl. It is read only by the "view all" row,
     * which is added after that assignment.
     */
    private lateinit var mUrl: String

    override fun getLayoutId() = R.layout.activity_postal_book_details

    override fun injectComponent() {
        // The Dagger component supplies mPresenter. Setting mView afterwards routes the
        // presenter's callbacks to this activity.
        DaggerBookReaderComponent.builder().activityComponent(mActivityComponent).bookReaderModule(BookReaderModule()).build().inject(this)
        mPresenter.mView = this
    }

    lateinit var mAdapter: PostalBookDetailsAdapter

    override fun initView() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = PostalBookDetailsAdapter(mDataList)

        // These views belong to the inflated header, not the activity layout, so they are looked
        // up on it before it becomes the adapter's header.
        val inflate = View.inflate(this, R.layout.item_activity_postal_book_details_head, null)
        mTvTitle = inflate.findViewById(R.id.mTvTitle)
        mTvAuthor = inflate.findViewById(R.id.mTvAuthor)
        mIvImage = inflate.findViewById(R.id.mIvImage)
        mTvIntro = inflate.findViewById(R.id.mTvIntro)
        mTvState = inflate.findViewById(R.id.mTvState)
        mTvClassify = inflate.findViewById(R.id.mTvClassify)
        mLlGoComment = inflate.findViewById(R.id.mLlGoComment)
        mAdapter.addHeaderView(inflate)
        mRecyclerView.adapter = mAdapter
    }

    override fun initData() {
        mPresenter.getBookDetailsById(intent.getStringExtra("id"))

        // The same "id" extra serves as the request argument and as the preference key that tells
        // whether this book was already downloaded.
        val boolean = AppPrefsUtils.getBoolean(intent.getStringExtra("id"))
        // A recorded download shows the finished look and disables the button, so the book cannot
        // be downloaded again from this screen.
        if (boolean) {
            mProgressBar.visibility = View.INVISIBLE
            mTvDownLoad.text = "已下载"
            mIvDownLoad.setImageResource(R.drawable.over_download)
            mTvDownLoad.setTextColor(Color.parseColor("#999999"))
            mLlDownload.isEnabled = false
        }
    }

    override fun initListener() {
        mLlGoComment.onClick {
            //进评论列表
            ARouter.getInstance()
                    .build("/CydeZo/Comment")
                    .withInt("type",0)
                    .withString("id", "${mBookBean?.bookId}")
                    .navigation()
        }
        mLlDownload.onClick {
            downLoadBook()
        }
        mLlStartRead.onClick {

            // navPointList stays empty until the TOC thread succeeds, whether it is still loading
            // or has failed. In both cases reading is refused with a toast.
            if (navPointList.isEmpty()) {
                Toast.makeText(this,"当前网络不佳,请稍后再试",Toast.LENGTH_SHORT).show()
                return@onClick
            }
            startActivity<ReadingBookActivity>("book" to mBookBean, "data" to navPointList, "item" to navPointList[0], "readType" to 1)
        }

        // The click is handled only when ClickHelper.isNotFastClick() returns true. Type 0 rows
        // open the reader at the navPointList entry with the same index, and type 2 opens the full
        // contents screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (ClickHelper.isNotFastClick()) {
                when (mDataList[position].itemType) {
                    0 -> {
                        startActivity<ReadingBookActivity>("book" to mBookBean, "data" to navPointList, "item" to navPointList[position], "readType" to 2)
                    }
                    2 -> {
                        startActivity<LookMoreBookDetailActivity>("book" to mBookBean, "url" to mUrl)
                    }
                }
            }
        }

        mLlAddBookRack.onClick {
            // Book details may not have arrived yet, so there is no id to send.
            if (mBookBean == null) return@onClick
            mPresenter.addBookRack("${mBookBean!!.bookId}")
        }
    }

    override fun addBookRackSuccess(t: String) {
        Log.e("加入书架", t)
        Toast.makeText(this@PostalBookDetailsActivity, t, Toast.LENGTH_SHORT).show()
    }

    private fun downLoadBook() {
        if (mBookBean == null) return
        // The button is disabled until the transfer finishes or fails, which blocks a second
        // request while one is pending. The bar's max is 100 because both progress callbacks
        // report percentages.
        mTvDownLoad.text = ""
        mLlDownload.isEnabled = false
        mProgressBar.max = 100
        mProgressBar.setVisible(true)
        mPresenter.getDownloadBookInfo(mBookBean!!.bookId, mBookBean!!.downType)
    }

    private var downInfo: DownloadInfo? = null
    /**
     * The result is kept in downInfo because downloadBook reads its url with !!.
     */
    override fun getDownloadBookInfoSuccess(t: DownloadInfo) {
        downInfo = t
        downloadBook()
    }

    override fun onResultBookDetail(t: Book) {
        Log.e("书籍详情", t.toString())
        mBookBean = t
        mTvTitle.text = t.name
        mTvAuthor.text = t.author
        mTvIntro.text = t.longIntro
        mTvClassify.text = t.firstSortName
        mTvState.text = if (t.isFinished == "y") {
            "已完结"
        } else {
            "未完结"
        }
        GlideUtils.loadUrlImage(this, t.logoUrl, mIvImage)
        // The network read and the parse run off the main thread. Only the list updates are posted
        // back to it.
        Thread {
            try {
                mUrl = t.ncxUrl!!
                val url = URL(mUrl)
                val urlConnection = url.openConnection()
                urlConnection.connectTimeout = 5000
                val `is` = urlConnection.getInputStream()
                val factory = SAXParserFactory.newInstance()
                // With external general and parameter entities off, the parser does not fetch
                // resources that entity declarations point to.
                factory.setFeature("http://xml.org/sax/features/external-general-entities", false)
                factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
                val helper = XMLHelper()
                val saxParser = factory.newSAXParser()
                // The use block closes the stream once parsing ends, even if the parse throws.
                `is`.use { saxParser.parse(it, helper) }
                // navPointList, mDataList and the adapter are changed only on the UI thread.
                runOnUiThread {
                    navPointList.addAll(helper.navPointList)
                    val data = navPointList.size
                    //只展示前5条目录
                    (0 until data)
                            .takeWhile { it != 5 }
                            .forEach {
                                val postalBookDetailsBean = PostalBookDetailsBean()
                                postalBookDetailsBean.title = navPointList[it].navLabel
                                mDataList.add(postalBookDetailsBean)
                            }
                    // This row is always appended, even when the contents list is empty.
                    val postalBookDetailsBean = PostalBookDetailsBean()
                    postalBookDetailsBean.type = 2
                    postalBookDetailsBean.title = "查看全部目录"
                    mDataList.add(postalBookDetailsBean)
                    mAdapter.notifyDataSetChanged()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("书籍URL", e.printStackTrace().toString())
            }
        }.start()
    }

    /**
     * notificationId counts the downloads started, and currNotificationId holds the latest one's
     * id.
     */
    private var notificationId = 0
    private var currNotificationId = 0
    internal var mBookBean: Book? = null
    internal val mDataList = arrayListOf<PostalBookDetailsBean>()
    private var currDownloadPath: String? = null
    internal val navPointList = arrayListOf<TOCItem>()
    private val MAX_DOWNLOAD_SIZE = 3
    /**
     * Maps the id of each running download to its book. Its size is checked against
     * MAX_DOWNLOAD_SIZE, which is 3.
     */
    private val downloadMap = HashMap<Int, Book>()


    /**
     * Callbacks the downloader calls with bytes received and the total size.
     */
    interface DownLoadInterface {
        fun onProgress(progress: Int, fileSize: Int)
        fun onComplete()
        fun onError()
    }

    /**
     * Progress listener tied to one download id, so finishing removes exactly that entry from
     * downloadMap.
     */
    inner class DownBookProgress(private val id: Int) : IoTaskProgress {

        override fun updateProgress(httpType: IoTaskProgress.HttpType, type: ITaskProgress.TaskProgressType, increase: Long, max: Long) {
            runOnUiThread {
                mProgressBar.max = 100
                // Converts bytes to a percentage: increase 250 of max 1000 gives 25.
                val x = increase.toDouble() / max * 100
                mProgressBar.progress = x.toInt()
                Log.e("下载进度条", "increase = $increase          max = $max   ")
            }
        }

        override fun finishProgress(httpType: IoTaskProgress.HttpType, type: ITaskProgress.TaskProgressType) {
            Log.e("下载完成", "type = $type    ")
            runOnUiThread {
                downloadMap.remove(id)
                // A complete type shows the finished state and leaves the button disabled. Any
                // other type restores the clickable download state.
                if (type === ITaskProgress.TaskProgressType.complete) {
                    mProgressBar.visibility = View.INVISIBLE
                    mTvDownLoad.text = "已下载"
                    mIvDownLoad.setImageResource(R.drawable.over_download)
                    mTvDownLoad.setTextColor(Color.parseColor("#999999"))
                } else {
                    mLlDownload.isEnabled = true
                    mProgressBar.visibility = View.INVISIBLE
                    mIvDownLoad.setImageResource(R.drawable.book_details_download)
                    mTvDownLoad.text = "下载"
                    mTvDownLoad.setTextColor(Color.parseColor("#3f80cb"))
                }
            }
        }

        override fun createProgress(httpType: IoTaskProgress.HttpType, type: ITaskProgress.TaskProgressType, max: Long) {
        }
    }

    internal fun downloadBook() {

        // A fourth concurrent download is refused with a toast, and the map is left unchanged.
        if (downloadMap.size >= MAX_DOWNLOAD_SIZE) {
            Toast.makeText(application, "最多同时下载" + MAX_DOWNLOAD_SIZE + "本书籍", Toast.LENGTH_LONG).show()
            return
        }
        // The counter is copied into a local val so each callback removes its own entry. For
        // example, download 1 still removes key 1 after download 2 has bumped the field to 2.
        notificationId++
        val notificationId = notificationId
        currNotificationId = this.notificationId
        downloadMap[currNotificationId] = mBookBean!!

        // Files go under the external storage root, then the package name, then the book id.
        currDownloadPath = Environment.getExternalStorageDirectory().toString() + "/" + this.packageName +
                "/" + mBookBean!!.bookId
        val url = downInfo!!.url
        val progress = DownBookProgress(notificationId)
        val dli = object : DownLoadInterface {
            override fun onProgress(progress: Int, fileSize: Int) {
                runOnUiThread {
                    // Same percentage as above: progress 300 of fileSize 600 gives 50.
                    mProgressBar.progress = (progress.toDouble() / fileSize * 100).toInt()
                    Log.e("下载进度条", "progress = $progress          fileSize = $fileSize   ")
                }
            }

            override fun onComplete() {
                runOnUiThread {
                    downloadMap.remove(notificationId)
                    mProgressBar.visibility = View.INVISIBLE
                    mTvDownLoad.text = "已下载"
                    mIvDownLoad.setImageResource(R.drawable.over_download)
                    mTvDownLoad.setTextColor(Color.parseColor("#999999"))
                    // Recording the book id here lets initData show the downloaded state when the
                    // screen is opened again.
                    AppPrefsUtils.putBoolean(mBookBean!!.bookId.toString(), true)
                }
            }

            override fun onError() {
                runOnUiThread {
                    downloadMap.remove(notificationId)
                    mLlDownload.isEnabled = true
                    mProgressBar.visibility = View.INVISIBLE
                    mIvDownLoad.setImageResource(R.drawable.book_details_download)
                    mTvDownLoad.text = "下载"
                    mTvDownLoad.setTextColor(Color.parseColor("#3f80cb"))
                }
            }
        }
        // Both listeners are handed to the downloader. Either completion path removes this
        // download's map entry and updates the views.
        DownloadForProgressAction(application,
                url,
                currDownloadPath,
                progress, dli).start()
    }
}
