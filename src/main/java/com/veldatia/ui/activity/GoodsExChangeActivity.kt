/*
 * Screen for exchanging points for goods: the launching intent supplies the goods ID, unit price
 * in points, the user's points and remaining stock. The user picks a quantity and a delivery mode,
 * and on confirm the injected presenter submits the order. The presenter calls
 * orderSubmitShowSuccess back, which keeps the reply and opens a result dialog. That dialog's
 * buttons either open the order detail screen or return result code 100 to the caller, and both
 * close this screen.
 */
package com.veldatia.ui.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.widgets.MyCustomDialogFragment
import com.base.widgets.MyToastDialogFragment
import com.veldatia.R
import com.veldatia.data.protocol.GoodsExChangeReturn
import com.veldatia.injection.component.DaggerUserComponent
import com.veldatia.injection.module.UserModule
import com.veldatia.presenter.GoodsChangePresenter
import com.veldatia.presenter.view.GoodsChangeView
import kotlinx.android.synthetic.main.activity_goods_change.*

class GoodsExChangeActivity : BaseMvpActivity<GoodsChangePresenter>(), GoodsChangeView,View.OnClickListener {

    private var mGoodsId: Int = 0
    private var mGoodsScore: Int = 0
    private var mUserScore: Int = 0
    // Stays -1 when the "restNum" extra is absent, in which case no stock label is set.
    private var mRestNum = -1
    // Quantity shown in mTvChoseNumber; can drop to 0, and confirm ignores 0.
    private var mInitChoseNumber = 1
    // Delivery mode sent to the presenter: 1 (express, the default) needs contact fields, 0
    // (self-pickup) sends them as null.
    private var mType = 1
    // Kept so the dialog's left button can read orderId after the reply arrives.
    private var goodsExChangeReturn:GoodsExChangeReturn? = null

    override fun getLayoutId(): Int = R.layout.activity_goods_change

    override fun initView() {
        mHeaderBar.setTitle("商品兑换")
        mGoodsId = intent.getIntExtra("goodsId", 0)
        mGoodsScore = intent.getIntExtra("goodsScore", 0)
        mUserScore = intent.getIntExtra("userScore", 0)
        mRestNum = intent.getIntExtra("restNum", -1)
        if (mRestNum != -1) {
            // Stock above 999 is shown capped as "999+".
            if (mRestNum > 999) {
                mTvNumber.text = "库存（999+件）"
            } else {
                mTvNumber.text = "库存（${mRestNum}件）"
            }
        }
        mEtAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                //do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Fires only when the length is exactly 200, so the toast shows on reaching the
                // limit, not on every later keystroke.
                if (s.length == 200) {
                    Toast.makeText(this@GoodsExChangeActivity, "字数不能超过200字", Toast.LENGTH_SHORT).show()
                }
            }

