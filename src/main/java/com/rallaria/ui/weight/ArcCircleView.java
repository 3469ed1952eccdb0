/*
 * Draws a circular progress ring with a centered percentage label and optional text lines above
 * and below it. Every setter stores its value and calls invalidate, so the change appears on the
 * next onDraw; setProgress sets the sweep angle and the label together. onDraw paints a full
 * background ring, then the progress arc, then the texts, reusing two Paint objects whose color,
 * width and size are reset before each use.
 */
package com.rallaria.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcCircleView extends View {

	private Context mContext;

	private Paint mTextPaint;
	private Paint mArcCirclePaint;

	/**
	 * Diameter of the ring's box in pixels; onMeasure replaces it with the measured height minus
	 * one, so a value from setWidth lasts only until the next measure pass.
	 */
	private float mWidth = 100;

	private String mText = "0%";
	private String mTopText = "";

	private String mBottomText = "";

	/**
	 * Sweep of the progress arc in degrees, kept within 0 to 360 by setProgress.
	 */
	private int mAngleValue = 0;

	private int mCircleBackgroundColor = 0xFFF5F5F5;
	private int mProgressColor = 0xFF44A12C;

	private int mTopTextColor = 0xFF333333;
	private int mBottomTextColor = 0xFF333333;

	private int mTextColor = 0xFF333333;

	private int mStrokeWidth = 26;
	private int mInnerStrokeWidth = 25;

	private int mTextSize = 28;
	private int mTopTextSize = 28;

	public ArcCircleView(Context context) {
		super(context);
		init(context);
	}

	public ArcCircleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ArcCircleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		mWidth = getMeasuredWidth() - 1;
		mWidth = getMeasuredHeight() - 1;

	}

	// 给画笔成员变量赋值
	private void init(Context context) {
		mContext = context;
		// 设置画笔
		mTextPaint = new Paint();
		mTextPaint.setAntiAlias(true); // 抗锯齿
		mTextPaint.setLinearText(true);// 设置文本是否平滑
		mArcCirclePaint = new Paint();
		mArcCirclePaint.setAntiAlias(true);// 抗锯齿
		mArcCirclePaint.setStyle(Paint.Style.STROKE);// 设置空心
	}

	public void setWidth(float width) {
		this.mWidth = width;
		invalidate();
	}

	public void setText(String text) {
		this.mText = text;
		invalidate();
	}

	public void setTopText(String text) {
		this.mTopText = text;
		invalidate();
	}

	public void setBottomText(String text) {
		this.mBottomText = text;
		invalidate();
	}
	
	/**
	 * The color setters take a color resource id, not an ARGB value, and resolve it through the
	 * context's resources.
	 */
	public void setTextColor(int color) {
		this.mTextColor = mContext.getResources().getColor(color);
		invalidate();
	}

	public void setBottomTextColor(int color) {
		this.mBottomTextColor = mContext.getResources().getColor(color);
		invalidate();
	}

	public void setTopTextColor(int color) {
		this.mTopTextColor = mContext.getResources().getColor(color);
		invalidate();
	}

	public void setProgressColor(int color) {
		this.mProgressColor = mContext.getResources().getColor(color);
		invalidate();
	}

	public void setCircleBackgroundColor(int color) {
		this.mCircleBackgroundColor = mContext.getResources().getColor(color);
		invalidate();
	}

	public void setStrokeWidth(int strokeWidth) {
		this.mStrokeWidth = strokeWidth;
		invalidate();
	}

	public void setInnerStrokeWidth(int strokeWidth) {
		this.mInnerStrokeWidth = strokeWidth;
		invalidate();
	}

	public void setTextSize(int size) {
		this.mTextSize = size;
		invalidate();
	}

	public void setTopTextSize(int size) {
		this.mTopTextSize = size;
		invalidate();
	}

	/**
	 * 
	 * @param progress
	 *            百分比进度
	 * @param showFloat
	 *            //为true时显示为整数
	 */
	public void setProgress(float progress, boolean showFloat) {
		// Converts the percent to degrees, then clamps: 25 gives 90, 150 gives 540 and is held at
		// 360, and -10 gives -36 and becomes 0; the label below is not clamped.
		int curprogress = (int) ((1.0 * progress / 100) * 360);
		if (curprogress < 0) {
			mAngleValue = 0;
		} else if (curprogress > 360) {
			mAngleValue = 360;
		} else {
			mAngleValue = curprogress;
		}
		// true truncates the label (37.5 becomes "37%"), while false keeps Java's float text
		// ("37.5%").
		if (showFloat) {
			mText = (int)progress + "%";
		}else {
			mText = progress + "%";
		}		
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mArcCirclePaint.setColor(mCircleBackgroundColor);
		mArcCirclePaint.setStrokeWidth(mStrokeWidth);
		// 查询measure后的宽
		int width = getMeasuredWidth();

		// 设置圆所在的区域
		RectF rectf = new RectF();
		// The box is mWidth wide, centered horizontally, and spans 10% to 90% of mWidth
		// vertically, so it is wider than it is tall before squaring. Example: view width 300 and
		// mWidth 199 give left 50.5, right 249.5, top 19.9 and bottom 179.1.
		rectf.left = (width - mWidth) / 2;
		rectf.top = mWidth * 0.1f; // 圆框顶部位置
		rectf.right = (width - mWidth) / 2 + mWidth;
		rectf.bottom = mWidth * 0.9f;

		// 将画出的圆始终设置为正方形
		if ((rectf.right - rectf.left) >(rectf.bottom -rectf.top)) {
			// Trims half the surplus from each side: in the example f is 19.9, giving a
			// 159.2-pixel square from 70.4 to 229.6.
			float f = ((rectf.right - rectf.left) - (rectf.bottom -rectf.top))/2;
			rectf.left += f;
			rectf.right -= f;
		}

		// 画出背景的空心圆形
		canvas.drawArc(rectf, 270, 360, false, mArcCirclePaint);

		// The progress arc reuses the ring's box and start angle 270, which is the top in
		// Android's arc coordinates, and sweeps clockwise by mAngleValue; the round cap set here
		// stays on the shared paint for later draws.
		mArcCirclePaint.setColor(mProgressColor);
		// 设置画笔风格
		mArcCirclePaint.setStrokeCap(Paint.Cap.ROUND); // 圆弧格式
		mArcCirclePaint.setStrokeWidth(mInnerStrokeWidth); // 进度条宽度
		// 画出进度条
		canvas.drawArc(rectf, 270, (float) mAngleValue, false, mArcCirclePaint);

		// 画文字
		int xPos = width / 2;
		mTextPaint.setColor(mTextColor);
		mTextPaint.setTextSize(mTextSize);
		// mText is measured without a null check, so it must not be null, unlike the top and
		// bottom texts, which are skipped when null or empty.
		int mTextWidth = (int) mTextPaint
				.measureText(mText, 0, mText.length());

		Paint.FontMetricsInt fm = mTextPaint.getFontMetricsInt(); // 文字高度
		// This baseline centers the font box vertically in the view; the main label is drawn 15
		// pixels above it, the top text 20 above it and the bottom text 15 below it.
		int yPos = (int) ((getMeasuredHeight() - fm.bottom + fm.top) / 2 - fm.top);

		canvas.drawText(mText, xPos - mTextWidth / 2, yPos - 15, mTextPaint);

		// 画文本
		if (mTopText != null && !mTopText.equals("")) {
			int textWidth = (int) mTextPaint.measureText(mTopText, 0,
					mTopText.length());
			int string_x = xPos - textWidth / 2;
			mTextPaint.setTextSize(mTopTextSize); // 顶部文本大小
			mTextPaint.setColor(mTopTextColor);
			canvas.drawText(mTopText, string_x, yPos - 20, mTextPaint);
		}
		if (mBottomText != null && !mBottomText.equals("")) {
			// 画文本
			mTextPaint.setTextSize(mTopTextSize); // 顶部文本大小
			// The bottom text reuses mTopTextSize, because there is no separate size field for it.
			mTextPaint.setColor(mBottomTextColor);
			int text_width = (int) mTextPaint.measureText(mBottomText, 0,
					mBottomText.length());
			int string_x = xPos - text_width / 2;
			canvas.drawText(mBottomText, string_x, yPos + 15, mTextPaint);
		}

	}

}
