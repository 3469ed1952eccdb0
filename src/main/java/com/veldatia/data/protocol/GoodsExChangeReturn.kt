package com.veldatia.data.protocol

//商品兑换结果接口对象
data class GoodsExChangeReturn(
    //兑换码
    var exchangeNo:String? = null,
    //订单id
    var orderId:Int = 0,
    //兑换结果说明
    var sign_rst:String? = null,
    //兑换状态
    var sign_status:Int = 0
)
