/*
 * Page-turn widget that scrolls the page fully off to one side, chosen by where the press went
 * down, over 700 ms by default.
 */
package com.solvolix.view;

import android.content.Context;

import com.base.data.protocol.TOCItem;

import java.util.List;

public class NoAimWidget extends OverlappedWidget {

	public NoAimWidget(Context context, String filename, List<TOCItem> chapterList,
					   OnReadStateChangeListener listener) {
		super(context, filename, chapterList, listener);
	}

	@Override
	protected void startAnimation() {
		startAnimation(700);
	}

	/**
	 * 按按下位置向左或向右滚动页面
	 * 
	 * @param delayMillis 滚动时长
	 */
	protected void startAnimation(int delayMillis) {
		int dx, dy;
		// dx 水平方向滑动的距离，负值会使滚动向左滚动
		// dy 垂直方向滑动的距离，负值会使滚动向上滚动
		if (actiondownX > mScreenWidth / 2) {
			dx = (int) -(mScreenWidth + touch_down);
		} else {
			dx = (int) (mScreenWidth - touch_down);
		}
		dy = 0;
		if (actiondownX > mScreenWidth / 2) {
			mScroller.startScroll((int) (mScreenWidth + touch_down), (int) mTouch.y, dx, dy, delayMillis);
		} else {
			mScroller.startScroll((int) (touch_down), (int) mTouch.y, dx, dy, delayMillis);
		}
	}

}
