/*
 * Renders a mixed list of party world rows and picks each row's layout from its item type: 0 is a
 * title row with an icon, 1 a schedule entry with a location, 2 a task entry without one, and 3 an
 * empty placeholder. The init block registers the type-to-layout mapping that convert then
 * switches on, so both must use the same numbers.
 */
package com.renrira.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrira.R
import com.renrira.data.protocol.PartyWorld

class PartyWorldAdapter(data: ArrayList<PartyWorld>) : BaseMultiItemQuickAdapter<PartyWorld, BaseViewHolder>(data) {

        init {
            addItemType(0, R.layout.item_fragment_party_title)
            addItemType(1, R.layout.item_fragment_party_world)
            addItemType(2, R.layout.item_fragment_party_task)
            addItemType(3, R.layout.item_fragment_party_empty)
        }

        override fun convert(helper: BaseViewHolder?, item: PartyWorld?) {

            helper?.apply {
                item?.let {
                    // Type 3 has no branch, so the empty layout is shown as inflated with no data
                    // bound.
                    when (helper.itemViewType) {
                        0 -> {
                            helper.apply {
                                setImageResource(R.id.ivIcon,item.icon)
                                setText(R.id.tvName,item.title)
                            }
                        }
                        1 -> {
                            helper.apply {
                                setText(R.id.mTvName,item.name)
                                setText(R.id.mTvContent,item.content)
                                // The time reads as beginTime, a dash, then endTime; a begin of
                                // 09:00 and an end of 11:00 give 09:00-11:00.
                                setText(R.id.mTvTime,item.beginTime+"-"+item.endTime)
                                setText(R.id.mTvLocation,item.address)
                                // scheduleType 0 labels the row as task management and 1 as the
                                // three meetings and one lesson; any other value leaves mTvType
                                // with whatever a recycled view last showed.
                                when(item.scheduleType){
                                    0->setText(R.id.mTvType,"任务管理")
                                    1->setText(R.id.mTvType,"三会一课")
                                }
                            }
                        }
                        // Same binding as type 1, except that address is not bound for this
                        // layout.
                        2-> {
                            helper.apply {
                                setText(R.id.mTvName,item.name)
                                setText(R.id.mTvContent,item.content)
                                setText(R.id.mTvTime,item.beginTime+"-"+item.endTime)
                                when(item.scheduleType){
                                    0->setText(R.id.mTvType,"任务管理")
                                    1->setText(R.id.mTvType,"三会一课")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
