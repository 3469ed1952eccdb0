/*
 * Two list callbacks: one for ScoreHistoryBean history entries, one for ScoreDetailsBean detail
 * entries, delivered separately.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.ScoreDetailsBean
import com.veldatia.data.protocol.ScoreHistoryBean

interface ScoreDetailsView :BaseView{
    fun getScoreHistoryInfoSuccess(t: List<ScoreHistoryBean>)
    fun getScoreDetailsInfoSuccess(t: List<ScoreDetailsBean>)
}
