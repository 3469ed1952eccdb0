/*
 * Shows the details of one vote, lets the user pick candidates within the vote's rules and submits
 * the choice through the presenter. initView reads the vote from the intent extra "voteBean",
 * fills the header and the rule text, binds the adapter to the activity's own list and asks the
 * presenter for the candidates. The presenter answers in getOnlineTestDetailsSuccess, which
 * refills that list and sets the button. Row taps go through CheckClickListener, which keeps
 * curSelected, idList and each bean's isCheck in step. The submit button joins idList into
 * personIds, and insertVotingByUserSuccess marks everything as voted and queries again. The flags
 * isVote and isEnd are shared by the button, the adapter and the click listener.
 */
package com.renrira.ui.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import cn.jzvd.JZVideoPlayer
import cn.jzvd.JZVideoPlayerStandard

import com.base.ui.activity.BaseMvpActivity
import com.base.utils.ClickHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.renrira.R
import com.renrira.data.protocol.OnlineTestDetailBean
import com.renrira.data.protocol.VoteDetailBean
import com.renrira.injection.component.DaggerPartyWorldComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.presenter.OnlineTestDetailsPresenter
import com.renrira.presenter.view.OnlineTestDetaisView
import com.renrira.ui.LinearListView

import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Acts as the view for OnlineTestDetailsPresenter. initView has to run before either presenter
 * callback, because both use the views and the adapter it sets up.
 */
class VoteDetailActivity : BaseMvpActivity<OnlineTestDetailsPresenter>(), OnlineTestDetaisView {


    override fun getLayoutId(): Int {
        return R.layout.activity_online_vote_detail
    }

    override fun injectComponent() {
        DaggerPartyWorldComponent.builder().activityComponent(mActivityComponent).partyWorldModule(
            PartyWorldModule()
        ).build().inject(this)

        // Registers this activity as the presenter's view, so that query and submit results come
        // back to the two success callbacks below.
        mPresenter.mView = this

    }

