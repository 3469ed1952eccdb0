/*
 * One callback delivering a PersonalInformationBean once the personal information data loads.
 */
package com.veldatia.presenter.view

import com.base.presenter.view.BaseView
import com.veldatia.data.protocol.PersonalInformationBean

interface PersonalInformationView :BaseView{
    fun getPersonalInformationDataSuccess(t: PersonalInformationBean)
}
