package com.veldatia.data.protocol

//荣誉对象
data class Honor(
    //获取荣耀的时间
    var createTime:String = "",
    //荣耀说明
    var honorExplain:String = "",
    var honorName:String = "",
    //荣誉图片链接
    var honorUrl:String = "",
    var id:String = "",
    //用户id，表示这个荣誉属于谁的
    var userId:String = "",
)
