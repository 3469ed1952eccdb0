/*
 * Draws an ImageView with its top two corners rounded and its bottom corners square. Each draw
 * renders the normal view into an offscreen bitmap, clears the pixels outside a rounded rectangle,
 * then copies the bitmap onto the real canvas.
 */
package com.base.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView

import com.shanwen.baselib.R

import org.jetbrains.anko.dimen

@Deprecated(
    "推荐使用Glide里面的圆角图片加载的方法,使用方法链接地址:https://www.jianshu.com/p/a32ce117275b",
    ReplaceWith("Glide", "https://www.jianshu.com/p/a32ce117275b")
)
class RoundRectImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageView(context, attrs,defStyleAttr) {

    val radius = context.dimen(R.dimen.common_radius).toFloat()

    /**
     * Radii as x,y pairs for top-left, top-right, bottom-right and bottom-left, so only the top
     * corners are rounded.
     */
    private val radiusArray =
        floatArrayOf(
            radius, radius,
            radius, radius,
            0f, 0f,
            0f, 0f
        )

    override fun draw(canvas: Canvas) {
        // A new ARGB_8888 bitmap the size of the view is made and recycled on every draw; its
        // alpha channel is what lets the cleared corners show through.
        var sourceBitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        var sourceCanvas=Canvas(sourceBitmap)
        if(sourceBitmap.isRecycled){
            sourceBitmap=Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            sourceCanvas=Canvas(sourceBitmap)
        }
        super.draw(sourceCanvas)
        drawRoundAngle(sourceCanvas)
        val sourcePaint = Paint()
        sourcePaint.xfermode = null
        canvas.drawBitmap(sourceBitmap, 0f, 0f, sourcePaint)
        sourceBitmap.recycle()
    }
    /**
     * 画出圆角
     * @param sourceCanvas
     */
    private fun  drawRoundAngle(sourceCanvas: Canvas){
        val roundPaint = Paint()
        roundPaint.isAntiAlias = true
        roundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val path = Path()
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radiusArray, Path.Direction.CW)
        // The inverse fill covers everything outside the rounded rectangle, and CLEAR sets those
        // pixels to transparent.
        path.fillType = Path.FillType.INVERSE_WINDING
        sourceCanvas.drawPath(path, roundPaint)
    }
}
