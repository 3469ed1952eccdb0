package com.cydezo.ui.weight

import android.content.Context

import com.cydezo.R

/**
 * Sets the pull labels of a PullToRefreshScrollView: refresh at the top, load more at the bottom.
 */
object PullToRefreshUtil {

    @JvmStatic
    fun initLabel(context: Context, view: PullToRefreshScrollView?) {
        view?.setHeaderLabels(context.getString(R.string.cydezo_pull_refresh),
                context.getString(R.string.cydezo_release_refresh),
                context.getString(R.string.cydezo_refreshing))
        view?.setFooterLabels(context.getString(R.string.cydezo_pull_load),
                context.getString(R.string.cydezo_release_load),
                context.getString(R.string.cydezo_loading))
    }
}
