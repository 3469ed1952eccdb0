/*
 * Shows a two-column grid of goods for one type and typeId taken from the launching intent, and
 * opens the exchange-detail screen for a tapped item. initView copies the intent extras into
 * fields, initData passes type and typeId to the presenter, and getMoreGoodsInfoSuccess builds the
 * grid adapter from the goods list it receives. The inner GoodsAdapter binds each item's name,
 * score and photo into the item layout.
 */
package com.veldatia.ui.activity

import android.content.Intent
import android.support.v7.widget.GridLayoutManager
import android.widget.ImageView
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.veldatia.R
import com.veldatia.data.protocol.GoodsListBeans
import com.veldatia.data.protocol.MoreGoodsBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.MoreGoodsPresenter
import com.veldatia.presenter.view.MoreGoodsView
import kotlinx.android.synthetic.main.activity_more_goods.*

/**
 * 积分商城更多
 */
class MoreGoodsActivity: BaseMvpActivity<MoreGoodsPresenter>(), MoreGoodsView {

    // Title for the header bar; when the intent has no title extra it stays null and the header
    // title is not set.
    private var title: String? = null
    // Both ids default to 0 when the intent lacks the extra, and are sent to the presenter
    // unchanged in initData.
    private var type: Int = 0
    private var typeId: Int = 0

    override fun getLayoutId(): Int = R.layout.activity_more_goods

    override fun initView() {
        type = intent.getIntExtra("type", 0)
        typeId = intent.getIntExtra("typeId", 0)
        title = intent.getStringExtra("title")
        title?.let { mHeaderBar.setTitle(it) }
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
            .activityComponent(mActivityComponent)
            .userModule(UserModule())
            .build()
            .inject(this)
        // Registers this activity as the presenter's view; getMoreGoodsInfoSuccess is the
        // MoreGoodsView callback that receives the goods.
        mPresenter.setMView(this)
    }

    override fun initListener() {

    }

    override fun initData() {
        mPresenter.getMoreGoodsInfo(type,typeId)
    }

    override fun getMoreGoodsInfoSuccess(t: MoreGoodsBean) {
        mRecyclerView.run {
            // Each successful response installs a new two-column layout manager and a new adapter,
            // replacing whatever the list showed before; with two columns, items 0 and 1 share the
            // first row.
            layoutManager = GridLayoutManager(this@MoreGoodsActivity,2)
            adapter = GoodsAdapter(R.layout.item_more_goods,t.goodsList).apply {
                setOnItemClickListener { adapter, view, position ->
                    if (ClickHelper.isNotFastClick()){
                        startActivity(Intent(this@MoreGoodsActivity,ExChangeGoodsDetailsActivity::class.java).apply {
                            // The goodsId comes from the same list the adapter was built with, so
                            // the clicked position indexes t.goodsList directly; if goodsList is
                            // null the extra is put as null.
                            putExtra("goodsId",t.goodsList?.get(position)?.goodsId)
                        })
                    }
                }

            }
        }
    }

    /**
     * 适配器
     */
    inner class GoodsAdapter(layoutResId: Int, data: List<GoodsListBeans>?) : BaseQuickAdapter<GoodsListBeans, BaseViewHolder>(layoutResId, data) {
        override fun convert(helper: BaseViewHolder?, item: GoodsListBeans?) {
            // BaseQuickAdapter passes nullable arguments here; a row whose holder or item is null
            // is left unbound.
            if (helper != null && item != null){
                helper.setText(R.id.mTvGoodsName,item.goodsName)
                // The score is turned into text so it is shown as a number and not taken as a
                // string resource id.
                helper.setText(R.id.mTvGoodsScore,item.goodsScore.toString() + "")
                val img = helper.getView<ImageView>(R.id.mIvGoodsPhoto)
                // Glide loads the photo asynchronously into the row's ImageView, using the
                // adapter's context.
                Glide.with(mContext).load(item.goodsPhoto).into(img)
            }
        }

    }
}
