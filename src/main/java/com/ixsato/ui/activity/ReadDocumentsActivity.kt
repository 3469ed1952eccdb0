/*
 * Shows a document as horizontally paged images and lets the user sign it as read. initView reads
 * the intent extras and sets the header and page label from the status and page count. It builds
 * the page list either from a supplied list or from generated image URLs. initListener keeps the
 * page label in step with scrolling and wires the sign-read button to a confirm dialog that calls
 * the presenter. The presenter reports back through onResultReadFile, which locks the header
 * button once signing succeeds.
 */
package com.ixsato.ui.activity

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.PagerSnapHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.onClick
import com.base.ui.activity.BaseMvpActivity
import com.base.widgets.MyToastDialogFragment
import com.evsarix.imageUtil.ImagePickerUitl
import com.ixsato.R
import com.ixsato.injection.component.DaggerReadDocumentsComponent
import com.ixsato.injection.module.ReadDocumentsModule
import com.ixsato.presenter.ReadDocumentsPresenter
import com.ixsato.presenter.view.ReadDocumentsView
import com.ixsato.ui.adapter.ReadDocumentAdapter
import kotlinx.android.synthetic.main.activity_readdocuments.*

@Route(path = "/IxsaTo/IxsaTo")
class ReadDocumentsActivity:BaseMvpActivity<ReadDocumentsPresenter>(),ReadDocumentsView{
    // Sign state from the intent: 0 is unread (button enabled, reminder dialog), 1 is already
    // signed, and 2 means no signing is needed.
    private var status=0
    private var fileUrl=""
    private var title=""
    // Page count, used both to generate URLs and as the label denominator when flag is not 1.
    private var page=0
     var documentId=""
    private var readType=""
    // When 1, mPathDatas comes ready-made from the "data" extra and its size is the page total;
    // otherwise page URLs are generated from fileUrl.
    var flag=0
    var mPathDatas=ArrayList<String>()

    override fun getLayoutId() = R.layout.activity_readdocuments

    override fun injectComponent() {
        DaggerReadDocumentsComponent
                .builder()
                .activityComponent(mActivityComponent)
                .readDocumentsModule(ReadDocumentsModule())
                .build()
                .inject(this)
        // Set after inject(this) so the presenter can reach onResultReadFile on this activity.
        mPresenter.mView = this
    }

    override fun initView() {
        readType=intent.getStringExtra("readType")

        // Only read types "0", "1" and "2" load the extras; any other value leaves every field at
        // its default, e.g. page 0 and status 0.
        when(readType){
            "0","1","2"->{
                status=intent.getIntExtra("status",0)
                title=intent.getStringExtra("title")
                documentId=intent.getStringExtra("documentId")
                page=intent.getIntExtra("page",1)
                fileUrl=intent.getStringExtra("fileUrl")
                flag=intent.getIntExtra("flag",0)
                if(flag==1){
                    mPathDatas=intent.getStringArrayListExtra("data")
                }
            }
        }
        mHeaderBar.setTitle(title)

        // The label starts on page one; e.g. page=5 without flag gives "1/5页".
        mPageTv.text=if(flag==1) "1/${mPathDatas.size}页" else "1/${page}页"
        when(status){
            0->{//未读
                mHeaderBar.setRightTitle("签读")
                mHeaderBar.rightView.isEnabled=true
                MyToastDialogFragment.getInstance().show(supportFragmentManager,javaClass.name,
                        object:MyToastDialogFragment.MyToastDialogViewOnClickCallback{
                            override fun leftButtonClick(dialog: MyToastDialogFragment) {
                                dialog.dismiss()
                            }

                        },
                        "提示","阅读完记得点击签读",true,"我知道了")
            }
            1->{//已读
                mHeaderBar.setRightTitle("已签读")
                mHeaderBar.rightView.isEnabled=false
            }
            2->{//无需签读
                mHeaderBar.setRightTitle("")
                mHeaderBar.rightView.isEnabled=false
            }
            else->{

            }
        }

        mRecyclerView.layoutManager= LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        if(flag!=1){
            val screenWidth= ImagePickerUitl.getScreenWidth(this)
            val screenHeight= ImagePickerUitl.getScreenHeight(this)
            repeat(page){
                // Each page is a query on the same file URL carrying the screen size and a 1-based
                // page index; with page=2 and a 1080×1920 screen this adds
                // fileUrl?c=1&w=1080&h=1920&p=1 and then the same with p=2.
                mPathDatas.add(fileUrl+"?c=1&w=$screenWidth&h=$screenHeight&p=${(it+1)}")
            }
        }
        var mAdapter=ReadDocumentAdapter(mPathDatas)
        mRecyclerView.adapter=mAdapter
        val mPagerSnapHelper = PagerSnapHelper()
        // Snaps scrolling so that one page settles in view at a time.
        mPagerSnapHelper.attachToRecyclerView(mRecyclerView)
        showLoading()
        // The loading indicator is hidden by a fixed 1500 ms delay posted on the list.
        mRecyclerView.postDelayed({hideLoading()},1500)
    }

