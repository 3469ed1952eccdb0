/*
 * Shows the enterprise group tree as an expandable list and caches the full address book in the
 * local LitePal database. onViewCreated asks the presenter for the yellow-page URL at once, and
 * for the address book and the group tree 250 ms later. The presenter answers through the
 * YellowPhoneView callbacks below. getAddressBookListSuccess rewrites the database on a worker
 * thread and sets isDataBaseReady only when the newest copy finishes. Row clicks are held back
 * until that flag is set. Pull-to-refresh clears the flag and asks for both lists again.
 */
package com.cydezo.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.dao.AddressBookBean
import com.base.dao.AddressBookInfo
import com.base.ui.fragment.BaseMvpFragment
import com.base.utils.AppPrefsUtils
import com.base.utils.ClickHelper
import com.base.utils.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.evsarix.common.UserManager
import com.cydezo.R
import com.cydezo.data.protocol.AddressBook
import com.cydezo.data.protocol.QryEnterpriseBean
import com.cydezo.data.protocol.YellowPhoneUrl
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.YellowPhonePresenter
import com.cydezo.presenter.view.YellowPhoneView
import com.cydezo.ui.activity.AddressActivity
import com.cydezo.ui.activity.GroupActivity
import com.cydezo.ui.activity.SearchActivity
import com.cydezo.ui.activity.YellowPhoneActivity

import kotlinx.android.synthetic.main.fragment_address.*
import org.jetbrains.anko.internals.AnkoInternals
import org.litepal.crud.DataSupport

/**
 * ARouter registers this fragment under the given path so it can be created by path lookup.
 */
@Route(path = "/CydeZo/fragment")
class AddressFragment : BaseMvpFragment<YellowPhonePresenter>(), YellowPhoneView, View.OnClickListener {
    /**
     * This list is passed to the adapter as its data, so mData[i] in the click handler and the
     * clear and addAll in getAddressBookTierListSuccess work on the same list, which also holds
     * any sub items that are currently expanded.
     */
    private val mDataList = mutableListOf<MultiItemEntity>()
    private val mAdapter = object : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(mDataList) {
        init {
            // Types 0 to 3 share one layout, and convert sets each row's look from levelNum
            // instead.
            addItemType(0, R.layout.item_fragment_address)
            addItemType(1, R.layout.item_fragment_address)
            addItemType(2, R.layout.item_fragment_address)
            addItemType(3, R.layout.item_fragment_address)
            setOnItemClickListener { _, _, i ->
                if (!isDataBaseReady) {
                    ToastUtils.showShort("正在加载，请稍后点击")
                } else {
                    // ClickHelper.isNotFastClick drops repeated taps so a double tap cannot expand
                    // and then collapse the group, or open the activity twice.
                    if (ClickHelper.isNotFastClick()) {
                        // The cast holds because splitList only puts QryEnterpriseBean entries
                        // into the list.
                        val item = mData[i] as QryEnterpriseBean
                        // groups with children expand or collapse, leaf groups open their contacts
                        if (item.list != null && item.list!!.isNotEmpty()) {
                            if (item.isExpanded) {
                                collapse(i)
                            } else {
                                expand(i)
                            }
                            // expand and collapse insert or remove the sub-item rows, and the full
                            // refresh also rebinds the clicked row so convert redraws its arrow
                            // from isExpanded.
                            notifyDataSetChanged()
                        } else {
                            // A group without child groups opens AddressActivity and passes its
                            // groupId as an extra.
                            AnkoInternals.internalStartActivity(
                                requireActivity(), AddressActivity::class.java,
                                arrayOf("groupId" to item.groupId)
                            )
                        }
                    }

                }
            }
        }

        // Binds the group name, then an arrow that depends on the expanded state, then a style for
        // depth: level 0 is black 16sp text on white, level 1 is black 15sp on light grey, and
        // levels 2 and 3 are grey 14sp on darker greys.
        override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
            helper?.let {
                val mIvTreeNodeIcon = it.getView<ImageView>(R.id.mIvIdTreenodeIcon)
                val mTvTreeNodeLabel = it.getView<TextView>(R.id.mTvIdTreenodeLabel)
                val mRlAddressListItem = it.getView<RelativeLayout>(R.id.mRlAddressListItem)
                item?.let { item ->
                    item as QryEnterpriseBean
                    mTvTreeNodeLabel.text = item.groupName
                    if (item.isExpanded) {
                        mIvTreeNodeIcon.setImageResource(R.drawable.change_store_icon)
                    } else {
                        mIvTreeNodeIcon.setImageResource(R.drawable.more_right_bg)
                    }
                    when (item.levelNum) {
                        0 -> {
                            mTvTreeNodeLabel.setTextColor(Color.BLACK)
                            mTvTreeNodeLabel.textSize = 16f
                            mRlAddressListItem.setBackgroundColor(Color.WHITE)
                        }
                        1 -> {
                            mTvTreeNodeLabel.setTextColor(Color.BLACK)
                            mTvTreeNodeLabel.textSize = 15f
                            mRlAddressListItem.setBackgroundColor(0xFFF7F7F7.toInt())
                        }
                        2 -> {
                            mTvTreeNodeLabel.setTextColor(0xFF666666.toInt())
                            mTvTreeNodeLabel.textSize = 14f
                            mRlAddressListItem.setBackgroundColor(0xFFF1F1F1.toInt())
                        }
                        3 -> {
                            mTvTreeNodeLabel.setTextColor(0xFF464646.toInt())
                            mTvTreeNodeLabel.textSize = 14f
                            mRlAddressListItem.setBackgroundColor(0xFFEDEDED.toInt())
                        }
                    }

                }


            }
        }
    }
    /**
     * Stays null until getYellowPhoneInfoSuccess runs, and until then the yellow-page row does
     * nothing when clicked.
     */
    private var mYellowPhoneUrl: String? = null

    /**
     * Written on the main thread and by the copy thread, and read on every row click.
     */
    var isDataBaseReady = false
    /**
     * Each address-book response increments this counter, and only the thread holding the newest
     * value may set isDataBaseReady. For example, two responses give generations 1 and 2. If
     * thread 1 finishes after response 2 has arrived, it sees 2, not 1, and leaves the flag false.
     * Thread 2 then sets it.
     */
    @Volatile
    private var mCopyGeneration = 0
    override fun injectComponent() {
        DaggerChatComponent.builder().activityComponent(mActivityComponent)
            .chatModule(ChatModule()).build().inject(this)
        // Links the presenter back to this fragment so that its success callbacks arrive here.
        mPresenter.mView = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base class result is discarded, and the fragment inflates its own layout.
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_address, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = mAdapter
        mRecyclerView.isNestedScrollingEnabled = false
        // The yellow-page URL is fetched right away. Both list requests are posted to the
        // RecyclerView's queue and run 250 ms later.
        mPresenter.getYellowPhoneInfo()
        mRecyclerView.postDelayed({
            // The loading indicator appears only for the first load, and getAddressBookListSuccess
            // hides it.
            showLoading()
            mPresenter.getAddressBookList()
        }, 250)
        mRecyclerView.postDelayed({
            mPresenter.getAddressBookTierList()
        }, 250)
        mTvContactSearch.setOnClickListener(this)
        mRlChatGroups.setOnClickListener(this)
        mRlChatYellowPage.setOnClickListener(this)
        mRefreshLayout.setOnRefreshListener {
            // Clearing the flag first blocks row clicks until the refreshed copy has been written.
            isDataBaseReady = false
            mPresenter.getAddressBookList()
            mPresenter.getAddressBookTierList()
        }
    }

    override fun onClick(v: View?) {
        if (v != null && ClickHelper.isNotFastClick()) {
            when (v.id) {
                R.id.mTvContactSearch -> {
                    AnkoInternals.internalStartActivity(
                        requireActivity(), SearchActivity::class.java,
                        arrayOf<Pair<String, Any?>>()
                    )
                }
                R.id.mRlChatGroups -> {
                    AnkoInternals.internalStartActivity(
                        requireActivity(), GroupActivity::class.java,
                        arrayOf("hasShow" to mDataList.size)
                    )
                }
                R.id.mRlChatYellowPage -> {
                    mYellowPhoneUrl?.let {
                        AnkoInternals.internalStartActivity(
                            requireActivity(), YellowPhoneActivity::class.java,
                            arrayOf("url" to it)
                        )
                    }

                }
            }
        }

    }

    override fun getYellowPhoneInfoSuccess(t: YellowPhoneUrl) {
        mYellowPhoneUrl = t.url
    }

    override fun getAddressBookListSuccess(t: AddressBook) {
        hideLoading()
        // The key is built per account id. If there is no current user, the template puts the text
        // "null" in place of the id.
        AppPrefsUtils.putLong("lastTimeStamp${UserManager.getInstance().user?.accId}", t.lastTimeStamp)
        // copy the received groups and contacts into the local database off the main thread
        isDataBaseReady = false
        // The counter is incremented on the main thread, and the thread keeps its own copy to
        // compare against later.
        val generation = ++mCopyGeneration
        object : Thread() {
            override fun run() {
                super.run()
                // The class-level lock serialises copy threads, even across fragment instances, so
                // one thread's deletes cannot interleave with another's saves.
                synchronized(AddressFragment::class.java) {
                t.groupList?.let {
                    it.let {
                        // Old rows are removed only when the new group list is non-empty. A null
                        // or empty groupList leaves the previous cache in place, and the loop
                        // below then writes nothing.
                        if (it.isNotEmpty()) {
                            DataSupport.deleteAll(AddressBookBean::class.java)
                            DataSupport.deleteAll(AddressBookInfo::class.java)
                        }
                    }
                }

                t.let {
                    // Each group is copied into a fresh database row, and its contacts are saved
                    // one by one before the group row itself.
                    it.groupList?.forEach { addressBookBean ->
                        val bean = AddressBookBean()
                        bean.addressBookList = addressBookBean.addressBookList
                        bean.isDelete = addressBookBean.isDelete
                        bean.name = addressBookBean.name
                        bean.sortNum = addressBookBean.sortNum
                        bean.groupId = addressBookBean.groupId
                        bean.companyId = addressBookBean.companyId
                        bean.level = addressBookBean.level
                        bean.isFinal = addressBookBean.isFinal
                        bean.addressBookList = addressBookBean.addressBookList

                        if (addressBookBean.addressBookList.isNotEmpty()) {
                            addressBookBean.addressBookList.forEach { addressBookInfo ->
                                val info = AddressBookInfo()
                                info.accId = addressBookInfo.accId
                                info.address = addressBookInfo.address
                                info.contactId = addressBookInfo.contactId
                                info.contactName = addressBookInfo.contactName
                                info.email = addressBookInfo.email
                                info.groupPosition = addressBookInfo.groupPosition
                                info.groupId = addressBookInfo.groupId
                                info.isDelete = addressBookInfo.isDelete
                                info.mobileNumber = addressBookInfo.mobileNumber
                                info.organization = addressBookInfo.organization
                                info.phoneNumber = addressBookInfo.phoneNumber
                                info.position = addressBookInfo.position
                                info.postCode = addressBookInfo.postCode
                                info.sex = addressBookInfo.sex
                                info.sortNum = addressBookInfo.sortNum
                                info.userHead = addressBookInfo.userHead
                                info.userId = addressBookInfo.userId
                                info.userPositionMark = addressBookInfo.userPositionMark
                                info.isBlack = addressBookInfo.isBlack
                                info.save()
                            }
                        }
                        bean.save()

                    }
                }
                // Only the newest copy marks the database ready. An older thread that finishes
                // late leaves the flag alone.
                if (generation == mCopyGeneration) {
                    isDataBaseReady = true
                }
                }
            }
        }.start()

    }


    override fun getAddressBookTierListSuccess(t: List<QryEnterpriseBean>) {
        // Replacing the whole list drops any expansion state from the previous tree.
        mDataList.clear()
        mDataList.addAll(splitList(t))
        mRecyclerView.adapter?.notifyDataSetChanged()
    }

    // attaches each group's child groups, recursively, as expandable sub items
    private fun splitList(t: List<QryEnterpriseBean>): MutableList<QryEnterpriseBean> {
        // Only top-level entries go into the result, and children are attached depth-first through
        // addSubItem. For example, with A containing B and B containing C, the result is [A],
        // where A has sub item B and B has sub item C.
        val list = mutableListOf<QryEnterpriseBean>()

        val size = t.size
        for (i in 0 until size) {
            // A null or empty child list leaves the entry as a leaf, which the click handler
            // treats as a contact group to open.
            if (t[i].list != null) {
                val itemList = t[i].list
                itemList?.let {
                    if (it.isNotEmpty()) {
                        val items = splitList(it)
                        for (item in items) {
                            t[i].addSubItem(item)
                        }
                    }
                }
            }
            list.add(t[i])
        }
        return list
    }

}
