/*
 * Single callback that receives the string result of creating a team.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView

interface CreateTeamView : BaseView {
    fun createTeamSuccess(result: String)
}
