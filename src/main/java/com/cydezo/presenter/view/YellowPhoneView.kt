/*
 * Callbacks delivering the YellowPhoneUrl bean, an AddressBook, and a flat list of
 * QryEnterpriseBean for the tiered address-book query.
 */
package com.cydezo.presenter.view

import com.base.presenter.view.BaseView
import com.cydezo.data.protocol.AddressBook
import com.cydezo.data.protocol.QryEnterpriseBean
import com.cydezo.data.protocol.YellowPhoneUrl

interface YellowPhoneView: BaseView{
    fun getYellowPhoneInfoSuccess(result: YellowPhoneUrl)
    fun getAddressBookListSuccess(result: AddressBook)
    fun getAddressBookTierListSuccess(result: List<QryEnterpriseBean>)
}
