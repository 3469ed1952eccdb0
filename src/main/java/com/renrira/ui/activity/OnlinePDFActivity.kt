/*
 * Shows a remote document, chosen by the "type" extra, either as a zoomable image or as a
 * swipeable PDF. For type 1, Glide loads the "url" into a photo view. Any other type creates a
 * RemotePDFViewPager, which reports back through this class's DownloadFile.Listener methods.
 * onSuccess builds a PDFPagerAdapter on the downloaded file, adds the pager to the layout and
 * keeps a page counter updated. onFailure shows a toast, and onDestroy closes the adapter.
 */
package com.renrira.ui.activity

import android.support.v4.view.ViewPager
import android.util.Log
import android.widget.LinearLayout
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.gone
import com.base.ext.visible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.GlideApp
import com.renrira.R
import com.renrira.presenter.OnlinePDFPresenter
import com.renrira.presenter.view.OnlinePDFView
import com.renrira.utils.FileUtil

import es.voghdev.pdfviewpager.library.RemotePDFViewPager
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter
import es.voghdev.pdfviewpager.library.remote.DownloadFile

import kotlinx.android.synthetic.main.activity_online_pdf.*

@Route(path = "/TALPARTY/onLinePDF")
class OnlinePDFActivity : BaseMvpActivity<OnlinePDFPresenter>(), OnlinePDFView,
    DownloadFile.Listener {
    override fun injectComponent() {
    }

    private var remotePDFViewPager: RemotePDFViewPager? = null
    private var adapter: PDFPagerAdapter? = null
    // This value comes from the "page" extra and is shown as the denominator of the counter. It is
    // not read from the PDF itself.
    private var mPage = 0
    override fun getLayoutId(): Int {
        return R.layout.activity_online_pdf
    }

    override fun initView() {
        mHeaderBar.setTitle("详情")
        var url = intent.getStringExtra("url")
        mPage = intent.getIntExtra("page", 0)
        var type = intent.getIntExtra("type", 0)
        if (type == 1) {
            mPhotoView.visible()
            GlideApp.with(mContext).load(url).into(mPhotoView)
        } else {
            mPhotoView.gone()
            // This activity is passed as the listener. The loading indicator stays up until
            // onSuccess or onFailure hides it.
            remotePDFViewPager = RemotePDFViewPager(this, url, this)
            showLoading()
        }

    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun onSuccess(url: String?, destinationPath: String?) {
        hideLoading()
        println("加载成功!")
        mTvPage.text = "1/$mPage"
        // The adapter opens the file by the name extracted from the URL, not by destinationPath.
        var item = FileUtil.extractFileNameFromURL(url)
        adapter = PDFPagerAdapter(this, item)
        remotePDFViewPager?.adapter = adapter
        val layoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
        // The pager joins the layout only here, so nothing appears in mLlRoot until the download
        // succeeds.
        mLlRoot.addView(remotePDFViewPager, layoutParams)
        remotePDFViewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                Log.e("ScrollStateChanged", "" + state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                Log.e("onPageScrolled", "" + (position + 1))
            }

            override fun onPageSelected(position: Int) {
                Log.e("onPageSelected", "" + position)
                // position counts from zero, so selecting the third page of a 5-page extra shows
                // "3/5".
                mTvPage.text = (position + 1).toString() + "/" + mPage
            }

        })
    }

    override fun onFailure(e: Exception?) {
        hideLoading()
        println("加载失败 ");
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show()
    }

    override fun onProgressUpdate(progress: Int, total: Int) {
        println("加载进度:$progress");
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is null if the image path was taken or the download never succeeded.
        adapter?.close()
    }
}
