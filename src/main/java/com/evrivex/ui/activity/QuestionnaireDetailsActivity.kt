/*
 * Shows one questionnaire as pages of question fragments, keeps each question's answer in
 * preferences, and submits them all at once. initData reads the intent extras and asks the
 * presenter for details, passing the last saved request time. onResultQuestionnaireDetails stores
 * the new time, clears saved answers if the questionnaire changed, and builds one fragment per
 * question. The next, previous and category buttons then move through the pager, and the last
 * page's button collects every saved answer and submits it. All this code and each fragment must
 * build the per-question preference key the same way, or answers will not be found.
 */
package com.evrivex.ui.activity

import android.support.v4.view.ViewPager
import android.view.View
import com.base.ext.onClick
import com.base.ext.setVisible2
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.AppPrefsUtils
import com.base.utils.JsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.evsarix.common.UserManager
import com.evrivex.R
import com.evrivex.data.protocol.OptionSelectedBeanSubmit
import com.evrivex.data.protocol.OptionSelectedInfo
import com.evrivex.data.protocol.QuestionDetailBean
import com.evrivex.injection.component.DaggerQuestionnaireComponent
import com.evrivex.injection.module.QuestionnaireModule
import com.evrivex.presenter.QuestionnaireDetailsPresenter
import com.evrivex.presenter.view.QuestionnaireDetailsView
import com.evrivex.ui.adapter.QuestionItemFragmentAdapter
import com.evrivex.ui.fragment.QuestionItemFragment
import com.evrivex.ui.view.QuePopupWindow
import kotlinx.android.synthetic.main.activity_questionnairedetails.*

class QuestionnaireDetailsActivity : BaseMvpActivity<QuestionnaireDetailsPresenter>(), QuestionnaireDetailsView {


    override fun getLayoutId(): Int = R.layout.activity_questionnairedetails

    override fun injectComponent() {
        DaggerQuestionnaireComponent.builder().activityComponent(mActivityComponent).questionnaireModule(
                QuestionnaireModule()
        ).build().inject(this)
        // Presenter callbacks reach this activity through mView, so this must run after inject has
        // set mPresenter.
        mPresenter.mView = this
    }

    override fun initView() {

    }

    private lateinit var questionId: String
    // Set from the server's isFinish flag once details arrive; when true, the submit button only
    // shows a toast instead of submitting again.
    private var finish = false
    private lateinit var mTitles: String

    override fun initData() {
        questionId = intent.getStringExtra("id")
        mTitles = intent.getStringExtra("title")
        showLoading()
        // The time is read under the key made of the questionnaire id plus "lastTime", the same
        // key onResultQuestionnaireDetails writes.
        val l = AppPrefsUtils.getLong("${questionId}lastTime")
        mPresenter.questionnaireDetails(questionId, "$l")

    }

    // Stays null until details arrive, so the submit and category handlers have no questions to
    // walk before then.
    private var bean: QuestionDetailBean? = null

