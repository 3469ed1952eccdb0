/*
 * Shows a three-tab screen whose ViewPager pages are built in onCreate, in the same order as
 * mFragmentTitles, so the adapter can read both by position. The adapter keeps mChatFragment
 * pointing at whichever chat page instance the pager actually shows. An IM listener is registered
 * in onCreate and unregistered in onDestroy; each new message schedules a refresh of that chat
 * page 500 ms later.
 */
package com.cydezo.ui.activity

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.activity.BaseActivity
import com.base.ui.fragment.BaseFragment
import com.evsarix.im.ImMessageUtils
import com.cydezo.R
import com.cydezo.ui.fragment.AddressFragment
import com.cydezo.ui.fragment.ChatFragment
import com.cydezo.ui.fragment.ForumFragment
import kotlinx.android.synthetic.main.activity_chat.*
import org.jetbrains.anko.startActivity

@Route(path = "/CydeZo/Chat")
class ChatActivity : BaseActivity() {
    private var mChatFragment: ChatFragment? = null
    private val mImMessageUtils: ImMessageUtils by lazy { ImMessageUtils() }
    val mFragments = ArrayList<BaseFragment>()
    private val mFragmentTitles = arrayOf("聊天", "通讯录", "论坛")


    /**
     * Reads mFragments only when called, so the list must be filled before the adapter is attached
     * in onCreate.
     */
    private val mAdapter = object : FragmentPagerAdapter(supportFragmentManager) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitles[position]
        }

        // The pager can hand back a fragment restored by the FragmentManager rather than the one
        // in mFragments, so position 0 re-points mChatFragment at the live instance.
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            if (position == 0) {
                (item as? ChatFragment)?.let { mChatFragment = it }
            }
            return item
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        for (s in mFragmentTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(s))
        }
        // Index i equals the tab position: 0 is chat, 1 is address, 2 is forum.
        for (i in mFragmentTitles.indices) {
            when (i) {
                0 -> {
                    mChatFragment = ChatFragment()
                    mFragments.add(mChatFragment!!)
                }
                1 -> {
                    mFragments.add(AddressFragment())
                }
                2 -> {
                    mFragments.add(ForumFragment())
                }
            }
        }
        mViewPager.adapter = mAdapter
        // Tab labels come from getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager)
        mHeaderBar.rightView.setOnClickListener {
            startActivity<MessageActivity>()
        }
        mImMessageUtils.register()
        mImMessageUtils.setNewMessageListener({
            // Uses a safe call because mChatFragment is nullable.
            mViewPager.postDelayed({ mChatFragment?.notifyDataSetChanged() }, 500)
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        mImMessageUtils.unRegist()
    }
}
