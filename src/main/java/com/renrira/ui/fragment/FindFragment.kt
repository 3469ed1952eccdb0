/*
 * Shows a four-column grid of eleven fixed menu entries under an auto-rotating image banner, and
 * opens a screen for each tapped entry or banner slide. onViewCreated fills the menu list, wires
 * the grid adapter and the banner's image loader and click handler, and adds the banner as the
 * adapter's header. Only after that does it ask the presenter for banner data. The presenter
 * answers through getBannerDataListSuccess, which refills two parallel lists: image URLs for
 * display and the full beans that the click handler reads by the same position.
 */
package com.renrira.ui.fragment

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.base.ui.fragment.BaseMvpFragment
import com.bumptech.glide.Glide
import com.renrira.R
import com.renrira.adapter.MenuAdapter
import com.renrira.data.protocol.MenuItemBean
import com.renrira.data.protocol.PostalLordeDorBannerBean
import com.renrira.data.protocol.PostalLordeDorBannerDataBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.FindPresenter
import com.renrira.presenter.view.FindView
import com.renrira.ui.activity.InformationBulletinActivity
import com.renrira.ui.activity.OnlineTestActivity
import com.renrira.ui.activity.PromiseActivity
import com.renrira.ui.activity.TianJinEmptyActivity
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader

import kotlinx.android.synthetic.main.fragment_find.*
import org.jetbrains.anko.support.v4.startActivity

/**
 * 描述	 find.
 */
class FindFragment: BaseMvpFragment<FindPresenter>(),FindView{

    /**
     * Stays null until onViewCreated builds it, hence the safe calls on it.
     */
    var adapter:MenuAdapter?=null
    /**
     * Set in onViewCreated; if getBannerDataListSuccess ran before that, reading it would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var  mBanner:Banner
    //轮播图
    private val mBannerList = ArrayList<String>()
    /**
     * Kept the same length and order as mBannerList, so slide i on screen is bean i here when a
     * click arrives.
     */
    private val mBannerBeanList = arrayListOf<PostalLordeDorBannerDataBean>()
    /**
     * The adapter holds this same list object, so entries added after the adapter is built still
     * show.
     */
    var datas= arrayListOf<MenuItemBean>()
    var images= arrayListOf<String>()

