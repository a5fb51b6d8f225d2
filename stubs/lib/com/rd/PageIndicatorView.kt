// Stand-in for the page indicator view library (com.rd.PageIndicatorView), which the registry does not serve.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * A row of dots, one for each page; the selected page's dot is drawn in the selected colour.
 */
class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4f * resources.displayMetrics.density
    private val padding = 8f * resources.displayMetrics.density

    var count: Int = 0
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }

    var selectedColor: Int = Color.DKGRAY
    var unselectedColor: Int = Color.LTGRAY

    private var selection: Int = 0

    /**
     * setSelection repaints at once with no transition, and the constructor passes the layout
     * attributes only to View, whereas the library reads its own attributes for count, colours and
     * radius and can animate the change of page.
     */
    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    fun getSelection(): Int = selection

    fun setCurrentPage(position: Int) = setSelection(position)

    fun setDotCount(count: Int) {
        this.count = count
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = (count * radius * 2 + (count - 1).coerceAtLeast(0) * padding).toInt() + paddingLeft + paddingRight
        val height = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = paddingTop + radius
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            val cx = paddingLeft + radius + i * (radius * 2 + padding)
            canvas.drawCircle(cx, cy, radius, paint)
        }
    }
}
