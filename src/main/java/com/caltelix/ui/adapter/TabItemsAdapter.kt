/*
 * Binds each ModelBean into one grid cell, putting its title in tvName and its icon resource in
 * ivIcon; PartyPropagandaAdapter creates one for every bound section.
 */
package com.caltelix.ui.adapter

import com.caltelix.R
import com.caltelix.data.ModelBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class TabItemsAdapter(layoutResId: Int, data: List<ModelBean>) :
        BaseQuickAdapter<ModelBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: ModelBean) {

        helper.setText(R.id.tvName, item.title)

        helper.setImageResource(R.id.ivIcon, item.icon)
    }
}
