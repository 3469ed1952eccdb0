/*
 * Runs a yearly assessment in which each question is drawn by mAssessView and each candidate not
 * yet placed appears as a draggable name in mLlDrag, to be dropped onto one of the view's option
 * slots. The presenter loads the questions and candidates, and the first unsubmitted question is
 * shown. Moving to the previous or next question sends the current placement through
 * putAssessAnswer. Its success callback marks the question submitted, stores the placed persons in
 * its options, and then shows the neighbouring question or, after the last one, a finish or exit
 * dialog. PushIntentSwitch.isInTesting stays true from initView until onDestroy.
 */
package com.calnotra.fxcadrecenter.ui.activity

import android.content.Context
import android.graphics.Color
import android.support.v4.view.GravityCompat
import com.base.ext.onClick
import com.base.ext.setVisible2
import com.base.ui.activity.BaseMvpActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.calnotra.fxcadrecenter.R
import com.calnotra.fxcadrecenter.data.protocol.AssessAllList
import com.calnotra.fxcadrecenter.data.protocol.AssessSubmitRequest
import com.calnotra.fxcadrecenter.data.protocol.JudgeDO
import com.calnotra.fxcadrecenter.data.protocol.Questions
import com.calnotra.fxcadrecenter.data.protocol.SelectInfo
import com.calnotra.fxcadrecenter.injection.component.DaggerFxCadreComponent
import com.calnotra.fxcadrecenter.injection.module.FxCadreModule
import com.calnotra.fxcadrecenter.presenter.TestDetailPresenter
import com.calnotra.fxcadrecenter.presenter.view.TestDetailView
import com.calnotra.fxcadrecenter.ui.dialog.TestTipDialog
import com.calnotra.fxcadrecenter.ui.view.AssessView.DragView
import com.calnotra.push.PushIntentSwitch
import kotlinx.android.synthetic.main.activity_assess.*
import org.jetbrains.anko.internals.AnkoInternals
import kotlin.math.roundToInt

/**
 * 年度考核页面
 */
class YearAssessActivity : BaseMvpActivity<TestDetailPresenter>(), TestDetailView {

    override fun injectComponent() {
        DaggerFxCadreComponent.builder()
                .activityComponent(mActivityComponent)
                .fxCadreModule(FxCadreModule())
                .build().inject(this)
        // The presenter reports back through mView, so this must be set after injection or the
        // success callbacks have no view to call.
        mPresenter.mView = this
    }


    override fun getLayoutId() = R.layout.activity_assess

    /**
     * Set true by any drag movement or slot removal and reset by setAssessData; the previous
     * button uses it to decide whether it may go back without submitting.
     */
    private var isDataChanged = false
    private var assessId = "0"
    private var title = "考核详情"

    private val mAssessData = arrayListOf<Questions>()
    private val mAssessPerson = arrayListOf<JudgeDO>()
    private val mFinishDialog: TestTipDialog by lazy {
        TestTipDialog.newInstance(TestTipDialog.TYPE_FINISHED)
    }

    private val mExitDialog: TestTipDialog by lazy {
        TestTipDialog.newInstance(TestTipDialog.TYPE_UNFINISH)
    }

    /**
     * Highlight that onDragMove gives the slot under a dragged name, while the other slots are set
     * to white.
     */
    private val colorSelectItem = Color.parseColor("#333786df")


    override fun initView() {
        PushIntentSwitch.isInTesting = true
        assessId = intent.getStringExtra("assessId")
        // Keeps the default title when the launching intent has no "title" extra.
        title = intent.getStringExtra("title") ?: title
        mHeaderBar.setTitle(title)
        // A transparent scrim keeps the page behind the open drawer from being dimmed.
        mDrawerLayout.setScrimColor(Color.TRANSPARENT)
    }

