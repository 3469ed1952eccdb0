/*
 * Routed screen that reads the "title" and "id" extras, puts the title in the header bar, and
 * places a BrivaVelFragment built from the id in mContainer.
 */
package com.brivavel.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.brivavel.R
import com.brivavel.ui.fragment.BrivaVelFragment
import kotlinx.android.synthetic.main.activity_dy.*

@Route(path = "/PATH_DYNAMIC/path_dynamic")
class DynamicActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dy)

      var title= intent.getStringExtra("title")
      // If the id extra is missing, it defaults to 0, and that 0 is passed to the fragment
      // unchanged.
      var id =  intent.getIntExtra("id",0)
        mHeaderBar.setTitle(title)
        val transaction = supportFragmentManager.beginTransaction()
        // replace leaves only this fragment in mContainer.
        transaction.replace(R.id.mContainer, BrivaVelFragment.newInstance(id))
        transaction.commit()
    }
}
