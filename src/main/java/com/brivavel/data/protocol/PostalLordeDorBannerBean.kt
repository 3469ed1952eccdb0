package com.brivavel.data.protocol

import java.util.ArrayList

/**
 * 资讯banner
 */
data class PostalLordeDorBannerBean(
        var list: ArrayList<PostalLordeDorBannerDataBean>? = null

)
