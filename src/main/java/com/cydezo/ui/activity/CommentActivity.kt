/*
 * Shows a comment screen in one of three modes taken from the "type" extra: comments on a book
 * (0), on an article (1), or the replies under one comment (2). initView inflates a different list
 * header for each mode, and initData maps the mode (and "fromType" in mode 2) to a request type
 * code for the presenter's comment-list and count calls. getBookCommentSuccess flattens the
 * returned parent comments and their replies into typed rows in mDataList for CommentAdapter. Row
 * clicks store a reply target in mPosition, onClick posts a comment or reply, and
 * addBookCommentSuccess repeats the initial load.
 */
package com.cydezo.ui.activity

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.base.ext.setVisible
import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.base.utils.GlideUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.TimeUtils
import com.cydezo.R
import com.cydezo.data.protocol.CommentBean
import com.cydezo.data.protocol.CommentCountBean
import com.cydezo.injection.component.DaggerChatComponent
import com.cydezo.injection.module.ChatModule
import com.cydezo.presenter.CommentPresenter
import com.cydezo.presenter.view.CommentInformationView
import com.cydezo.ui.adapter.CommentAdapter

import kotlinx.android.synthetic.main.activity_comment.*
import org.jetbrains.anko.startActivity

@Route(path = "/CydeZo/Comment")
class CommentActivity : BaseMvpActivity<CommentPresenter>(), CommentInformationView, View.OnClickListener {

    private var mType = 0               // 0:详情  1:文章详情   2:评论回复详情
    private var mId: String? = null     // 根据请求类型，传不同id，比如书籍，文章
    private var mCommentId: String? = null      // 评论ID
    private var mFromType = 0        // 从哪个界面跳转到回复详情  0:书籍  1:文章
    private val mDataList = ArrayList<CommentBean>()
    private lateinit var mAdapter: CommentAdapter
    /**
     * Index into mDataList of the row being replied to; -1 means the next post is a top-level
     * comment. onClick resets it after every send.
     */
    private var mPosition = -1
    /**
     * One spacer row object with type -1, placed before every parent comment; the same instance is
     * added to mDataList once per parent.
     */
    private lateinit var mLineCommentBean: CommentBean
    /**
     * Parent comments to lay out on this pass: the whole response in modes 0 and 1, or only the
     * comment matching mCommentId in mode 2.
     */
    private val mTempList = ArrayList<CommentBean>()

    override fun getLayoutId(): Int = R.layout.activity_comment

    override fun injectComponent() {
        // Injection must finish before any mPresenter call, and it points the presenter's view
        // back at this screen so results reach the success callbacks.
        DaggerChatComponent.builder().activityComponent(mActivityComponent).chatModule(ChatModule()).build().inject(this)
        mPresenter.mView = this
    }

    /**
     * These four are assigned only when mType != 2, and the five from mIvHead onward only when
     * mType == 2; reading one from the other set throws UninitializedPropertyAccessException.
     */
    private lateinit var mTvHeadTitle: TextView
    private lateinit var mLlHeadContent: LinearLayout
    private lateinit var mTvCommentCount: TextView
    private lateinit var mTvHeadTime: TextView

    private lateinit var mIvHead: ImageView
    private lateinit var mTvContent: TextView
    private lateinit var mTvTime: TextView
    private lateinit var mTvName: TextView
    private lateinit var mTvReply: TextView