    override fun initListener() {
        mCvDrawerOpen.onClick {
            mDrawerLayout.openDrawer(GravityCompat.END)
        }
        mIvDrawerClose.onClick {
            mDrawerLayout.closeDrawer(GravityCompat.END)
        }

        mIvPre.onClick {
            // With no change and no name placed, the previous question is shown without
            // submitting. A partial placement is refused. A full placement is submitted with next
            // = false, and the success callback then shows index - 1.
            if (!isDataChanged && mAssessView.getSelectedPersonSize() == 0) {
                setAssessData(mAssessView.getCurrentIndex() - 1)
            } else if (mAssessView.getSelectedPersonSize() < mAssessPerson.size) {
                ToastUtils.showShort("当前测评未完成，请继续测评！")
            } else {
                submit(false)
            }
        }

        mIvNext.onClick {
            // Every candidate must sit in a slot before anything is sent; submit(true) moves
            // forward once the server accepts it.
            if (mAssessView.getSelectedPersonSize() < mAssessPerson.size) {
                ToastUtils.showShort("当前测评未完成，请继续测评！")
            } else {
                submit(true)
            }

        }

        // A name taken out of a slot reopens the question and goes back to the head of the drag
        // row. The post delays repositioning until the row has laid out its new child.
        mAssessView.setOnAssessRemoveListener { position, itemPerson ->
            isDataChanged = true
            mAssessData[mAssessView.getCurrentIndex()].setSubmit(false)
            addSelectPerson(itemPerson, true)
            // 重新定位剩余的拖拽项
            mLlDrag.post {
                (0 until mLlDrag.childCount).map { mLlDrag.getChildAt(it) as DragView }.forEach {
                    it.changeLocation()
                }
            }
        }

        mHeaderBar.getLeftView().onClick {
            if (checkAssessFinished()) {
                finish()
            } else {
                mExitDialog.show(supportFragmentManager)
            }
        }

        // For the exit dialog only the second listener closes the page; for the finish dialog only
        // the first does, and the other listeners do nothing.
        mExitDialog.setOnClickListener({

        }) {
            finish()
        }

        mFinishDialog.setOnClickListener({
            finish()
        }, {

        })
    }

    override fun initData() {
        mPresenter.getAssessList(assessId)
    }

    override fun onBackPressed() {
        if (checkAssessFinished()) {
            finish()
        } else {
            mExitDialog.show(supportFragmentManager)
        }
    }

    private fun submit(next: Boolean) {
        val selectPersonList = mAssessView.getSelectPersonList()
        val submitList = arrayListOf<AssessSubmitRequest>()
        selectPersonList.forEach { selectInfo ->
            submitList.add(AssessSubmitRequest(selectInfo.assessId, selectInfo.contentId,
                    selectInfo.optionId, selectInfo.persons))
        }
        // The question index is captured now and passed through the presenter, so the callback
        // updates the question that was actually answered.
        val tempIndex = mAssessView.getCurrentIndex()
        mPresenter.putAssessAnswer(submitList, tempIndex, selectPersonList, next)
    }

    /**
     * Returns the first unsubmitted question, or the last index when all are submitted; for
     * example, with three submitted questions it reopens index 2.
     */
    private fun findUnSubmitQuestionIndex(): Int {
        for (i in 0..(mAssessData.size - 1)) {
            if (!mAssessData[i].isSubmitted()) {
                return i
            }
        }
        return mAssessData.size -1
    }

    private fun setAssessData(index: Int) {
        isDataChanged = false
        // The per-slot limit is 30% of the candidates, rounded: 7 candidates give 2.1, so 2; 5
        // give 1.5, which roundToInt rounds to 2.
        mAssessView.setAssessData(mAssessData[index], index, (mAssessPerson.size * 0.3).roundToInt())
        mLlDrag.removeAllViews()
        // Only an unsubmitted question refills the drag row, with candidates whose id is in none
        // of its options' judgeDOList. A submitted question shows no draggable names.
        if (!mAssessData[index].isSubmitted()) {
            val personList: ArrayList<JudgeDO> = arrayListOf()
            mAssessData[index].optionDOS.forEach { t ->
                personList.addAll(t.judgeDOList)
            }
            mAssessPerson.forEach {
                var needInsert = true
                personList.forEach { p ->
                    if (p.id == it.id) {
                        needInsert = false
                        // return@forEach only ends this call of the inner lambda, so the remaining
                        // persons are still compared; needInsert stays false either way.
                        return@forEach
                    }
                }
                if (needInsert) {
                    addSelectPerson(it)
                }
            }
        }
        // The previous button is hidden and disabled on the first question. The next button shows
        // the submit icon on the last one.
        mIvPre.setVisible2(index != 0)
        mIvPre.isEnabled = index != 0
        mIvNext.setImageResource(if (index == mAssessData.size -1) R.drawable.ic_submit else R.drawable.ic_next)
    }

