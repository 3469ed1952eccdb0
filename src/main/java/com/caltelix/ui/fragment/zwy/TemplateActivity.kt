/*
 * Shows a screen whose header title and image come from the "title" and "id" intent extras that
 * ZWYTab2 sets from a tapped tile.
 */
package com.caltelix.ui.fragment.zwy

import android.os.Bundle
import com.caltelix.R
import com.base.ui.activity.BaseActivity
import com.base.utils.GlideUtils
import kotlinx.android.synthetic.main.activity_template.*

class TemplateActivity : BaseActivity() {
    var mTitle: String? = null
    var mImgDataId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_template)

        mTitle = intent.getStringExtra("title")
        mImgDataId = intent.getIntExtra("id", 0)

        // Requires a "title" extra; the non-null assertion throws without one.
        mHeaderBar.setTitle(mTitle!!)
        GlideUtils.loadImage(this, mImgDataId, mMessage)
    }
}
