package com.briberix.rxbus.event

/**
 * 用户头像更新事件
 */
class UpdateUserHeader
