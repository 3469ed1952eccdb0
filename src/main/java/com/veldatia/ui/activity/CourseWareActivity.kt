/*
 * Pages through a course file in a ViewPager, using a FileReadAdapter built from the "fileUrl" and
 * "page" extras, with a "current/total页" label. A page-change listener keeps that label in step
 * with the selected page. A touch listener on the pager tells taps from swipes and toggles the
 * bottom page bar on taps only. The touch listener never consumes events, so swiping still works.
 */
package com.veldatia.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.view.ViewConfigurationCompat
import android.support.v4.view.ViewPager
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.base.common.BaseApplication
import com.base.ui.activity.BaseActivity
import com.veldatia.R
import com.veldatia.ui.adapter.FileReadAdapter
import kotlinx.android.synthetic.main.activity_course_ware.*

/**
 * 课件浏览
 */
class CourseWareActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_course_ware)

        val fileUrl = intent.getStringExtra("fileUrl")
        // The total page count defaults to 0 when the extra is missing.
        val mPage = intent.getIntExtra("page", 0)
        // Without a fileUrl no adapter is set, and the label keeps whatever text the layout gives
        // it.
        if (fileUrl != null) {
            mPageTv.text = "1/${mPage}页"
            val fileReaderAdapter = FileReadAdapter(mPage, fileUrl)
            mViewPager.adapter = fileReaderAdapter
        }


        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onPageSelected(position: Int) {
                // position is zero-based, so the third page of 10 shows "3/10页".
                mPageTv.text = "${position + 1}/${mPage}页"
            }
        })

        // This paging slop is the distance a finger may drift before the movement counts as a
        // swipe.
        val mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(ViewConfiguration.get(BaseApplication.getApplication()))
        mViewPager.setOnTouchListener(object : View.OnTouchListener {
            internal var touchFlag: Int = 0 //0:点击或不滑动，-1:滑动
            // x and y hold where the current gesture went down, and every move is measured from
            // that point.
            internal var x: Float = 0F
            internal var y: Float = 0F

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchFlag = 0
                        x = event.x
                        y = event.y
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val xDiff: Float = Math.abs(event.x - x)
                        val yDiff: Float = Math.abs(event.y - y)
                        // A move still counts as a tap only while horizontal travel stays under
                        // the slop and is at least the vertical travel. For example, with a slop
                        // of 16, dx 5 and dy 3 stays a tap, while dx 5 and dy 8 marks a swipe. A
                        // later move that comes back within range resets the flag to a tap.
                        if (xDiff < mTouchSlop && xDiff >= yDiff) {
                            touchFlag = 0
                        } else {
                            touchFlag = -1
                        }
                    }

                    MotionEvent.ACTION_UP -> {
                        // If the bar is INVISIBLE, neither branch matches and nothing changes.
                        if (touchFlag == 0) {
                            //点击时切换底部页码栏的显示
                            when (mBottomPage.visibility) {
                                View.VISIBLE -> mBottomPage.visibility = View.GONE
                                View.GONE -> mBottomPage.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // Returning false passes every event on to the ViewPager, so swiping still pages.
                return false
            }
        })
    }
}