    override fun initListener() {
        mViewpager.setCurrentItem(0)
        mPreviousBtn.setVisible2(false)
        mViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mPreviousBtn.setVisible2(position != 0)
                val adapter = mViewpager.adapter
                // On the last page the next button becomes a submit button, or is hidden and
                // disabled when the title extra equals 已参加.
                if (position == adapter?.count!! - 1) {

                    if (mTitles == "已参加") {
                        mNextBtn.visibility = View.INVISIBLE
                        mNextBtn.isEnabled = false
                    } else {
                        mNextBtn.visibility = View.VISIBLE
                        mNextBtn.isEnabled = true
                        mNextBtn.setBackgroundResource(R.drawable.img_que_submit)
                    }
                } else {
                    mNextBtn.visibility = View.VISIBLE
                    mNextBtn.isEnabled = true
                    mNextBtn.setBackgroundResource(R.drawable.img_que_next)
                }

            }

        })

        mPreviousBtn.onClick {
            val currentItem = mViewpager.currentItem
            mViewpager.setCurrentItem(currentItem - 1)
        }
        mNextBtn.onClick {
            val currentItem = mViewpager.currentItem
            // The adapter is only set once details arrive, so clicks before that are ignored.
            val pagerAdapter = mViewpager.adapter ?: return@onClick
            if (currentItem == pagerAdapter.count - 1) {
                if (finish) {
                    ToastUtils.showShort("该问卷已经提交过了")
                    return@onClick
                }

                val list = ArrayList<OptionSelectedBeanSubmit>()

                bean?.apply {
                    questInfo?.apply {
                        questionnaireItemInfos?.forEach {

                            val id = it.id
                            // The key is account + "question_id_title" + questionnaire id + item
                            // type + item id; for example account "a", questionnaire 7, type 2,
                            // item 5 gives "aquestion_id_title725". It must match the key given to
                            // each fragment and the one cleared on modification.
                            val key = UserManager.getInstance().user?.account + "question_id_title" + bean?.questInfo?.id + it.itemType + it.id

                            val string = AppPrefsUtils.getString(key)
                            // An empty value means unanswered, including answers blanked after a
                            // change. The first unanswered question stops the whole submission,
                            // and nothing is sent.
                            if (string.isEmpty()) {
                                ToastUtils.showShort("请答完所有题再进行提交")
                                return@onClick
                            }
                            val type = object : TypeToken<List<OptionSelectedInfo>>() {}.type
                            // Each stored value is a JSON list of selected options, and each
                            // option becomes its own submit row under the same question id. A
                            // question with three chosen options therefore adds three rows.
                            val parseJsonToList = JsonUtils.parseJsonToList(string, type) as List<OptionSelectedInfo>

                            parseJsonToList.forEach {
                                list.add(OptionSelectedBeanSubmit(id.toString(), it.item_type.toString(), it.optionId.toString(), it.answer_content, it.file_type.toString()))
                            }
                        }
                    }
                }

                val json = JsonUtils.parseBeanToJson(list)
                val questId = bean?.questInfo?.id
                showLoading()
                // The loading indicator stays up until the presenter reports back through
                // onResultSubmit.
                mPresenter.submitQuestionnaire("$questId", json!!)
            } else {
                mViewpager.setCurrentItem(currentItem + 1)
            }
        }

        mCategoryBtn.onClick {
            val beans = ArrayList<Boolean>()
            bean?.apply {
                questInfo?.apply {
                    questionnaireItemInfos?.forEach {
                        val key = UserManager.getInstance().user?.account + "question_id_title" + bean?.questInfo?.id + it.itemType + it.id
                        // One flag per question, in pager order, so a popup index maps directly to
                        // a pager position.
                        beans.add(AppPrefsUtils.getString(key).isNotEmpty())
                    }
                }
            }
            QuePopupWindow(this@QuestionnaireDetailsActivity).showPopupWindow(mViewpager.currentItem, beans, object : QuePopupWindow.PopItemListener {
                override fun click(position: Int) {
                    mViewpager.setCurrentItem(position)
                }

            })
        }

    }


    override fun onResultQuestionnaireDetails(t: QuestionDetailBean) {
        bean = t
        // Saved so the next initData sends this time back with the details request.
        AppPrefsUtils.putLong(questionId + "lastTime", t.requestTime)  //保存时间

        // Every saved answer is blanked, so submission requires answering each question again.
        if (t.isModify == "y") {   //如果是y问卷要被清理
            t.questInfo.questionnaireItemInfos.forEach {
                val key = UserManager.getInstance().user?.account + "question_id_title" + t.questInfo.id + it.itemType + it.id
                AppPrefsUtils.putString(key, "")
            }
            ToastUtils.showShort("题库发生改变,已保存的答案被清除")
        }

        val baseBean = t.questInfo

        mTitle.text = baseBean.title
        mDescTv.text = baseBean.introduction
        val questionnaireItemInfos = baseBean.questionnaireItemInfos

        // With a single page, onPageSelected never fires for page 0, so the button is set up here
        // instead.
        if (questionnaireItemInfos.size == 1) {
            if (mTitles == "已参加") {
                mNextBtn.visibility = View.INVISIBLE
                mNextBtn.isEnabled = false
            } else {
                mNextBtn.visibility = View.VISIBLE
                mNextBtn.isEnabled = true

                mNextBtn.setBackgroundResource(R.drawable.img_que_submit)
            }
        }
        var fragmentList = mutableListOf<QuestionItemFragment>()

//        已完成的问卷
        finish = baseBean.questionnaireUserInfo.isFinish == "y"
        questionnaireItemInfos.forEachIndexed { index, questionItemBean ->
//              需要题目类型的key

            val key = UserManager.getInstance().user?.account + "question_id_title" + t.questInfo.id + questionItemBean.itemType + questionItemBean.id
            // Each fragment gets its 1-based number, the server's total, its question, the
            // finished flag and its preference key.
            fragmentList.add(QuestionItemFragment.newInstance(index + 1, t.total, questionItemBean, finish, key))
        }
        mViewpager.adapter = QuestionItemFragmentAdapter(supportFragmentManager, fragmentList)

    }


    override fun onResultSubmit(t: Boolean) {
        // A false result leaves the activity open with no message.
        if (t) {
            ToastUtils.showShort("提交成功")
            finish()
        }
    }
}
