/*
 * Shows the user's score and two pages of exchange goods in a ViewPager with a TabLayout. initData
 * requests list 0 from the presenter. refreshSuccess builds a flat list of category header rows,
 * each followed by its goods rows, hands it to the first fragment, and then requests list 1, so
 * the two loads run one after the other. refreshSuccess2 builds a list of goods rows only for the
 * second fragment. Taps on the header's right view and on the score row open the rules screen and
 * the score-detail screen.
 */
package com.veldatia.ui.activity

import android.view.View

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.veldatia.R
import com.veldatia.data.protocol.AllShopListBean
import com.veldatia.data.protocol.ExChangeGoodsInfBean
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.IntegrateConvertPresenter
import com.veldatia.presenter.view.IntegrateConvertView
import com.veldatia.ui.adapter.FindTabAdapter
import com.veldatia.ui.fragment.IntegrateFragment

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_integrate_convert.*

import org.jetbrains.anko.startActivity

class IntegrateConvertActivity : BaseMvpActivity<IntegrateConvertPresenter>(), IntegrateConvertView,
    View.OnClickListener {

    /**
     * Index 0 is the all-goods page and index 1 the exchangeable page; refreshSuccess and
     * refreshSuccess2 address the fragments by these indices.
     */
    val list_fragment = ArrayList<IntegrateFragment>()
    var mDataList = arrayListOf<AllShopListBean>()
    var mDataList2 = arrayListOf<AllShopListBean>()

    override fun onResult(result: String) {
    }

    override fun getLayoutId(): Int = R.layout.activity_integrate_convert

    /**
     * Dagger fills mPresenter during inject, so mView can only be set afterward; the presenter
     * uses it to call back into this activity.
     */
    override fun injectComponent() {
        DaggerUserComponent.builder()
            .activityComponent(mActivityComponent)
            .userModule(UserModule())
            .build().inject(this)
        mPresenter.mView = this
    }

    override fun initView() {
        // The fragments start with the current empty lists; their data arrives later through
        // refresh.
        list_fragment.add(IntegrateFragment.newInstance("全部商品", mDataList))
        list_fragment.add(IntegrateFragment.newInstance("我能兑换", mDataList2))
        val mFindTabAdapter = FindTabAdapter(supportFragmentManager, list_fragment)
        mViewPager.adapter = mFindTabAdapter
        // The TabLayout builds its tabs from the pages of the pager adapter.
        mTabLayout.setupWithViewPager(mViewPager)
    }

    override fun initListener() {
        mHeaderBar.rightView.setOnClickListener(this)
        mLlConvertibilityIntegral.setOnClickListener(this)
    }

    override fun initData() {
        // Only list 0 is requested here; list 1 is requested from refreshSuccess.
        mPresenter.getFragmentDataList(0)

    }

    override fun refreshSuccess(t: ExChangeGoodsInfBean) {
        mLlConvertibilityIntegral.setValue("${t.userScore}")

        mDataList.clear()
        mDataList = arrayListOf()
        // When typeList is null, the first fragment is not refreshed, but list 1 is still
        // requested.
        t.typeList?.let {
            for (item in it) {
                // Categories with no goods are skipped, so no header appears without rows; for
                // example, A with 2 goods and B with none gives [header A, goods A1, goods A2].
                if (item.goodsList!!.isEmpty()) {
                    continue
                } else {
                    // Category header row, followed by its goods rows
                    mDataList.add(
                        AllShopListBean(
                            0,
                            item.goodsNum,
                            item.typeId,
                            item.typeName
                        )
                    )
                    // Goods rows pass 1 as the first argument and fill the header fields with 0, 0
                    // and "".
                    item.goodsList?.let {
                        for (item in it) {
                            mDataList.add(
                                AllShopListBean(
                                    1, 0, 0, "",
                                    item.goodsId, item.goodsName, item.goodsPhoto, item.goodsScore,
                                    item.restNum
                                )
                            )
                        }
                    }
                }
            }
            // Pushes the rebuilt rows to the all-goods fragment.
            list_fragment[0].refresh(mDataList)
        }

        // The second load starts only after the first list is built.
        mPresenter.getFragmentDataList(1)
    }

    override fun refreshSuccess2(t: ExChangeGoodsInfBean) {
        mLlConvertibilityIntegral.setValue("${t.userScore}")

        mDataList2.clear()
        mDataList2 = arrayListOf()
        t.typeList?.let {
            for (item in it) {
                // No header rows are added here; for example, A with 2 goods and B with 1 gives 3
                // goods rows.
                if (item.goodsList!!.isEmpty()) {
                    continue
                } else {
                    item.goodsList?.let {
                        for (item in it) {
                            mDataList2.add(
                                AllShopListBean(
                                    1, 0, 0, "",
                                    item.goodsId, item.goodsName, item.goodsPhoto, item.goodsScore,item.restNum
                                )
                            )
                        }
                    }
                }
            }
            // Pushes the rows to the exchangeable-goods fragment.
            list_fragment[1].refresh(mDataList2)
        }
    }

    override fun onClick(view: View?) {
        view ?: return
        // Taps that ClickHelper reports as too fast are ignored.
        if (!ClickHelper.isNotFastClick()) return
        when (view.id) {
            // The right view's id is read at runtime, so this branch is matched against whatever
            // id that view has.
            mHeaderBar.rightView.id -> {
                startActivity<IntegralRuleActivity>()
            }
            R.id.mLlConvertibilityIntegral -> {
                startActivity<ScoreDetailsActivity>()
            }
        }
    }

}
