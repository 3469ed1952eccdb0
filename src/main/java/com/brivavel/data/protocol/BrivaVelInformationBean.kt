package com.brivavel.data.protocol

import java.util.ArrayList

/**
 * 资讯列表bean
 */
data class BrivaVelInformationBean(
        var list: ArrayList<BrivaVelBean>,
        var extra: Extra? = null,
        var pageObject: PageObjectBean
)