    private fun addSelectPerson(itemPerson: JudgeDO, addHead: Boolean = false) {
        val tvDrag = DragView(mContext)
        tvDrag.setText(itemPerson.name)
        tvDrag.setDragListener(object : DragView.OnDragListener {
            override fun onDragUp(centerX: Float, centerY: Float) {
                // A negative position means the name was dropped outside every slot, so it snaps
                // back.
                val position = mAssessView.getInnerIndex(centerX, centerY, mLlDrag.width)
                if (position >= 0) {
                    val limitSelectSize = (mAssessPerson.size * 0.3).roundToInt()
                    val currentSelectSize = mAssessView.getSelectIndexPersonSize(position)
                    // Only slots 0 and 4 are capped. With 10 candidates the limit is 3, so a
                    // fourth name dropped on slot 0 is reset.
                    if ((position == 0 || position == 4) && currentSelectSize >= limitSelectSize) {
                        tvDrag.reset()
                        ToastUtils.showShort("当前人数已满")
                    } else {
                        mAssessView.addItemPerson(position, itemPerson)
                        // The placed name leaves the drag row, and the others are repositioned
                        // once the row has laid out again.
                        mLlDrag.removeView(tvDrag)
                        mLlDrag.post {
                            (0 until mLlDrag.childCount).map { mLlDrag.getChildAt(it) as DragView }.forEach {
                                it.changeLocation()
                            }
                        }
                    }
                } else {
                    tvDrag.reset()
                }
                // The highlight is cleared after every drop, placed or not.
                mAssessView.setAllItemColorChanged(Color.WHITE)
            }

            override fun onDragMove(centerX: Float, centerY: Float) {
                isDataChanged = true
                val position = mAssessView.getInnerIndex(centerX, centerY, mLlDrag.width)
                LogUtils.iTag("drag", "move position = $position")
                if (position >= 0) {
                    mAssessView.setItemColorChanged(position, colorSelectItem, Color.WHITE)
                } else {
                    mAssessView.setAllItemColorChanged(Color.WHITE)
                }
            }

            override fun onDragReset() {
                mAssessView.setAllItemColorChanged(Color.WHITE)
            }
        })
        if (addHead) {
            mLlDrag.addView(tvDrag, 0)
        } else {
            mLlDrag.addView(tvDrag)
        }
    }

    /**
     * True only when every question is submitted, and also for an empty list, so back and the
     * header button close the page without the exit dialog.
     */
    private fun checkAssessFinished(): Boolean {
        for (questions in mAssessData) {
            if (!questions.isSubmitted()) {
                return false
            }
        }
        return true
    }

    override fun getAssessListSuccess(response: AssessAllList) {
        mAssessData.clear()
        // The concatenation order fixes the question indices used by setAssessData, submit and the
        // success callback.
        mAssessData.addAll(response.deLists)
        mAssessData.addAll(response.nengLists)
        mAssessData.addAll(response.qinLists)
        mAssessData.addAll(response.jiLists)
        mAssessData.addAll(response.lianLists)
        mAssessPerson.clear()
        mAssessPerson.addAll(response.candidates)


        setAssessData(findUnSubmitQuestionIndex())
    }

    override fun putAssessAnswerSuccess(index: Int, selectPersonsInfo: ArrayList<SelectInfo>, next: Boolean) {
        // The i-th SelectInfo is copied into the i-th option, so this relies on
        // getSelectPersonList returning slots in option order.
        mAssessData[index].setSubmit(true)
        val question = mAssessData[index]
        var position = 0
        selectPersonsInfo.forEach {
            question.optionDOS[position].judgeDOList.clear()
            question.optionDOS[position].judgeDOList.addAll(it.persons)
            position++
        }
        if (next) {
            // On the last question the finish dialog appears only if every earlier question is
            // still submitted. Otherwise, for example after a name was removed from an earlier
            // question, the exit dialog appears.
            if (index == mAssessData.size - 1) {
                if (checkAssessFinished()) {
                    mFinishDialog.show(supportFragmentManager)
                } else {
                    mExitDialog.show(supportFragmentManager)
                }
            } else {
                setAssessData(index + 1)
            }
        } else {
            setAssessData(index - 1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the flag set in initView once the page is gone.
        PushIntentSwitch.isInTesting = false
    }

    companion object {
        /**
         * 启动 YearAssessActivity的快捷方法
         */
        fun start(context: Context, assessId: String, title: String) {
            // The extra keys match the ones read back in initView.
            AnkoInternals.internalStartActivity(context, YearAssessActivity::class.java, arrayOf(
                    "assessId" to assessId,
                    "title" to title))
        }
    }

}
