/*
 * Shows a paged file in a ViewPager, with the file URL and total page count taken from the
 * launching intent. A page-change listener keeps a "current/total" counter in step with the
 * selected page. A touch listener on the same pager watches each gesture from down to up. It
 * toggles the bottom page bar only when the gesture stayed a tap, so swipes do not flip the bar.
 */
package com.zenlavex.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.view.ViewConfigurationCompat
import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import android.widget.TextView

import com.base.common.BaseApplication
import com.base.ui.activity.BaseActivity
import com.zenlavex.R
import com.zenlavex.adapter.FileReadAdapter

class CourseWareActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_ware)

        // The page extra is the total page count and defaults to 0. It feeds both the adapter and
        // the counter's denominator. With no fileUrl, no adapter is set and the counter keeps its
        // layout text.
        val fileUrl = intent.getStringExtra("fileUrl")
        val page = intent.getIntExtra("page", 0)

        if (fileUrl != null) {
            findViewById<TextView>(R.id.mPageTv).text = "1/${page}页"
            findViewById<ViewPager>(R.id.mViewPager).adapter = FileReadAdapter(page, fileUrl)
        }

        findViewById<ViewPager>(R.id.mViewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // Position is zero-based, so selecting position 2 with 10 pages shows "3/10页".
                findViewById<TextView>(R.id.mPageTv).text = "${position + 1}/${page}页"
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        //使用ViewPager本身的最小滑动值，区分上下滑动或者左右滑动时间过程中误触外部点击事件的区分
        // <设置一个OnTouch监听>
        val slop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(BaseApplication.application))
        findViewById<ViewPager>(R.id.mViewPager).setOnTouchListener(object : View.OnTouchListener {

            // A touchFlag of 0 means the current gesture still counts as a tap. A value of -1
            // means it has moved too far or too vertically.
            internal var touchFlag = 0
            internal var x = 0F
            internal var y = 0F

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchFlag = 0
                        x = event.x
                        y = event.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val absX = Math.abs(event.x - x)
                        val absY = Math.abs(event.y - y)
                        // Each move is measured from the down point, and the latest move decides.
                        // With a slop of 16, dx 5 and dy 3 stays a tap, while dx 5 and dy 8, or dx
                        // 20, do not.
                        touchFlag = if (absX < slop && absX >= absY) {
                            0
                        } else {
                            -1
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        if (touchFlag == 0) {
                            when (findViewById<LinearLayout>(R.id.mBottomPage).visibility) {
                                View.GONE -> findViewById<LinearLayout>(R.id.mBottomPage).visibility = View.VISIBLE
                                View.VISIBLE -> findViewById<LinearLayout>(R.id.mBottomPage).visibility = View.GONE
                            }
                        }
                    }
                }
                // Returning false leaves every event to the ViewPager, so swiping still changes
                // pages.
                return false
            }
        })

    }

}
