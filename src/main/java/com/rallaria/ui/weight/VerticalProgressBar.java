/*
 * Draws a vertical bar with a grey background track, a green fill rising from the bottom by a
 * percentage, a percent label and a blurred white highlight strip. setProgress stores the percent
 * as given and posts a redraw; onDraw repaints every layer from that single value and the size
 * saved in onMeasure.
 */
package com.rallaria.ui.weight;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class VerticalProgressBar extends View {
	private int height;
	private int width;
	/**
	 * paint2 is kept separate because it carries an alpha and a blur mask filter that would
	 * otherwise spread into the drawing of the bar and the text.
	 */
	private Paint paint,paint2 ;
	/**
	 * The percent is used as given; nothing clamps it, so a value above 100 draws the fill above
	 * the view's top.
	 */
	private int progress = 0;

	public VerticalProgressBar(Context context) {
		super(context);
		init();
	}

	public VerticalProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public VerticalProgressBar(Context context, AttributeSet attrs,
                               int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init(){
		paint = new Paint();
		paint2 = new Paint();
		paint.setAntiAlias(true);
		paint2.setAntiAlias(true);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		width = getMeasuredWidth()-1;
		height = getMeasuredHeight()-1;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		//背景进度
		int[] colors = new int[]{
				Color.parseColor("#b5b5b5"),
				Color.parseColor("#bdbdbd"),
				Color.parseColor("#c9c9c9"),
				Color.parseColor("#d4d3d3"),
				Color.parseColor("#dfdfdf"),
				Color.parseColor("#e6e6e6"),
				Color.parseColor("#e8e9e8"),
				Color.parseColor("#e9e9e9"),
				Color.parseColor("#e9e9e9"),
				Color.parseColor("#e8e9e8"),
				Color.parseColor("#e6e6e6"),
				Color.parseColor("#dfdfdf"),
				Color.parseColor("#d4d3d3"),
				Color.parseColor("#c9c9c9"),
				Color.parseColor("#bdbdbd"),
				Color.parseColor("#b5b5b5")};
		LinearGradient linearGradient = new LinearGradient(0, height -7, width, height-7, colors, null, Shader.TileMode.CLAMP) ;
		paint.setShader(linearGradient);
		// The track covers the whole height, inset by 7 pixels, and a grey oval caps its top; its
		// base is covered by the green bottom oval drawn later.
		canvas.drawRect( 0 ,  + 7, width, height-7, paint);
		paint.setShader(null);//去掉shader , 背景渐变
		paint.setColor(Color.parseColor("#FFACACAC"));
		canvas.drawOval(new RectF(0, 0, width, 14), paint);

		//进度
		 int[] colors2 = new int[]{
				
				  Color.parseColor("#3e9228"),
				  Color.parseColor("#43992d"),
				  Color.parseColor("#50a53b"),
				  Color.parseColor("#69b854"),
				  Color.parseColor("#79c366"),
				  Color.parseColor("#83ca71"),
				  Color.parseColor("#88cd76"),
				  Color.parseColor("#8ed07d"),
				  Color.parseColor("#8ed07d"),
				  Color.parseColor("#88cd76"),
				  Color.parseColor("#83ca71"),
				  Color.parseColor("#79c366"),
				  Color.parseColor("#69b854"),
				  Color.parseColor("#50a53b"),
				  Color.parseColor("#43992d"),
				  Color.parseColor("#3e9228")};

        LinearGradient linearGradient2 = new LinearGradient(0, height -7, width, height-7, colors2, null, Shader.TileMode.CLAMP) ;
        paint.setShader(linearGradient2);
        // The fill runs from the progress line plus 7 down to the height minus 7: with height 199
        // and progress 40 its top is 126.4, and the cap oval spans 119.4 to 133.4.
        canvas.drawRect( 0 , height - (progress/100.0f)*height + 7, width, height-7, paint);
		paint.setShader(null);//去掉shader
		paint.setColor(Color.parseColor("#3B8C26"));
		canvas.drawOval(new RectF(0,height - (progress/100.0f)*height, width, height - (progress/100.0f)*height + 14), paint);
		// The bottom cap is drawn whatever the progress is, so the base shows green even at 0.
		canvas.drawOval(new RectF(0,height - 14, width, height), paint);
		paint.setColor(Color.WHITE);
        paint.setTextSize(width/3);
		float yPos = (float)((height - (progress/100.0f)*height) + 7 );// 进度数字y坐标
		// The label sits 30 pixels below the fill's top (156.4 in the example) and is centered by
		// its measured text bounds.
		canvas.drawText(progress+"%", (width - getTextWidth(progress+"%"))/2, yPos + 30, paint);//百分比文字

		paint2.setColor(Color.WHITE);
		paint2.setAlpha(90);
		paint2.setStyle(Paint.Style.FILL);   // 设置填满   
		// BlurMaskFilter is not rendered under hardware acceleration, so the software layer set
		// next is needed for the blur to show.
		paint2.setMaskFilter(new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL));
        // The strip uses fixed pixel offsets, from 15 to 30 across and from 30 down to 60 above
        // the bottom, so it does not scale with the view's width.
        RectF ovalRect = new RectF(15, 30, 30, height - 60);
		this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		canvas.drawRoundRect(ovalRect, 10.0f, 10.0f, paint2);
		super.onDraw(canvas);
	}

	//计算文字宽度
	private int getTextWidth(String text) {
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		return bounds.width();
	}

	public void setProgress(int progress) {
		this.progress = progress;
		postInvalidate();
	}

}