    override fun initView() {
        activityVotingBean = intent.getSerializableExtra("voteBean") as OnlineTestDetailBean
        if (activityVotingBean == null) {
            return
        }
        // The type value picks each row's media in getView: 1 shows no media, 2 shows an image,
        // and any other value shows a video player.
        type = activityVotingBean!!.votingFashion

        loadingView = findViewById<View>(R.id.common_loading_layout)
        loadingImg = findViewById<View>(R.id.common_loading__img) as ImageView

        tvTitle = findViewById<View>(R.id.common_header_name) as TextView
        tvTitle!!.text = "投票详情"
        ivPersion = findViewById<View>(R.id.common_header_persion) as ImageView
        ivPersion!!.visibility = View.GONE
        common_header_back = findViewById<View>(R.id.common_header_back) as ImageView
        common_header_back!!.visibility = View.VISIBLE
        common_header_back!!.setOnClickListener { finish() }

        tVVoteDetailTitle = findViewById<View>(R.id.tVVoteDetailTitle) as TextView
        tvVoteDetailRule = findViewById<View>(R.id.tvVoteDetailRule) as TextView
        tvVoteDetailTimeStart = findViewById<View>(R.id.tvVoteDetailTimeStart) as TextView
        tvVoteDetailTimeEnd = findViewById<View>(R.id.tvVoteDetailTimeEnd) as TextView
        tvVoteDetailIntro = findViewById<View>(R.id.tvVoteDetailIntro) as TextView
        tVVote = findViewById<View>(R.id.tVVote) as TextView
        lvVoteDetail = findViewById<View>(R.id.lvVoteDetail) as LinearListView
        // Submit does nothing once isVote is true. With nothing selected and no vote yet, it only
        // shows a toast. Otherwise the ids are joined with commas in the order they were checked:
        // for example, idList ["4", "9"] gives "4,9".
        tVVote!!.setOnClickListener {
            if (idList.size == 0) {
                if (!isVote!!) {
                    Toast.makeText(this@VoteDetailActivity, "请选择投票的人员", Toast.LENGTH_SHORT)
                        .show()
                    return@setOnClickListener
                }
            } else {
                if (!isVote!!) {
                    // Rebuild the id string from the current selection on every submit
                    personIds = ""
                    var i = 0
                    val len = idList.size
                    while (i < len) {
                        if (i != idList.size - 1) {
                            personIds += idList[i] + ","
                        } else {
                            personIds += idList[i]
                        }
                        i++
                    }
                    insertVotingByUser(activityVotingBean!!.id, personIds)
                }

            }

        }
        tVVoteDetailTitle!!.text = activityVotingBean!!.title
        var rule: String = ""
        voteType = activityVotingBean!!.votingType
        // Maps voteType to a selection limit and a rule label: 1 is single choice with limit 1, 2
        // is multiple choice up to votingTypeNum, and 3 is unlimited with -1. Any other value
        // leaves the rule empty and the limit unchanged.
        if (voteType == 1) {
            limitSelected = 1
            rule += "单选"
        } else if (voteType == 2) {
            limitSelected = activityVotingBean!!.votingTypeNum
            rule += "多选，最多" + activityVotingBean!!.votingTypeNum + "次"
        } else if (voteType == 3) {
            limitSelected = -1
            rule += "多选无限制"
        }

        // Appends the frequency rule after a slash: votingLimit 1 and 2 each have their own text,
        // and other values add nothing.
        if (activityVotingBean!!.votingLimit == 1) {
            rule += "/只能投一次"
        } else if (activityVotingBean!!.votingLimit == 2) {
            rule += "/每天投一次"
        }
        tvVoteDetailRule!!.text = rule

        val sdf1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf2 = SimpleDateFormat("yyyy-MM-dd HH:mm")

        try {
            // The start and end times are shown exactly as received, each after a label.
            tvVoteDetailTimeStart!!.text = "开始　" + activityVotingBean!!.startTime
            tvVoteDetailTimeEnd!!.text = "截止　" + activityVotingBean!!.endTime
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        tvVoteDetailIntro!!.text = activityVotingBean!!.votingDescription

        // Vote counts are shown on every row only when votingShow is 1. Otherwise they appear only
        // for a ballot that has already been voted.
        isVoteNumShow = activityVotingBean!!.votingShow == 1

        // Every votingStatus other than 2 counts as ended. That hides the check icons, blocks row
        // taps and overrides the button label.
        isEnd = activityVotingBean!!.votingStatus != 2

        // This sets limitSelected to votingTypeNum for every voteType and replaces the values set
        // above. The click handler reads it only in the voteType 2 branch; the single-choice
        // branch compares against 1 directly.
        limitSelected = activityVotingBean!!.votingTypeNum


        // The adapter receives this same list object. Clearing and refilling list, then calling
        // notifyDataSetChanged, is enough to redraw the rows.
        adapter = VoteDetailAdapter(this, list)
        lvVoteDetail!!.setAdapter(adapter)

        // The query runs asynchronously, and its result arrives in getOnlineTestDetailsSuccess.
        qryVotingInfoById(activityVotingBean!!.id)

    }

    private fun qryVotingInfoById(id: Int) {
        mPresenter.getOnlineTestDetails(id)
    }

    /**
     * Replaces the rows with the server's list and hides the loading layer. The ended check comes
     * last, so its grey label wins even when the user has voted: a ballot that is both voted and
     * ended shows the ended text.
     */
    override fun getOnlineTestDetailsSuccess(t: List<VoteDetailBean>) {
        updateLoadingView(1)
        list.clear()
        list.addAll(t)
        adapter?.notifyDataSetChanged()
        // The first item's isVote is taken as the vote state for the whole ballot; an empty result
        // counts as not voted.
        isVote = t.firstOrNull()?.isVote ?: false
        if (isVote!!) {
            tVVote?.setText("已投票")
            tVVote?.setBackgroundColor(Color.parseColor("#b1b1b1"))
        } else {
            tVVote?.setText("立即投票")
            tVVote?.setBackgroundColor(getResources().getColor(R.color.colorPrimary))
        }
        if (isEnd!!) {
            tVVote?.setText("已结束")
            tVVote?.setBackgroundColor(Color.parseColor("#b1b1b1"))
        }

        Log.e("xiangqing", "" + t.toString())
    }

    private var type: Int? = -1
    /**
     * Flag -1 stops any running animation and shows the failure image. Flag 0 shows the progress
     * drawable, whose background must be an AnimationDrawable for the cast and start to work. Flag
     * 1 hides the layer, and other values do nothing.
     */
    private fun updateLoadingView(flag: Int) {
        when (flag) {
            -1 -> {
                loadingView!!.visibility = View.VISIBLE
                if (animationDrawable != null && animationDrawable!!.isRunning) {
                    animationDrawable!!.stop()
                }
                loadingImg!!.setBackgroundResource(R.drawable.online_home_loading_fail)
                return
            }
            0 -> {
                loadingView!!.visibility = View.VISIBLE
                loadingImg!!.setBackgroundResource(R.drawable.online_home_progress)
                animationDrawable = loadingImg!!.background as AnimationDrawable
                animationDrawable!!.start()
            }
            1 -> loadingView!!.visibility = View.GONE
            else -> {
            }
        }
    }

    /**
     * participantIds is the comma-joined string built by the submit click handler.
     */
    private fun insertVotingByUser(votingId: Int, participantIds: String) {
        mPresenter.insertVotingByUser(votingId, participantIds)
    }

    /**
     * The button, flag and rows are updated at once (rebinding a row sets isVote from it). The
     * re-query then replaces the list and isVote with the server's state when it returns.
     */
    override fun insertVotingByUserSuccess(t: String) {
        Log.e("insertVotingByUser", t)
        qryVotingInfoById(activityVotingBean!!.id)
        Log.e("insertVotingByUser", "insertVotingByUser$t")
        updateLoadingView(1)
        Toast.makeText(this@VoteDetailActivity, "投票成功", Toast.LENGTH_SHORT).show()
        tVVote!!.text = "已投票"
        isVote = true
        tVVote!!.setBackgroundColor(Color.parseColor("#b1b1b1"))
        list.forEach { it.isVote = true }
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {

    }

    override fun initListener() {

    }

    /**
     * personIds is rebuilt from idList on every submit, so no old ids carry over.
     */
    private var personIds = ""
    /**
     * curSelected counts the checked rows. Checking a row raises it, unchecking lowers it, and it
     * never goes below zero.
     */
    private var curSelected: Int = 0
    private var limitSelected: Int = 0
    private var activityVotingBean: OnlineTestDetailBean? = null
    private var animationDrawable: AnimationDrawable? = null
    private var ivPersion: ImageView? = null
    private var common_header_back: ImageView? = null
    private var loadingView: View? = null
    private var loadingImg: ImageView? = null
    private var tVVoteDetailTitle: TextView? = null
    private var tvVoteDetailRule: TextView? = null
    private var tvVoteDetailTimeStart: TextView? = null
    private var tvVoteDetailTimeEnd: TextView? = null
    private var tvVoteDetailIntro: TextView? = null
    private var tvTitle: TextView? = null
    private var lvVoteDetail: LinearListView? = null
    private var tVVote: TextView? = null
    /**
     * One holder field is shared by every row. Each getView call reassigns it, so it refers to the
     * row bound most recently.
     */
    private var holder: ViewHolder? = null
    private var adapter: VoteDetailAdapter? = null
    /**
     * isVote is written by the query callback, by the submit callback and by getView for each row
     * bound. It therefore reflects whichever of these ran last.
     */
    private var isVote: Boolean? = false
    private var isVoteNumShow: Boolean? = false
    private var isEnd: Boolean? = false
    private var voteType = -1
    /**
     * Ids are stored as strings and removed by indexOf of the same string form, so adding and
     * removing have to build the string the same way.
     */
    private val idList: ArrayList<String> = ArrayList<String>()
    /**
     * Caches the views of one row in convertView.tag, so recycled rows skip the findViewById
     * lookups.
     */
    inner class ViewHolder {
        var tvName: TextView? = null
        var ivVotePic: ImageView? = null
        var ivVoteCheckIcon: ImageView? = null
        var tvVoteDesc: TextView? = null
        var tvVoteNum: TextView? = null
        var llVoteCheck: LinearLayout? = null
        var player_list_video: JZVideoPlayerStandard? = null
    }

    private val list: ArrayList<VoteDetailBean> = ArrayList<VoteDetailBean>()
    private var bitmap: Bitmap? = null

    /**
     * Binds the candidate rows. lst is the activity's list, so lst[pos] and list[pos] are the same
     * bean.
     */
    inner class VoteDetailAdapter : BaseAdapter {
        var context: Context
        private var lst: List<VoteDetailBean> = ArrayList()

        override fun getCount(): Int {
            return lst.size
        }

        override fun getItem(pos: Int): Any {
            return lst[pos]
        }

        override fun getItemId(pos: Int): Long {
            return pos.toLong()
        }

        /**
         * A recycled convertView brings its holder from the tag. A fresh view is inflated with no
         * parent, and its holder is filled once.
         */
        override fun getView(pos: Int, convertView: View?, parent: ViewGroup): View {
            var convertView = convertView
            if (convertView == null) {
                holder = ViewHolder()
                convertView =
                    LayoutInflater.from(context).inflate(R.layout.item_lv_vote_detail, null)
                holder!!.tvName = convertView.findViewById(R.id.tvName) as TextView
                holder!!.ivVotePic = convertView.findViewById(R.id.ivVotePic) as ImageView
                holder!!.player_list_video = convertView.findViewById(R.id.player_list_video) as JZVideoPlayerStandard
                // Hides the player's tiny back button, back button and title inside list rows.
                holder!!.player_list_video!!.tinyBackImageView.setVisibility(View.GONE);
                holder!!.player_list_video!!.backButton.setVisibility(View.GONE);
                holder!!.player_list_video!!.titleTextView.setVisibility(View.GONE);
                holder!!.ivVoteCheckIcon =
                    convertView.findViewById(R.id.ivVoteCheckIcon) as ImageView
                holder!!.tvVoteDesc = convertView.findViewById(R.id.tvVoteDesc) as TextView
                holder!!.tvVoteNum = convertView.findViewById(R.id.tvVoteNum) as TextView
                holder!!.llVoteCheck = convertView.findViewById(R.id.llVoteCheck) as LinearLayout
                convertView.tag = holder
            } else {
                holder = convertView.tag as ViewHolder
            }


            val bean = lst[pos]

            // Copies this row's isVote into the activity-wide flag before choosing whether the
            // icon and the count are visible.
            isVote = bean.isVote
            holder!!.tvName!!.text = bean.votingName
            // When the vote has ended or been cast, the check icon is hidden. Otherwise the icon
            // is set to the unchecked image.
            if (isEnd!!) {
                holder!!.ivVoteCheckIcon!!.visibility = View.GONE
            } else if (isVote!!) {
                holder!!.ivVoteCheckIcon!!.visibility = View.GONE
            } else {
                holder!!.ivVoteCheckIcon!!.setImageResource(R.drawable.online_vote_uncheck_icon)
            }

            // A new listener is attached on every bind. It captures this position, this row's icon
            // view and this bean.
            holder!!.llVoteCheck!!.setOnClickListener(
                CheckClickListener(
                    pos,
                    holder!!.ivVoteCheckIcon!!, bean
                )
            )
            // The description is hidden when introduce is null or empty.
            if (bean.introduce == null || bean.introduce!!.length == 0) {
                holder!!.tvVoteDesc!!.visibility = View.GONE
            } else {
                holder!!.tvVoteDesc!!.visibility = View.VISIBLE
                holder!!.tvVoteDesc!!.text = bean.introduce
            }
            if (isVoteNumShow!!) {
                holder!!.tvVoteNum!!.visibility = View.VISIBLE
            } else if (isVote!!) {
                holder!!.tvVoteNum!!.visibility = View.VISIBLE
            } else {
                holder!!.tvVoteNum!!.visibility = View.GONE
            }
            // The count line is HTML with a grey label followed by totalVoting in red.
            holder!!.tvVoteNum!!.text =
                Html.fromHtml("<font color='#b1b1b1'>得票数：</font><font color='#de3031'>${bean.totalVoting}</font>")

            if (type == 1) {
                holder!!.ivVotePic!!.visibility = View.GONE
                holder!!.player_list_video!!.visibility = View.GONE
            } else if (type == 2) {
                holder!!.ivVotePic!!.visibility = View.VISIBLE
                holder!!.player_list_video!!.visibility = View.GONE
                // Glide shows the placeholder until votingFileUrl has loaded into the image view.
                Glide.with(context).load(bean.votingFileUrl).apply(
                    RequestOptions().placeholder(
                        R.drawable.online_bg_big_image
                    )
                ).into(holder!!.ivVotePic!!)
            } else {
                // Sets up the player with the file URL, screen mode 3 and the candidate name. The
                // thumbnail comes separately from votingFileThum and is stretched with FIT_XY.
                holder!!.player_list_video!!.setUp(
                    bean.votingFileUrl,
                    3,
                    bean.votingName,
                    false
                );
                holder!!.player_list_video!!.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                holder!!.player_list_video!!.visibility = View.VISIBLE
                holder!!.ivVotePic!!.visibility = View.GONE
                Glide.with(context).load(bean.votingFileThum).apply(
                    RequestOptions().placeholder(
                        R.drawable.online_bg_big_image
                    )
                ).into(holder!!.player_list_video!!.thumbImageView)
            }

            return convertView!!
        }

        constructor(context: Context, lst: List<VoteDetailBean>) {
            this.context = context
            this.lst = lst

        }

        /**
         * Toggles one candidate's selection, subject to the vote's type and limit.
         */
        inner class CheckClickListener : View.OnClickListener {
            var pos: Int = 0
            var iv: ImageView
            var voteDetailBean: VoteDetailBean

            constructor(pos: Int, iv: ImageView, voteDetailBean: VoteDetailBean) {
                this.pos = pos
                this.iv = iv
                this.voteDetailBean = voteDetailBean
            }

            override fun onClick(v: View) {
                // Taps are ignored when ClickHelper.isNotFastClick() is false, when the vote has
                // ended, or when the user has already voted.
                if (!ClickHelper.isNotFastClick()) {
                    return
                }
                if (isEnd!!) {
                    return
                }
                if (isVote!!) {
                    return
                }
                // Unchecking clears isCheck, removes the id's string from idList and lowers
                // curSelected.
                if (voteDetailBean.isCheck) {
                    iv.setImageResource(R.drawable.online_vote_uncheck_icon)
                    list[pos].isCheck = false
                    idList.removeAt(idList.indexOf(list[pos].id.toString() + ""))
                    if (curSelected > 0) {
                        curSelected--
                    }
                } else {
                    // Single choice refuses a second check while one is held. With curSelected at
                    // 1, only a toast appears, and the other row must be unchecked first.
                    if (voteType == 1) {
                        if (curSelected == 1) {
                            Toast.makeText(this@VoteDetailActivity, "只能选择一个选项", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            curSelected++
                            idList.add(lst[pos].id.toString() + "")
                            iv.setImageResource(R.drawable.online_vote_checked_icon)
                            list[pos].isCheck = true
                        }
                    } else if (voteType == 2) {  //多选


                        // Multiple choice stops at limitSelected: with a limit of 3 and three rows
                        // checked, a fourth tap only shows a toast.
                        if (curSelected == limitSelected) {
                            Toast.makeText(
                                this@VoteDetailActivity,
                                "最多能选择" + limitSelected + "个选项",
                                Toast.LENGTH_SHORT
                            )
                                .show()

                        } else {
                            curSelected++
                            idList.add(lst[pos].id.toString() + "")
                            iv.setImageResource(R.drawable.online_vote_checked_icon)
                            list[pos].isCheck = true
                        }
                    } else if (voteType == 3) {//无限制多选
                        // Unlimited choice always checks the row and appends its id.
                        curSelected++
                        idList.add(list[pos].id.toString() + "")
                        iv.setImageResource(R.drawable.online_vote_checked_icon)
                        list[pos].isCheck = true
                    }
                }

            }
        }
    }


    /**
     * If JZVideoPlayer.backPress() reports that it handled the key, the activity stays open.
     * Otherwise all videos are released before the activity closes.
     */
    override fun onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        JZVideoPlayer.releaseAllVideos();
        super.onBackPressed();
    }

}