    override fun initListener() {
        mRecyclerView.addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is SCROLL_STATE_IDLE, so the label updates only once scrolling stops.
                if(newState == 0&&recyclerView!=null){
                    //获取LayoutManager获取第一个显示和最后一个显示item的index设置标题
                    val layoutManager = recyclerView.layoutManager
                    if(layoutManager is LinearLayoutManager){
                        val linearManager =  layoutManager as LinearLayoutManager
                        val firstItem = linearManager.findFirstVisibleItemPosition()  //第一个显示item
                        val lastItem = linearManager.findLastVisibleItemPosition()
                        // A single visible item gives its own 1-based index; e.g. firstItem 2
                        // shows page 3.
                        if(firstItem == lastItem){
                            showLoading()
                            mRecyclerView.postDelayed({hideLoading()},3000)
                            if(flag==1){
                                mPageTv.text="${(firstItem+1)}/${mPathDatas.size}页"
                            }else{
                                mPageTv.text="${(firstItem+1)}/${page}页"
                            }
                        }else{
                            showLoading()
                            mRecyclerView.postDelayed({hideLoading()},3000)
                            if(flag==1){
                                // This reduces to lastItem+1: with items 2 and 3 both partly
                                // visible, the label shows page 4.
                                mPageTv.text="${(firstItem+(lastItem-firstItem)+1)}/${mPathDatas.size}页"
                            }else{
                                mPageTv.text="${(firstItem+(lastItem-firstItem)+1)}/${page}页"
                            }
                        }

                    }
                }

            }
        })
        // Toggles the bottom page bar between GONE and VISIBLE; any other visibility is left
        // unchanged.
        mRecyclerView.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                when(mBottomPage.visibility){
                    View.GONE->mBottomPage.visibility=View.VISIBLE
                    View.VISIBLE->mBottomPage.visibility=View.GONE
                }
            }

        })
        // The right-hand button sends the sign-read request; the left button only closes the
        // dialog.
        mHeaderBar.rightView.onClick {
            MyToastDialogFragment.getInstance().show(supportFragmentManager,javaClass.name,
                    object:MyToastDialogFragment.MyToastDialogViewOnClickCallback{
                        override fun rightButtonClick(dialog: MyToastDialogFragment) {
                            // The sign-read request is sent with the document's read type.
                            mPresenter.readFile(readType,documentId)
                            dialog.dismiss()
                        }

                        override fun leftButtonClick(dialog: MyToastDialogFragment) {
                            dialog.dismiss()
                        }

                    },
                    "提示","现在是否签读",true,"否",true,"是")
        }
    }

    override fun initData() {
    }

    // Only a true result updates the UI, switching the button to its signed, disabled state; false
    // leaves it enabled so the user can try again.
    override fun onResultReadFile(t: Boolean) {
        if(t){
            Toast.makeText(this,"文件签读成功",Toast.LENGTH_SHORT).show()
            mHeaderBar.setRightTitle("已签读")
            mHeaderBar.rightView.isEnabled=false
        }
    }

}
