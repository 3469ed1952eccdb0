/*
 * Draws a vertical red bar that fills upward from the bottom by a percentage and shows the raw
 * value as white text just below the top of the fill. setProgress derives the percent from a value
 * and a maximum and stores both; onDraw uses the percent for the geometry and the raw value for
 * the label.
 */
package com.rallaria.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class RedVerticalProgressBar extends View {
	private int height;
	private int width;
	private Paint paint ;
	private int curprogress;//当前值
	/**
	 * Fill percent from setProgress; nothing clamps it, so a value above max yields more than 100
	 * and the fill reaches above the view's top.
	 */
	private int progress ;

	public RedVerticalProgressBar(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public RedVerticalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RedVerticalProgressBar(Context context) {
		super(context);
		init();
	}

	private void init(){
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth()-1;
		height = getMeasuredHeight()-1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		//进度条渐变
		int[] colors = new int[]{
				Color.parseColor("#FFCD3031"),
				Color.parseColor("#FFD43A3B"),
				Color.parseColor("#FFDB4445"),
				Color.parseColor("#FFE34C4D"),
				Color.parseColor("#FFEC5758"),
				Color.parseColor("#FFF56263"),
				Color.parseColor("#FFF76D6E"),
				Color.parseColor("#FFF97677"),
				Color.parseColor("#FFFA8081"),
				Color.parseColor("#FFFA8081"),
				Color.parseColor("#FFF97677"),
				Color.parseColor("#FFF76D6E"),
				Color.parseColor("#FFF56263"),
				Color.parseColor("#FFEC5758"),
				Color.parseColor("#FFE34C4D"),
				Color.parseColor("#FFDB4445"),
				Color.parseColor("#FFD43A3B"),
				Color.parseColor("#FFCD3031"),
				};
		// The gradient runs across the width, and the color list mirrors itself, so the shading is
		// symmetric about the bar's vertical center line.
		LinearGradient linearGradient = new LinearGradient(0, height -7, width, height-7, colors, null, Shader.TileMode.CLAMP) ;
		paint.setShader(linearGradient);
		// The fill spans from the progress line plus 7 down to the height minus 7, leaving room
		// for the oval caps. Example: height 199 and progress 50 give a top of 106.5 and a bottom
		// of 192.
		canvas.drawRect( 0 , height - (progress/100.0f)*height + 7, width, height-7, paint);

		//当前进度
		paint.setShader(null);//去掉shader
	    paint.setColor(Color.parseColor("#BC2B2C"));
		// A 14-pixel oval starting at the progress line (99.5 to 113.5 in the example) caps the
		// top of the fill.
		canvas.drawOval(new RectF(0,height - (progress/100.0f)*height, width, height - (progress/100.0f)*height + 14), paint);

		//当前进度底
		canvas.drawOval(new RectF(0,height - 14, width, height), paint);
		
		//数值文字颜色
		paint.setColor(Color.WHITE);
        paint.setTextSize(width/3);
		float yPos = (float)((height - (progress/100.0f)*height) + 7 );// 进度数字y坐标
		
		// The label sits 40 pixels below the fill's top and is centered horizontally from its
		// measured bounds; its text size is a third of the width.
		canvas.drawText(String.valueOf(curprogress), (width - getTextWidth(String.valueOf(curprogress)))/2, yPos + 40, paint);
		super.onDraw(canvas);
	}

	//计算文字宽度
	private int getTextWidth(String text) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.width();
	}

	public void setProgress(int max, int curprogress){
		// Integer percent, truncated: max 30 with value 7 gives 23. With max 0 the percent is
		// taken as 0.
		this.progress = max == 0 ? 0 : (int) (curprogress*1.0/max*100);
		this.curprogress = curprogress;
		// postInvalidate lets callers that are not on the UI thread request the redraw.
		postInvalidate();
	}
}
