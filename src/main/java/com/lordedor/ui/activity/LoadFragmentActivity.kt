/*
 * ARouter destination that does nothing but host PostalLordeDorFragment inside mContainer.
 */
package com.lordedor.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.lordedor.ui.fragment.PostalLordeDorFragment
import com.briberix.lordedor.R

@Route(path = "/LordeDor/lordeDor")
class LoadFragmentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_load_fragment)
        var fragmentManager = supportFragmentManager.beginTransaction()
        // replace removes any fragment already in mContainer before adding the new one.
        fragmentManager.replace(R.id.mContainer, PostalLordeDorFragment())
        fragmentManager.commit()
    }
}
