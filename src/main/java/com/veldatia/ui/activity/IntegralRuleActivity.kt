/*
 * Shows the static activity_integral_rule layout and has no logic of its own.
 */
package com.veldatia.ui.activity

import android.os.Bundle

import com.base.ui.activity.BaseActivity
import com.veldatia.R

class IntegralRuleActivity:BaseActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_integral_rule)
    }
}
