package ripple

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * The circle of RipplePulseLayout: drawn at its center with the given paint; "radius" is animated
 * through setRadius.
 */
class Callback2(context: Context, private val paint: Paint, radius: Float) : View(context) {

    var radius: Float = radius
        set(value) {
            field = value
            invalidate()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawCircle(width / 2f, height / 2f, radius, paint)
    }
}
