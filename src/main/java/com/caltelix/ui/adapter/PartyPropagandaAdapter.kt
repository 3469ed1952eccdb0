/*
 * Renders a list of PartyBean sections, each with an icon, a title and a three-column grid of its
 * ModelBean entries, and turns a tap on a grid entry into navigation. For every bound row, convert
 * builds a fresh TabItemsAdapter over that section's list and gives it a click listener. The
 * listener reads the tapped entry's title and matches it against fixed strings. Most titles open
 * an ARouter route with extras, some open BuildingEmptyActivity with the title, a group opens
 * /LordeDor/web with a fixed url, and any other title does nothing.
 */
package com.caltelix.ui.adapter

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.caltelix.R
import com.caltelix.data.ModelBean
import com.caltelix.data.PartyBean
import com.base.ui.activity.BuildingEmptyActivity
import com.base.utils.ClickHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.startActivity

/**
 * The row layout passed in must contain mIcon, mTvName and mRecyclerView, since convert looks each
 * of them up by id.
 */
class PartyPropagandaAdapter(layoutResId: Int, data: List<PartyBean>) :
        BaseQuickAdapter<PartyBean, BaseViewHolder>(layoutResId, data) {
    override fun convert(helper: BaseViewHolder?, item: PartyBean?) {

        // The holder and item arrive nullable; if either is null the row is left unbound and keeps
        // whatever a recycled view showed before.
        if (helper != null && item != null) {

            helper.getView<ImageView>(R.id.mIcon).setImageResource(item.icon)

            helper.setText(R.id.mTvName, item.title)

            // The section's entries become the grid's data; TabItemsAdapter takes a
            // List<ModelBean>, so list holds ModelBean items.
            val data = item.list

            val mRecyclf = helper.getView<RecyclerView>(R.id.mRecyclerView)
            // Three columns, so seven entries lay out as rows of 3, 3 and 1. A new layout manager
            // and adapter are made on every bind, so a recycled row shows only the current
            // section's entries.
            val mLayoutManager = GridLayoutManager(mRecyclf.context, 3)
            mRecyclf.layoutManager = mLayoutManager
            val mAdapter = TabItemsAdapter(R.layout.item_party_world, data)
            mRecyclf.adapter = mAdapter
            // Registers mRecyclf with the nested adapter as well; the click listener below belongs
            // to that nested adapter, so grid taps reach it rather than this outer adapter.
            mAdapter.bindToRecyclerView(mRecyclf)

            // The listener receives the nested adapter, so position indexes the tapped section's
            // list, not the outer list of sections. Nothing happens unless
            // ClickHelper.isNotFastClick() returns true.
            mAdapter.setOnItemClickListener { adapter, _, position ->
                if (ClickHelper.isNotFastClick()) {
                    // The cast holds because the nested adapter is a TabItemsAdapter, whose items
                    // are ModelBean.
                    val entity = adapter.getItem(position) as ModelBean
                    println("点击条目:" + entity.title)
                    // Dispatch is by exact title text, so a renamed entry or one with extra
                    // whitespace falls to the empty else branch. Routes to
                    // /FX_ACTIVITIES/fx_activities differ only in the int type extra (-1, 7, 8, 9,
                    // 10, 11) and all pass the title. /PATH_DYNAMIC/path_dynamic takes an id extra
                    // instead, 72 or 71 depending on the title.
                    when (entity.title) {
                        "今日开讲" -> ARouter.getInstance().build("/LordeDor/toady_lesson").navigation()
                        "三会一课" -> ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities")
                                .withInt("type", -1)
                                .withString("title", entity.title)
                                .navigation()
                        "主题教育活动" -> ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities")
                                .withInt("type", 7)
                                .withString("title", entity.title)
                                .navigation()
                        "组织生活会" -> ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities")
                                .withInt("type", 8)
                                .withString("title", entity.title)
                                .navigation()
                        "民主评议党员" -> ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities")
                                .withInt("type", 9)
                                .withString("title", entity.title)
                                .navigation()
                        "主题党日" -> ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities")
                                .withInt("type", 10)
                                .withString("title", entity.title)
                                .navigation()
                        "民主生活会" -> ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities")
                                .withInt("type", 11)
                                .withString("title", entity.title)
                                .navigation()
                        "公益活动" -> mContext.startActivity<BuildingEmptyActivity>("title" to entity.title)
                        "帮扶活动" -> mContext.startActivity<BuildingEmptyActivity>("title" to entity.title)
                        "统计分析" -> mContext.startActivity<BuildingEmptyActivity>("title" to entity.title)
                        "志愿服务" -> mContext.startActivity<BuildingEmptyActivity>("title" to entity.title)
                        "风采展示" -> ARouter.getInstance().build("/PartyWorld/CGZS")
                                .withInt("type", 5)
                                .navigation()
                        "表彰通报" -> ARouter.getInstance().build("/FX_PARTY/commend").navigation()
                        "他山之石" -> ARouter.getInstance().build("/PATH_DYNAMIC/path_dynamic")
                                .withString("title", entity.title)
                                .withInt("id", 72)
                                .navigation()
                        "百村展示" -> ARouter.getInstance().build("/PATH_DYNAMIC/path_dynamic")
                                .withString("title", entity.title)
                                .withInt("id", 71)
                                .navigation()
                        "书吧" -> {
                            // This branch and the next three open a route with no extras, so the
                            // target screen learns nothing about the tapped entry.
                            ARouter.getInstance().build("/LordeDor/lordeDor").navigation()
                        }

                        "学习心得" -> {
                            ARouter.getInstance().build("/PartyWorld/studyNote").navigation()
                        }
                        "问卷调查" -> {
                            ARouter.getInstance().build("/EvriVex/Questionnaire").navigation()
                        }
                        "核查通告" -> {
                            ARouter.getInstance().build("/FX_PARTY/fx_party_notice_of_verification").navigation()
                        }
                        "党务清单" -> {
                            // Same route and type -1 as the earlier activity-list branch, so both
                            // titles reach the same screen and differ only in the title extra.
                            ARouter.getInstance().build("/FX_ACTIVITIES/fx_activities")
                                    .withInt("type", -1)
                                    .withString("title", entity.title)
                                    .navigation()
                        }
                        "党员投票" -> {
                            // Both online-test branches share one route and differ in type: 0 here
                            // and 1 below. The title goes under the key name, not title as in the
                            // other routes.
                            ARouter.getInstance().build("/TALPARTY/onLineTest")
                                    .withInt("type", 0)
                                    .withString("name", entity.title)
                                    .navigation()
                        }
                        "党员赶考" -> {
                            // Extras are keyed, so setting name before type here makes no
                            // difference compared with the branch above.
                            ARouter.getInstance().build("/TALPARTY/onLineTest")
                                    .withString("name", entity.title)
                                    .withInt("type", 1)
                                    .navigation()
                        }
                        "微心愿" -> {
                            // Opens BuildingEmptyActivity with the title as an extra, like four
                            // earlier titles. These branches skip ARouter and start the activity
                            // directly through Anko's mContext.startActivity.
                            mContext.startActivity<BuildingEmptyActivity>("title" to entity.title)
                        }
                        //外部网页
                        "人民日报" -> {
                            // From here down, every branch opens the same /LordeDor/web route,
                            // passing the tapped title and a fixed url string; only the url
                            // differs.
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://m.people.cn/")
                                    .navigation()
                        }
                        "新华网" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.xinhuanet.com/")
                                    .navigation()
                        }
                        "求是网" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.qstheory.cn/")
                                    .navigation()
                        }
                        "共产党员网" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.12371.cn/")
                                    .navigation()
                        }
                        "半月谈" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.banyuetan.org/")
                                    .navigation()
                        }
                        "中国组织人事报" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.zuzhirenshi.com/")
                                    .navigation()
                        }
                        "合肥日报" -> {
                            // Unlike the site root addresses in the neighbouring branches, this
                            // url points to one fixed page path, so this entry always opens that
                            // same page.
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://newspaper.hf365.com/hfrb/pc/layout/201904/04/node_A01.html")
                                    .navigation()
                        }
                        "合肥先锋网" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.hfxf.gov.cn/")
                                    .navigation()
                        }
                        "安徽先锋网" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.ahxf.gov.cn/")
                                    .navigation()
                        }
                        "学习强国" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "https://www.xuexi.cn/")
                                    .navigation()
                        }
                        "肥西报" -> {
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://www.feixibao.cn/")
                                    .navigation()

                        }
                        "肥西先锋网" -> {
                            // This is the last web branch; any title not listed above reaches the
                            // empty else branch, and the tap is ignored.
                            ARouter.getInstance().build("/LordeDor/web")
                                    .withString("title", entity.title)
                                    .withString("url", "http://fx.ahxf.gov.cn/")
                                    .navigation()

                        }


                        else -> {
                        }


                    }
                }

            }


        }

    }

}
