/*
 * Registered with ARouter under "/TLVForum/forum", this screen places a ForumFragment tagged
 * "forum" in its mFlForum container.
 */
package com.cydezo.ui.activity

import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.cydezo.R
import com.cydezo.ui.fragment.ForumFragment

@Route(path = "/TLVForum/forum")
class PostForumActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_forum)

        // Skipped when restoring state, since the fragment manager brings back the earlier
        // fragment by itself.
        if (savedInstanceState == null) {
            val forum = ForumFragment()
            val mInstance = supportFragmentManager.beginTransaction()
            mInstance.add(R.id.mFlForum, forum, "forum")
            mInstance.commit()
        }
    }
}
