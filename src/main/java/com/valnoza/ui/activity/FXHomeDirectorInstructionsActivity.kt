/*
 * Hosts FXHomeDirectorInstructionsFragment as the screen's only content and gives it a type value
 * of 2 through its arguments bundle.
 */
package com.valnoza.ui.activity

import android.os.Bundle

import com.base.ui.activity.BaseActivity
import com.valnoza.R
import com.valnoza.ui.fragment.FXHomeDirectorInstructionsFragment

class FXHomeDirectorInstructionsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fxhomedirectorinstructions)

        val beginTransaction = supportFragmentManager.beginTransaction()
        val notifyFragment = FXHomeDirectorInstructionsFragment()
        val bundle = Bundle()
        bundle.putInt("type", 2)
        notifyFragment.arguments = bundle
        // replace removes whatever fragment is already in mContainer, so a recreated activity does
        // not stack a second copy. Note that commit runs asynchronously.
        beginTransaction.replace(R.id.mContainer, notifyFragment)
        beginTransaction.commit()
    }
}
