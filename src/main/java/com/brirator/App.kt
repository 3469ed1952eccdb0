/*
 * Only in the main process does it set up the push manager and attach a PushActionListener to
 * receive push callbacks.
 */
package com.brirator

import com.base.common.BaseApplication
import com.base.utils.ProcessHelper
import com.calnotra.push.manager.PushManager

class App : BaseApplication() {
    override fun onCreate() {
        super.onCreate()


        if (ProcessHelper.isMainProcess(applicationContext, packageName)) {

            PushManager.get().init(this)
            PushManager.get().setPushListener(PushActionListener())
        }
    }
}
