/*
 * Hosts the address book. It sets the header title and, on a fresh start only, adds an
 * AddressFragment into the mFlAddress container under the tag "address".
 */
package com.cydezo.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle

import com.base.ui.activity.BaseActivity
import com.cydezo.R
import com.cydezo.ui.fragment.AddressFragment
import kotlinx.android.synthetic.main.activity_post_address.*

class PostAddressActivity : BaseActivity() {

    @SuppressLint("CommitTransaction")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_address)
        mHeaderBar.setTitle("通讯录")

        // After recreation, the fragment manager restores the existing fragment, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            val mFragment = AddressFragment()
            val mInstance = supportFragmentManager.beginTransaction()
            mInstance.add(R.id.mFlAddress, mFragment, "address")
            mInstance.commit()
        }
    }
}