            override fun afterTextChanged(s: Editable) {
                //do nothing
            }

        })

    }

    override fun injectComponent() {
        DaggerUserComponent.builder().activityComponent(mActivityComponent)
            .userModule(UserModule()).build().inject(this)
        // The presenter gets its view only after injection has created it, so this must follow
        // inject().
        mPresenter.mView = this
    }

    override fun initData() {
        //do nothing
    }

    override fun initListener() {
        mTvReduce.setOnClickListener(this)
        mTvAdd.setOnClickListener(this)
        mLlRightArrow.setOnClickListener(this)
        mTvConfirm.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        // Clicks are dropped when ClickHelper.isNotFastClick() returns false.
        if (!ClickHelper.isNotFastClick()) return
        if (R.id.mTvReduce == v.id) {
            if (mInitChoseNumber > 0) {
                mInitChoseNumber--
            }
            mTvChoseNumber.text = "$mInitChoseNumber"
        } else if (R.id.mTvAdd == v.id) {
            // Increments only while below stock and the next unit still fits the points: with
            // price 100 and 350 points, at 2 the check is 200 <= 250 so it rises to 3, at 3 it is
            // 300 <= 250 so the toast shows instead. With restNum at -1 the first test is never
            // true, so the quantity never rises.
            if (mInitChoseNumber < mRestNum && mGoodsScore*mInitChoseNumber <= mUserScore-mGoodsScore) {
                mInitChoseNumber++
            } else if (mGoodsScore*mInitChoseNumber > mUserScore-mGoodsScore){
                Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT).show()
            } else if (mInitChoseNumber == mRestNum){
                Toast.makeText(this, "库存不足", Toast.LENGTH_SHORT).show()
            }
            mTvChoseNumber.text = "$mInitChoseNumber"
        } else if (R.id.mLlRightArrow == v.id) {
            val instance = MyCustomDialogFragment.getInstance()
            instance.show(fragmentManager,"123",object:MyCustomDialogFragment.MyCustomDialogViewOnClickCallback{
                override fun onItemClickListener(dialog: MyCustomDialogFragment, item: String) {
                    // Choosing "取消" only closes the dialog, keeping the current mode and label.
                    if(item != "取消"){
                        mTvCourier.text = item
                        if(item == "自提"){
                            mType = 0
                            // Self-pickup hides the layout mLlNoMust; express shows it again.
                            mLlNoMust.visibility = View.GONE
                        }else if(item == "快递"){
                            mType = 1
                            mLlNoMust.visibility = View.VISIBLE
                        }
                    }
                    dialog.dismiss()
                }
            },ArrayList<String>().apply {
                add("快递")
                add("自提")
                add("取消")
            })
        } else if (R.id.mTvConfirm == v.id) {
            if (mInitChoseNumber <= 0){
                return
            }
            if (mType == 0){
                // Self-pickup needs no contact data, so null is passed for name, phone and
                // address.
                mPresenter.orderSubmitShow(mGoodsId,mType,mInitChoseNumber,null,null,null)
            }else if (mType == 1){
                // The fields are checked in order and the first empty one stops the submit with
                // its own toast.
                if (mEtUserName.text.toString().isEmpty()){
                    Toast.makeText(this,"请输入联系人姓名",Toast.LENGTH_SHORT).show()
                    return
                }
                if (mEtPhoneNumber.text.toString().isEmpty()){
                    Toast.makeText(this,"请输入联系方式",Toast.LENGTH_SHORT).show()
                    return
                }
                if (mEtAddress.text.toString().isEmpty()){
                    Toast.makeText(this,"请输入收货地址",Toast.LENGTH_SHORT).show()
                    return
                }
                mPresenter.orderSubmitShow(mGoodsId,mType,mInitChoseNumber,mEtUserName.text.toString(),mEtPhoneNumber.text.toString(),mEtAddress.text.toString())
            }
        }
    }

    override fun orderSubmitShowSuccess(t: GoodsExChangeReturn) {
        goodsExChangeReturn = t
        // Status 1 is success, with a left button for details; 2 to 5 are failures with only the
        // right button, and any other value shows no dialog.
        if (t.sign_status == 1) {
            // A pickup code is shown only when the reply carries an exchangeNo.
            if (t.exchangeNo == null){
                this.ShowDialog("兑换成功","",true,"查看详情",true,"返回首页")
            }else{
                this.ShowDialog("兑换成功","自取商品兑换码${t.exchangeNo}",true,"查看详情",true,"返回首页")
            }
        }else if (t.sign_status == 2){
            this.ShowDialog("兑换失败","商品已下架或删除，兑换失败",false,"",true,"取消")
        }else if (t.sign_status == 3){
            this.ShowDialog("兑换失败","积分不足，兑换失败",false,"",true,"取消")
        }else if (t.sign_status == 4){
            this.ShowDialog("兑换失败","库存数量不足，兑换失败",false,"",true,"取消")
        }else if (t.sign_status == 5){
            this.ShowDialog("兑换失败","订单生成失败",false,"",true,"取消")
        }
    }

    /**
     * 显示消息弹窗
     */
    fun ShowDialog(
        title: String,
        message: String,
        left: Boolean,
        leftStr: String,
        right: Boolean,
        rightStr: String
    ) {
        // Builds a dialog that a touch outside cannot dismiss, so the user must pick a button, and
        // both buttons finish this activity.
        val instance = MyToastDialogFragment.getInstance()
        instance.setCanceledOnTouchOutside(false)
        instance.show(
            supportFragmentManager, "toast", object : MyToastDialogFragment
            .MyToastDialogViewOnClickCallback {
                override fun rightButtonClick(dialog: MyToastDialogFragment) {
                    super.rightButtonClick(dialog)
                    // Returns the intent that launched this screen, with result code 100, to the
                    // caller.
                    val intent = intent
                    setResult(100,intent)
                    dialog.dismiss()
                    finish()
                }

                override fun leftButtonClick(dialog: MyToastDialogFragment) {
                    super.leftButtonClick(dialog)
                    val intent = Intent(this@GoodsExChangeActivity,ExChangeOrderInfActvity::class.java)
                    // orderId comes from the stored reply and is null if no reply has been stored.
                    intent.putExtra("orderId",goodsExChangeReturn?.orderId)
                    startActivity(intent)
                    dialog.dismiss()
                    finish()
                }
                                         }, title, message, left, leftStr, right, rightStr
        )
    }

}