    override fun initView() {
        mType = intent.getIntExtra("type", 0)
        // Focuses the input box as the screen opens.
        mEtComment.isFocusable = true
        mEtComment.isFocusableInTouchMode = true
        mEtComment.requestFocus()
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = CommentAdapter(mDataList)
        // Mode 2 uses a single-comment header filled later from the matching comment; other modes
        // use a title/time/count header.
        if (mType == 2) {
            val headView = View.inflate(this, R.layout.item_activity_comment, null)

            mIvHead = headView.findViewById(R.id.mIvHead)
            mTvName = headView.findViewById(R.id.mTvName)
            mTvContent = headView.findViewById(R.id.mTvContent)
            mTvTime = headView.findViewById(R.id.mTvTime)
            mTvReply = headView.findViewById(R.id.mTvReply)

            mAdapter.addHeaderView(headView)
        } else {
            val headView = View.inflate(this, R.layout.item_activity_comment_head, null)

            mTvHeadTitle = headView.findViewById(R.id.mTvHeadTitle)
            mLlHeadContent = headView.findViewById(R.id.mLlHeadContent)
            mTvHeadTime = headView.findViewById(R.id.mTvHeadTime)
            mTvCommentCount = headView.findViewById(R.id.mTvCommentCount)

            mAdapter.addHeaderView(headView)
        }
        mRecyclerView.adapter = mAdapter

        mLineCommentBean = CommentBean()
        mLineCommentBean.type = -1
    }

    override fun initData() {
        showLoading()
        mId = intent.getStringExtra("id")
        // Type codes sent: mode 0 uses "1", mode 1 uses "7", mode 2 uses "1" or "2" depending on
        // fromType. mId!! throws if the "id" extra is missing.
        if (mType == 0) {
            mTvHeadTitle.setVisible(false)            // 书籍评论隐藏标题和内容布局
            mLlHeadContent.setVisible(false)
            mPresenter.getBookComment("1", mId!!, "0", "20")
            mPresenter.getCommentCount("1", mId!!)
        } else if (mType == 1) {
            mTvHeadTitle.setVisible(true)
            mLlHeadContent.setVisible(true)
            mTvHeadTitle.text = intent.getStringExtra("title")
            mTvHeadTime.text = intent.getStringExtra("time")
            mPresenter.getBookComment("7", mId!!, "0", "20")    // 文章评论的 type 为 7
            mPresenter.getCommentCount("7", mId!!)
        } else if (mType == 2) {
            // Only mode 2 reads commentId and fromType; other modes leave mCommentId null and
            // mFromType 0.
            mCommentId = intent.getStringExtra("commentId")     // 具体评论ID
            mFromType = intent.getIntExtra("fromType", 0)
            if (mFromType == 0) {                               // 查看哪个的评论回复
                mPresenter.getBookComment("1", mId!!, "0", "20")
                mPresenter.getCommentCount("1", mId!!)
            } else if (mFromType == 1) {
                mPresenter.getBookComment("2", mId!!, "0", "20")
                mPresenter.getCommentCount("2", mId!!)
            }
        }

    }

    /**
     * The count result is only logged; the number shown in the header is counted from the loaded
     * rows instead.
     */
    override fun getCommentCountSuccess(t: CommentCountBean) {
        Log.e("评论总数", t.toString())
    }

