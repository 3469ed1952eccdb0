/*
 * Hosts the book learning screen. One child PostalLordeDorSonFragment, created for the single "书籍"
 * title, is added to mFlContainer. The classify icon and the search text open their activities,
 * passing the title at mViewPager's current index as the "type" extra.
 */
package com.lordedor.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ui.fragment.BaseFragment
import com.lordedor.ui.activity.PostalLordeDorClassifyActivity
import com.lordedor.ui.activity.PostalLordeDorSearchActivity
import com.briberix.lordedor.R

import kotlinx.android.synthetic.main.fragment_party_learn_postal.*
import org.jetbrains.anko.startActivity

@Route(path = "/LordeDor/lordeDorFragment")
class PostalLordeDorFragment : BaseFragment(), View.OnClickListener {

    /**
     * The title array has one entry; both the child fragment and the "type" extras are taken from
     * it.
     */
    private val titles = arrayOf("书籍")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_party_learn_postal, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mIvClassify.setOnClickListener(this)
        mTvSearch.setOnClickListener(this)

        // commitAllowingStateLoss does not throw if the host's state has already been saved, but
        // the add is then not kept in that saved state.
        childFragmentManager.beginTransaction().add(
            R.id.mFlContainer,
            PostalLordeDorSonFragment.newInstance(titles[0])
        ).commitAllowingStateLoss()

    }

    /**
     * Only mIvClassify and mTvSearch are registered with this listener in onViewCreated.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                // The title at mViewPager's current index is sent as "type", so the classify
                // screen receives the same category name as the search screen.
                R.id.mIvClassify -> requireActivity().startActivity<PostalLordeDorClassifyActivity>("type" to titles[mViewPager.currentItem])
                R.id.mTvSearch -> {
                    val intent = Intent()
                    intent.setClass(context, PostalLordeDorSearchActivity::class.java)
                    intent.putExtra("type", titles[mViewPager.currentItem])
                    startActivity(intent)
                }
                R.id.mBackIcon -> activity?.finish()
            }
        }
    }
}
