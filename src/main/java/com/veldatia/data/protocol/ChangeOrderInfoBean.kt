package com.veldatia.data.protocol

/**
 * All fields but orderType default to null; orderType is a non-null Int and reads 0 when unset.
 */
data class ChangeOrderInfoBean(
    var createTime: String? = null,//	创建时间
    var exchangeNo: String? = null,//	兑换码
    var finishTime: String? = null,//	完成时间
    var goodsName: String? = null,//	商品名称
    var goodsPhoto: String? = null,//	商品图片
    var goodsScore: String? = null,//	兑换总积分
    var orderNo: String? = null,//	订单号
    var orderStatus: String? = null,//	订单状态
    var consigneeAddress: String? = null,//	收货地址
    var consigneeName: String? = null,//	收货人姓名
    var courierNo: String? = null,//	物流单号
    var deliveryTime: String? = null,//	发货时间
    var expressName: String? = null,//	物流名称
    var linkPhone: String? = null,//	联系方式
    var orderType: Int = 0//	订单类型
)