    override fun injectComponent() {
        DaggerPartyWorldComponent.builder()
                .activityComponent(mActivityComponent)
                .partyWorldModule(PartyWorldModule())
                .build()
                .inject(this)
        // Hands this fragment to the injected presenter, so banner results come back through
        // getBannerDataListSuccess.
        mPresenter.setMView(this)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return   inflater.inflate(R.layout.fragment_find, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With four columns the eleven entries below lay out as rows of 4, 4 and 3.
        val manager=GridLayoutManager(context,4)
        adapter= MenuAdapter(R.layout.item_menu,datas)

        mRecyclerView.layoutManager=manager
        datas.add(MenuItemBean("在线测试", R.mipmap.icon1))
        datas.add(MenuItemBean("组织生活", R.mipmap.icon2))
        datas.add(MenuItemBean("微心愿", R.mipmap.icon3))
        datas.add(MenuItemBean("公文传阅", R.mipmap.icon4))
        datas.add(MenuItemBean("表彰通报", R.mipmap.icon5))
        datas.add(MenuItemBean("党务公开", R.mipmap.icon6))
        datas.add(MenuItemBean("投票选举", R.mipmap.icon7))
        datas.add(MenuItemBean("问卷调查", R.mipmap.icon8))
        datas.add(MenuItemBean("互动交流", R.mipmap.icon9))
        datas.add(MenuItemBean("党务百科", R.mipmap.icon10))
        datas.add(MenuItemBean("书记信箱", R.mipmap.icon11))


        // The lambda's adapter and view parameters shadow the field and the fragment's view inside
        // this block.
        adapter?.setOnItemClickListener { adapter, view, position ->

            val data=adapter?.getItem(position) as MenuItemBean
            // Routing keys on the label text, so changing a label in the list above also needs the
            // matching branch changed; a name with no branch does nothing.
            when(data.name){
                "公文传阅"->{
                    ARouter.getInstance().build("/TLVOFFICEPRACTICE/OfficePractice").navigation()
                }
                "党务公开"->{
                    ARouter.getInstance().build("/TLVOIPA/OIPA").navigation()
                }
                "表彰通报"->{
                    ARouter.getInstance().build("/TLVPioneerInventory/PioneerInventory").navigation()
                }
                "党务百科"->{
                    ARouter.getInstance().build("/TLVOIP/OIP").navigation()
                }
                "党员体会"->{
                    ARouter.getInstance().build("/TLVForum/forum").navigation()
                }
                "发展党员"->{
                    startActivity<TianJinEmptyActivity> ("title" to "发展党员")
                }
                "微心愿"->{
                    ARouter.getInstance().build("/TLVSTUDENTSCARRY/StudentScarry").navigation()
                }
                "在线测试"->{
                    // Same activity as the voting entry below, told apart only by the type extra:
                    // 1 here, 0 there.
                    startActivity<OnlineTestActivity> ("type" to 1)
                }
                "组织生活"->{
                    ARouter.getInstance().build("/three_lesson/manage").navigation()
                }
                "书记信箱"->{
                    ARouter.getInstance().build("/TLVSuggestion/Suggestion").navigation()
                }
                "投票选举"->{
                    startActivity<OnlineTestActivity> ("type" to 0)
                }
                "问卷调查"->{
                    ARouter.getInstance().build("/EvriVex/Questionnaire").navigation()
                }
                "互动交流"->{
                    ARouter.getInstance().build("/CydeZo/tianjin").navigation()
                }
                "信息公告"->{
                    startActivity<InformationBulletinActivity>()
                }
                "承诺践诺"->{
                    startActivity<PromiseActivity>()
                }
                "组织概况"->{
                    // Same route as the next branch, differing only in the int extra type (1 here,
                    // 2 there).
                    ARouter.getInstance().build("/PointsRanking/PointsRanking").withInt("type",1).navigation()
                }
                "统计管理"->{
                    ARouter.getInstance().build("/PointsRanking/PointsRanking").withInt("type",2).navigation()
                }
                "组织关系转移"->{
                    startActivity<TianJinEmptyActivity> (
                        "title" to "组织关系转移"
                    )

                }
            }
        }
        mRecyclerView.adapter=adapter
        // Inflated with no parent because it becomes the adapter's header rather than part of this
        // layout.
        val headerView=View.inflate(context,R.layout.item_banner,null)
        mBanner=headerView.findViewById(R.id.mBanner)
         mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        //设置图片加载器
        mBanner.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                // path is one of the image URL strings from mBannerList; FIT_XY stretches it to
                // fill the slide.
                Glide.with(context).load(path).into(imageView)
            }
        })
        //轮播图点击事件
        mBanner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // position indexes mBannerBeanList, which getBannerDataListSuccess fills in step
                // with the image list; a type with no branch does nothing, and types 4 and 6 both
                // open the same web route with content as the url.
                when(mBannerBeanList!![position].type){
                    "3"->{
                        // bookId goes through toString, so the route receives it as a string id.
                        ARouter.getInstance().build("/BookDetails/BookDetails")
                                .withString("id",mBannerBeanList!![position].bookId.toString())
                                .navigation()
                    }
                    "4"->{//跳转web
                        ARouter.getInstance().build("/DynamicWeb/DynamicWeb")
                                .withInt("id",0)
                                .withString("url",mBannerBeanList!![position].content.toString())
                                .navigation()
                    }
                    "6"->{//跳转web
                        ARouter.getInstance().build("/DynamicWeb/DynamicWeb")
                                .withInt("id",0)
                                .withString("url",mBannerBeanList!![position].content.toString())
                                .navigation()
                    }
                    "8"->{//跳转列表
                        ARouter.getInstance().build("/VideoList/VideoList")
                                .withLong("id",mBannerBeanList!![position].courseId.toLong())
                                .withBoolean("shoot",false)
                                .navigation()
                    }
                    "9"->{//图书
                        ARouter.getInstance().build("/BookVideoList/BookVideoList")
                                .withString("from","书籍")
                                .withInt("id",mBannerBeanList!![position].bookSubjectId)
                                .withString("type","banner")
                                .navigation()

                    }
                    "10"->{//课件
                        ARouter.getInstance().build("/BookVideoList/BookVideoList")
                                .withString("from","课件")
                                .withInt("id",mBannerBeanList!![position].courseSubjectId)
                                .withString("type","banner")
                                .navigation()
                    }
                }
            }
        })
        //可选  是否自动轮播
        mBanner.isAutoPlay(true)
        //可选  设置轮播图时间
        mBanner.setDelayTime(3000)

        //可选  图片轮播指示器位置
         mBanner.setIndicatorGravity(BannerConfig.CENTER)
        // The header is added after the adapter is attached to the RecyclerView, so the banner
        // appears above the menu grid.
        adapter?.addHeaderView(headerView)
        // Requested last, once the loader and click handler exist, so any slide shown can already
        // be clicked.
        mPresenter.getBannerDataList()

    }


    override fun getBannerDataListSuccess(t: PostalLordeDorBannerBean)   {
        val it= t.list
        // A null list and an empty list both take the else branch.
        if (it!=null&&it.isNotEmpty()) {
            // Both lists are cleared and refilled together, so a click's position never points
            // past the bean list.
            mBannerList!!.clear()
            mBannerBeanList!!.clear()
            mBannerBeanList!!.addAll(it)
            for (item in it!!) {
                mBannerList!!.add(item.imgUrl)
            }
            // setImages then start refreshes the banner with the new URLs; for example three beans
            // give three slides, clicks 0–2.
            mBanner.setImages(mBannerList)
             mBanner.start()
        }else{
            // With no data the banner is still restarted, now with an empty image list, so slides
            // from an earlier load are dropped.
            mBannerList!!.clear()
            mBannerBeanList!!.clear()
            mBanner.setImages(mBannerList)
            mBanner.start()
        }
    }
}
