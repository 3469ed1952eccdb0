/*
 * Draws TextView text tilted 40 degrees counterclockwise by rotating the canvas about the view's
 * centre before the normal text drawing runs.
 */
package com.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.TextView

class RoteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    override fun onDraw(canvas: Canvas) {
        canvas.rotate(-40f,measuredWidth/2f,measuredHeight/2f)
        super.onDraw(canvas)
    }
}
