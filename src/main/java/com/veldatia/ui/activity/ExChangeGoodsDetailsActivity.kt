/*
 * Shows one points-shop item. initView reads the id and a provisional price from the intent,
 * initData asks the presenter, and getChangeGoodsDetailsInfoSuccess fills the views and keeps the
 * details in mDetails. The exchange button does nothing until mDetails is set, because every value
 * it passes on comes from it. When the screen started with request 100 returns, the details are
 * fetched again so stock and balance are read anew.
 */
package com.veldatia.ui.activity

import android.content.Intent
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.veldatia.R
import com.veldatia.data.protocol.ExChangeGoodsDetailsBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.ChangeGoodsDetailsPresenter
import com.veldatia.presenter.view.ChangeGoodsDetailsView
import kotlinx.android.synthetic.main.activity_exchange_goods_details.*
import org.jetbrains.anko.startActivityForResult
import java.text.DecimalFormat

/**
 * 商品详情 of the points shop: opened with extra goodsId (and the list's goodsScore, shown until the
 * details arrive); 立即兑换 opens GoodsExChangeActivity with goodsId, goodsScore, userScore and
 * restNum, and the details reload when it returns (result 100).
 */
class ExChangeGoodsDetailsActivity : BaseMvpActivity<ChangeGoodsDetailsPresenter>(), ChangeGoodsDetailsView {

    private var mGoodsId = 0
    private var mDetails: ExChangeGoodsDetailsBean? = null

    override fun getLayoutId(): Int = R.layout.activity_exchange_goods_details

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
                .userModule(UserModule()).build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        mHeaderBar.setTitle("商品详情")
        // A missing goodsId falls back to 0, and that 0 is still sent to the presenter.
        mGoodsId = intent.getIntExtra("goodsId", 0)
        if (intent.hasExtra("goodsScore")) {
            // The "0.##" pattern drops trailing zeros and keeps at most two decimals, so 120.0
            // shows as "120积分" and 12.5 as "12.5积分".
            mTvGoodsScore.text = "${DecimalFormat("0.##").format(intent.getFloatExtra("goodsScore", 0f))}积分"
        }
    }

    override fun initListener() {
        mTvConfirm.setOnClickListener {
            val t = mDetails
            if (t != null && ClickHelper.isNotFastClick()) {
                // goodsScore and userScore are passed as Int, so any fraction is cut off: 99.9
                // becomes 99.
                startActivityForResult<GoodsExChangeActivity>(100,
                        "goodsId" to t.goodsId, "goodsScore" to t.goodsScore.toInt(),
                        "userScore" to t.userScore.toInt(), "restNum" to t.restNum)
            }
        }
    }

    override fun initData() {
        mPresenter.getChangeGoodsDetailsInfo(mGoodsId)
    }

    override fun getChangeGoodsDetailsInfoSuccess(t: ExChangeGoodsDetailsBean) {
        mDetails = t
        val df = DecimalFormat("0.##")
        GlideUtils.loadUrlImage(this, t.goodsPhoto, mIvGoodsPhoto)
        mTvGoodsName.text = t.goodsName
        mTvGoodsScore.text = "${df.format(t.goodsScore)}积分"
        mTvNumber.text = "库存（${t.restNum}件）"
        mTvGoodsInfo.text = t.goodsInfo
        mTvUserScore.text = "我的积分：${df.format(t.userScore)}"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requestCode is checked, so the details reload whatever result code the exchange
        // screen returns.
        if (requestCode == 100) {
            mPresenter.getChangeGoodsDetailsInfo(mGoodsId)
        }
    }
}
