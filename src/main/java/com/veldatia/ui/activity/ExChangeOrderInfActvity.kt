/*
 * Shows the details of one exchange order whose id arrives as the "orderId" extra. The order is
 * loaded through the presenter, and the reply is drawn by one of two builders picked by orderType.
 * Type 0 is self-pickup and type 1 is express delivery. Each builder sets the header, lets
 * setTOrderStatus paint the status label, and fills label/value rows into a RecyclerView. The
 * submit button confirms receipt, after which the order is fetched again so the rows and button
 * reflect the new status.
 */
package com.veldatia.ui.activity

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.View

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.bumptech.glide.Glide
import com.veldatia.R
import com.veldatia.data.protocol.ChangeOrderInfoBean
import com.veldatia.data.protocol.SignResultBean
import com.veldatia.data.protocol.TowTvRecyclerViewBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ExChangeOrderInfPresenter
import com.veldatia.presenter.view.ExChangeOrderInfView
import com.veldatia.ui.adapter.TwoTvAdapter
import kotlinx.android.synthetic.main.activity_exchange_order.*

import java.util.ArrayList

class ExChangeOrderInfActvity : BaseMvpActivity<ExChangeOrderInfPresenter>(), ExChangeOrderInfView, View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.activity_exchange_order
    }

    override fun injectComponent() {
        DaggerUserComponent.builder()
                .activityComponent(mActivityComponent)
                .userModule(UserModule())
                .build()
                .inject(this)
        // The presenter delivers getChangeOrderInfoSuccess and confirmReceivedSuccess through this
        // view reference.
        mPresenter.mView = this
    }

    override fun initView() {
        mHeaderBar.setTitle("兑换详情")
        // A missing extra gives -1, which makes initData skip the request and leaves the screen
        // empty.
        orderId = intent.getIntExtra("orderId", -1)
    }

    override fun initListener() {
        mBtnSubmit.setOnClickListener(this)
    }

    private var orderId: Int = 0

    override fun initData() {
        if (orderId != -1) {
            mPresenter.getChangeOrderInfo(orderId)
        }
    }

    override fun getChangeOrderInfoSuccess(t: ChangeOrderInfoBean) {
        // Any orderType other than 0 or 1 draws nothing.
        if (t.orderType == 0){
            getChangeOrderInfoSuccessZero(t)
        }else if (t.orderType == 1){
            getChangeOrderInfoSuccessOne(t)
        }
    }

    /**
     * Rows for express orders, rebuilt from scratch on every load.
     */
    private var mOneDataList: ArrayList<TowTvRecyclerViewBean>? = null

    private fun getChangeOrderInfoSuccessOne(t: ChangeOrderInfoBean) {
        Glide.with(this).load(t.goodsPhoto).into(mIvGoodsPhoto)
        mTvGoodsName.text = t.goodsName
        mTvGoodsScore.text = "${t.goodsScore}积分"
        //数据
        mOneDataList = setTOrderStatus(t.orderStatus!!) as ArrayList<TowTvRecyclerViewBean>

        mOneDataList?.let {
            it.add(TowTvRecyclerViewBean("提货方式", "快递"))
            it.add(TowTvRecyclerViewBean("订单编号", t.orderNo))
            it.add(TowTvRecyclerViewBean("收货人", t.consigneeName))
            it.add(TowTvRecyclerViewBean("联系方式", t.linkPhone))
            it.add(TowTvRecyclerViewBean("收货地址", t.consigneeAddress))
            it.add(TowTvRecyclerViewBean("兑换时间", t.createTime))
        }

        // Status "3" (awaiting receipt) adds three logistics rows and shows the confirm button,
        // giving 9 rows in all. Status "1" adds those plus the receipt time, 10 rows, and hides
        // the button. Other statuses keep the 6 base rows and leave the button as it was.
        if (t.orderStatus!! == "3") {//待收货 有物流信息
            mOneDataList?.add(TowTvRecyclerViewBean("快递单号", t.courierNo))
            mOneDataList?.add(TowTvRecyclerViewBean("快递公司", t.expressName))
            mOneDataList?.add(TowTvRecyclerViewBean("发货时间", t.deliveryTime))
            mBtnSubmit.visibility = View.VISIBLE
        } else if (t.orderStatus!! == "1") {// 已完成 有物流信息
            mOneDataList?.add(TowTvRecyclerViewBean("快递单号", t.courierNo))
            mOneDataList?.add(TowTvRecyclerViewBean("快递公司", t.expressName))
            mOneDataList?.add(TowTvRecyclerViewBean("发货时间", t.deliveryTime))
            mBtnSubmit.visibility = View.GONE
            mOneDataList?.add(TowTvRecyclerViewBean("收货时间", t.finishTime))
        }

        //设置适配器
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Both order types share the same row layout.
        val adapter = TwoTvAdapter(R.layout.item_change_order_zero, mOneDataList)
        mRecyclerView.adapter = adapter
    }


    private var mDataList: ArrayList<TowTvRecyclerViewBean>? = null

    private fun getChangeOrderInfoSuccessZero(t: ChangeOrderInfoBean) {
        // Self-pickup orders never offer the confirm-receipt button.
        mBtnSubmit.visibility = View.GONE
        //头部信息
        Glide.with(this).load(t.goodsPhoto).into(mIvGoodsPhoto)
        mTvGoodsName.text = t.goodsName
        mTvGoodsScore.text = "${t.goodsScore}积分"
        //数据
        mDataList = setTOrderStatus(t.orderStatus!!) as ArrayList<TowTvRecyclerViewBean>
        mDataList?.let {
            it.add(TowTvRecyclerViewBean("提货方式", "自提"))
            it.add(TowTvRecyclerViewBean("订单编号", t.orderNo))
            it.add(TowTvRecyclerViewBean("提货码", t.exchangeNo))
            it.add(TowTvRecyclerViewBean("兑换时间 ", t.createTime))
        }
        // Only completed pickups get a finish-time row, making 5 rows instead of 4.
        if (t.orderStatus!! == "1") {
            mDataList?.add(TowTvRecyclerViewBean("完成时间", t.finishTime))
        }
        //设置适配器
        mRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val adapter = TwoTvAdapter(R.layout.item_change_order_zero, mDataList)
        mRecyclerView.adapter = adapter

    }

    /**
     * Back sets result code 100 with the launching intent and closes the screen. Returning false
     * means no key, back included, is reported as consumed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = intent
            setResult(100, intent)
            finish()
        }
        return false
    }

    /**
     * Despite its return type, this adds no rows and always returns a new empty list. Its only
     * effect is setting the status label's text and colour. An unknown flag leaves the label
     * unchanged.
     */
    fun setTOrderStatus(flag: String): MutableList<TowTvRecyclerViewBean> {
        val mDataList = mutableListOf<(TowTvRecyclerViewBean)>()
        when (flag) {
            //0 未完成，1 已完成，2 待发货，3 待收货，4 已退货，5 已关闭
            "0" -> {
                mTvOrderStatus.text = "未完成"
                mTvOrderStatus.setTextColor(resources.getColor(R.color.color_ff0015))
            }
            "1" -> {
                mTvOrderStatus.text = "已完成"
                mTvOrderStatus.setTextColor(Color.parseColor("#1ab212"))
            }
            "2" -> {
                mTvOrderStatus.text = "待发货"
                mTvOrderStatus.setTextColor(Color.parseColor("#0b97d2"))
            }
            "3" -> {
                mTvOrderStatus.text = "待收货"
                mTvOrderStatus.setTextColor(resources.getColor(R.color.color_ff0015))
            }
            "4" -> {
                mTvOrderStatus.text = "已退货"
                mTvOrderStatus.setTextColor(Color.parseColor("#1ab212"))
            }
            "5" -> {
                mTvOrderStatus.text = "已关闭"
                mTvOrderStatus.setTextColor(resources.getColor(R.color.text_normal))
            }
        }
        return mDataList
    }

    override fun onClick(view: View?) {
        // Taps that ClickHelper judges too quick after the previous one are dropped, which keeps
        // rapid taps from sending repeated confirm requests.
        if (view == null || !ClickHelper.isNotFastClick()) return
        if (view.id == R.id.mBtnSubmit) {
            mPresenter.confirmReceived(orderId)
        }
    }

    /**
     * Reloads the order so the status, rows and button visibility match the confirmed state.
     */
    override fun confirmReceivedSuccess(t: SignResultBean) {
        mPresenter.getChangeOrderInfo(orderId)
    }
}
