/*
 * Hosts one ChatFragmentFX in mFlContainer and gives it a freshly inflated no-data view to show
 * when it has nothing to list.
 */
package com.cydezo.ui.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.cydezo.R
import com.cydezo.ui.fragment.ChatFragmentFX

@Route(path = "/CydeZo/ChatMessage")
class FxChatActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fx_chat)

        // After recreation the FragmentManager may already hold the fragment, so it is reused, and
        // the isAdded check keeps it from being added twice.
        val  mfragment = supportFragmentManager.findFragmentById(R.id.mFlContainer) as? ChatFragmentFX ?: ChatFragmentFX()
        val mEmptyView = View.inflate(this,R.layout.fragment_nodata_empty,null)
        mfragment.changeEmptyView(mEmptyView)
        if (!mfragment.isAdded) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.mFlContainer,mfragment).commitAllowingStateLoss()
        }
    }
}