    override fun getBookCommentSuccess(t: List<CommentBean>) {
        hideLoading()
        Log.e("书籍评论", t.toString())
        // An empty response leaves the previous rows and header untouched.
        if (t.isNotEmpty()) {
            mDataList.clear()
            mTempList.clear()

            if (mType == 2) {

                // If no comment matches mCommentId, mTempList stays empty and the list is cleared
                // to nothing.
                val bean: CommentBean? = t.firstOrNull { it.commentId == mCommentId }

                if (bean != null) {
                    mTvName.text = bean.commentUserNickName
                    mTvContent.text = bean.content
                    mTvTime.text = TimeUtils.millis2String(bean.createTime)
                    mTvReply.setVisible(false)     // 具体评论回复隐藏回复按钮

                    GlideUtils.loadUrlImageRound(this, bean.commentUserHeadImage, mIvHead)

                    mTempList.add(bean)
                }
            } else {
                mTempList.addAll(t)
            }


            // Example in mode 0: parent A with three replies and parent B with none give rows
            // [spacer, A, r1, r2, more, spacer, B]. Only entries with replyCommentId == 0 are laid
            // out.
            for (bean in mTempList) {
                if (bean.replyCommentId == 0L) {
                    // 评论(父评论)
                    bean.type = 0
                    mLineCommentBean.type = -1          // 留白条目
                    mDataList.add(mLineCommentBean)
                    mDataList.add(bean)
                    val commentDtoListDto: MutableList<CommentBean>? = bean.commentDtoListDto
                    // A null reply list throws here; an empty one adds no reply rows.
                    if (commentDtoListDto!!.isEmpty())  //子评论是否为空
                        continue

                    for (i in commentDtoListDto.indices) {   // 只显示两条回复
                        // Modes 0 and 1 show at most two replies, then add one type-3 "more" row
                        // and stop; mode 2 shows all replies.
                        if (mType < 2 && i >= 2) {
                            // 查看更多评论
                            val moreCommentBean = CommentBean()
                            moreCommentBean.type = 3
                            mDataList.add(moreCommentBean)
                            break
                        }

                        if (mType < 2) {
                            // 非回复详情(子评论)
                            val replyCommentUserNickName = commentDtoListDto[i].replyCommentUserNickName
                            // Type 1 for a reply with no reply-target name, type 4 when it names
                            // one.
                            if (replyCommentUserNickName.isNullOrEmpty()) {
                                // 回复评论(父评论)
                                commentDtoListDto[i].type = 1
                                mDataList.add(commentDtoListDto[i])
                            } else {
                                // 回复评论(子评论)
                                commentDtoListDto[i].type = 4
                                mDataList.add(commentDtoListDto[i])
                            }

                        } else if (mType == 2) {
                            // 回复详情
                            commentDtoListDto[i].type = 4
                            mDataList.add(commentDtoListDto[i])
                        }
                    }
                }
            }

            // Drops the spacer in front of the first parent, so in the example the list starts at
            // A.
            if (mDataList.isNotEmpty()) mDataList.removeAt(0)

            // In mode 2 the list is then [parent, replies...]; this second removal drops the
            // parent because the header already shows it.
            if (mType == 2 && mDataList.isNotEmpty()) {                // 回复详情的头部评论需要删掉，因为头部已经显示一条这个评论了。
                mDataList.removeAt(0)
            }

            mAdapter.replaceData(mDataList)

            // Counts type-0 rows, so it is the number of parents in this response (2 in the
            // example), not the CommentCountBean value.
            var commentList = 0
            for (bean in mDataList) {
                if (bean.type == 0) {
                    commentList++
                }
            }

            // 回复详情的头部没有评论总数
            if (mType != 2) {
                mTvCommentCount.text = "全部评论(${commentList}条)"
            }
        }
    }

    override fun initListener() {
        mTvIssue.setOnClickListener(this)

        // The reply button on a row picks that row's author as reply target.
        mAdapter.setOnItemChildClickListener { _, focusView, position ->
            when (focusView.id) {
                R.id.mTvReply -> {
                    mPosition = position
                    showSoftInputFromWindow(this, mEtComment)
                    mEtComment.hint = "回复${mDataList[position].commentUserNickName}"
                }
            }
        }

        // Tapping a reply row (types 1, 2, 4) picks it as reply target; tapping a "more" row (type
        // 3) opens the reply detail for its parent.
        mAdapter.setOnItemClickListener { _, _, position ->
            when (mDataList[position].type) {
                1, 2, 4 -> {
                    mPosition = position
                    showSoftInputFromWindow(this, mEtComment)
                    mEtComment.hint = "回复${mDataList[position].commentUserNickName}"
                }
                3 -> {
                    // Scans from the end and takes the first type-0 row at or above the tapped
                    // index, which is the parent the "more" row belongs to; with "more" at 3 and A
                    // at 0 it opens A.
                    for (i in mDataList.size - 1 downTo 0) {
                        if (i <= position && mDataList[i].type == 0) {
                            if (mType == 0) {
                                // The new screen reloads the full list and filters to this
                                // commentId; mode 1 also forwards title and time. Mode 2 never
                                // adds type-3 rows, so it never reaches here.
                                startActivity<CommentActivity>("type" to 2, "commentId" to mDataList[i].commentId,
                                        "id" to mId, "fromType" to mType)
                            } else if (mType == 1) {
                                startActivity<CommentActivity>("type" to 2, "commentId" to mDataList[i].commentId,
                                        "id" to mId, "fromType" to mType, "time" to mTvHeadTime.text.toString(),
                                        "title" to mTvHeadTitle.text.toString())
                            }
                            break
                        }
                    }

                }
            }
        }


    }

