package com.base.injection

import javax.inject.Scope

/**
 * 单例
 *
 * 使用样例：
 * ---- 在Component中加入注解  @PerComponentScope
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerComponentScope
