package touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Drags [view] within its parent, kept inside the given margins. On release, [STICKY_X][TouchMode.STICKY_X]
 * moves it to the nearer side (animated when [animated]); NON_STICKY leaves it where it was let go.
 * The four refs hold where the pointer and the view were when the drag began.
 */
class TouchListener(
    private val endMargin: Float,
    private val bottomMargin: Int,
    private val downTransX: Ref.FloatRef,
    private val downRawX: Ref.FloatRef,
    private val downRawY: Ref.FloatRef,
    private val downTransY: Ref.FloatRef,
    private val startMargin: Float,
    private val topMargin: Float,
    private val mode: TouchMode,
    private val animated: Boolean,
    private val view: View,
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val parent = view.parent as View
        val xMax = parent.width - view.width - endMargin
        val yMax = parent.height - view.height - bottomMargin.toFloat()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downRawX.element = event.rawX
                downRawY.element = event.rawY
                downTransX.element = view.x
                downTransY.element = view.y
            }
            MotionEvent.ACTION_MOVE -> {
                view.x = (downTransX.element + event.rawX - downRawX.element).coerceAtMost(xMax).coerceAtLeast(startMargin)
                view.y = (downTransY.element + event.rawY - downRawY.element).coerceAtMost(yMax).coerceAtLeast(topMargin)
            }
            MotionEvent.ACTION_UP -> {
                if (mode == TouchMode.STICKY_X) {
                    val targetX = if (event.rawX >= parent.width / 2f) xMax else startMargin
                    if (animated) {
                        view.animate().x(targetX).setDuration(250).start()
                    } else {
                        view.x = targetX
                    }
                }
            }
            else -> return false
        }
        return true
    }
}