    /**
     * Focus is forced before the keyboard is asked for, so input goes to this box.
     */
    fun showSoftInputFromWindow(activity: Activity, editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        KeyboardUtils.showSoftInput(activity)
    }

    override fun onClick(view: View?) {
        // ClickHelper.isNotFastClick filters repeated taps so one tap does not post twice.
        if (view != null && ClickHelper.isNotFastClick()) {
            when (view.id) {
                R.id.mTvIssue -> {
                    // Blank input is ignored without showing the loading state.
                    if (mEtComment.text.isNullOrEmpty())
                        return

                    showLoading()

                    // With no reply target, addComment posts to the item; otherwise addComments
                    // also sends the target row's user id, account and comment id.
                    if (mPosition == -1) {
                        if (mType == 0) {
                            mPresenter.addComment("1", mId, mEtComment.text.toString())
                        } else if (mType == 1) {
                            mPresenter.addComment("7", mId, mEtComment.text.toString())
                        } else if (mType == 2) {
                            if (mFromType == 0) {
                                mPresenter.addComment("1", mId, mEtComment.text.toString())
                            } else if (mFromType == 1) {
                                mPresenter.addComment("2", mId, mEtComment.text.toString())
                            }
                        }
                    } else {
                        if (mType == 0) {
                            mPresenter.addComments("1", mId, mEtComment.text.toString(), mDataList[mPosition].commentUserId.toString(), mDataList[mPosition].commentUserAccount, mDataList[mPosition].commentId)
                        } else if (mType == 1) {
                            mPresenter.addComments("7", mId, mEtComment.text.toString(), mDataList[mPosition].commentUserId.toString(), mDataList[mPosition].commentUserAccount, mDataList[mPosition].commentId)
                        } else if (mType == 2) {
                            if (mFromType == 0) {
                                mPresenter.addComments("1", mId, mEtComment.text.toString(), mDataList[mPosition].commentUserId.toString(), mDataList[mPosition].commentUserAccount, mDataList[mPosition].commentId)
                            } else if (mFromType == 1) {
                                mPresenter.addComments("2", mId, mEtComment.text.toString(), mDataList[mPosition].commentUserId.toString(), mDataList[mPosition].commentUserAccount, mDataList[mPosition].commentId)
                            }
                        }
                    }

                    // Input, hint and mPosition are reset right after the request is sent, without
                    // waiting for its result; the list itself refreshes in addBookCommentSuccess.
                    mAdapter.notifyDataSetChanged()
                    mEtComment.setText("")
                    mEtComment.hint = "评论..."
                    mPosition = -1
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
    }

    /**
     * Reloads with the same type codes as initData, so the new comment appears only after the list
     * request returns.
     */
    override fun addBookCommentSuccess(t: String) {
        hideLoading()
        if (mType == 0) {
            mPresenter.getBookComment("1", mId!!, "0", "20")
            mPresenter.getCommentCount("1", mId!!)
        } else if (mType == 1) {
            mPresenter.getBookComment("7", mId!!, "0", "20")
            mPresenter.getCommentCount("7", mId!!)
        } else if (mType == 2) {
            if (mFromType == 0) {
                mPresenter.getBookComment("1", mId!!, "0", "20")
                mPresenter.getCommentCount("1", mId!!)
            } else if (mFromType == 1) {
                mPresenter.getBookComment("2", mId!!, "0", "20")
                mPresenter.getCommentCount("2", mId!!)
            }
        }
    }

}
