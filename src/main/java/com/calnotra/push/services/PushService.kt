package com.calnotra.push.services

import cn.jpush.android.service.JCommonService

/**
 * 极光服务类
 *
 */
class PushService : JCommonService()
