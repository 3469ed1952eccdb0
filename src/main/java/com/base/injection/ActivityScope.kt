package com.base.injection

import javax.inject.Scope

/**
应用场景：

1、希望该实例只对某个界面模块唯一
2、某个实例的创建是耗时的
3、某个实例需要不停的在界面之间传递


使用样例：
注解的用法。这里
---- 在Component中加入注解  @ActivityScope
---- 在Module中对某个方法加注解      @ActivityScope
 */

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
