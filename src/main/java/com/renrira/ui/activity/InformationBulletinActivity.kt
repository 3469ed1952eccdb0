/*
 * Hosts a single page in a ViewPager, and both the page and the header title depend on the integer
 * "type" extra, which defaults to 0. onCreate reads the type, puts one fragment into ITEM_Fragment
 * and hands that list to ShortPagerAdapter. initTabLayout then sets the title from the same mType,
 * so mType must be read before either step.
 */
package com.renrira.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.renrira.R
import com.renrira.adapter.ShortPagerAdapter
import com.renrira.ui.fragment.InformationBulletinFragment
import com.renrira.ui.fragment.KongFragment

import kotlinx.android.synthetic.main.activity_information_bulletin.*

@Route(path = "/PartyWorld/CGZS")
class InformationBulletinActivity : AppCompatActivity() {
    var mType=0
    var ITEM_Fragment = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_information_bulletin)
        mType = intent.getIntExtra("type", 0)
        // Types 0, 1, 2, 3 and 5 get an InformationBulletinFragment carrying that same type; any
        // other value, including 4 and 6, gets a KongFragment instead.
        when(mType){
            0->ITEM_Fragment.add(InformationBulletinFragment().setintoType(0))
            1->ITEM_Fragment.add(InformationBulletinFragment().setintoType(1))
            2->ITEM_Fragment.add(InformationBulletinFragment().setintoType(2))
            3->ITEM_Fragment.add(InformationBulletinFragment().setintoType(3))
            5->ITEM_Fragment.add(InformationBulletinFragment().setintoType(5))
            else->ITEM_Fragment.add(KongFragment())
        }
        val mAdapter = ShortPagerAdapter(this,supportFragmentManager, ITEM_Fragment)
        mViewPager.adapter = mAdapter
        initTabLayout()
    }
    fun initTabLayout() {
        var title=""
        // A type with no branch here, such as 7, leaves title at its initial value.
        when(mType){
            0->title="通知公告"
            1->title="上级精神"
            2->title="国资委党委、机关党委部署要求"
            3->title="企业党建"
            4->title="国资两委各支部信息"
            5->title="风采展示"
            6->title="核查通告"
        }
        mHeaderBar.setTitle(title)
    }
}
