/*
 * Displays the online exam score received in the "score" extra.
 */
package com.renrira.ui.activity

import android.os.Bundle

import com.base.ui.activity.BaseActivity
import com.renrira.R

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_online_exam_over.*

/**
 * 在线考试 结束
 */
class OnlineExamOverActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_exam_over)
        val score = intent.getDoubleExtra("score", 0.0)
        // The pattern 0.## drops trailing zeros and keeps up to two decimals: 85.0 shows as 85 and
        // 92.456 as 92.46.
        mTvScore.text = DecimalFormat("0.##").format(score).toString()
    }
}
