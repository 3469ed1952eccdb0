/*
 * Screen contract that receives the learn experience list as an InformationBulletinBean.
 */
package com.renrira.presenter.view

import com.base.presenter.view.BaseView
import com.renrira.data.protocol.InformationBulletinBean

interface FxStudyNoteView : BaseView {


    fun getLearnExperienceListSuccess(response: InformationBulletinBean)
}
