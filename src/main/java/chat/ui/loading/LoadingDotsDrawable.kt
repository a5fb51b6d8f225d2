package chat.ui.loading

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import contextutils.ContextUtils
import io.getstream.chat.android.ui.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin

internal class LoadingDotsDrawable(context: Context) : Drawable() {

    private val paint: Paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.stream_ui_grey)
        style = Paint.Style.FILL
        isAntiAlias = true
    }

    private val dotGap: Float = ContextUtils.dpToPxPrecise(3)
    private val dotDiameter: Float = ContextUtils.dpToPxPrecise(5)
    private val dotRadius: Float = dotDiameter / 2
    private val intrinsicWidthPx: Int = ContextUtils.dpToPx(24)
    private val intrinsicHeightPx: Int = ContextUtils.dpToPx(5)


    override fun draw(canvas: Canvas) {
        val animationDuration = 800L
        val stopTimeFrame = 500L

        for (i in 0..2) {
            // Phase offsets step by 500 / 3 = 166 ms in integer maths: dot 0 is shifted 498 ms,
            // dot 1 332 ms, dot 2 166 ms, so the pulse moves across the dots.
            val dotAlgorithmAfterStart = ((3 - i) * (stopTimeFrame / 3)).toInt()
            // Alpha stays within 127..255; while the factor is 0 each dot rests at 127, half
            // opacity.
            paint.alpha = (0.5f + 0.5f *
                    calculateSineFactor(dotAlgorithmAfterStart, animationDuration, stopTimeFrame)).times(255).toInt()

            // Centres fall at 2.5, 10.5 and 18.5 dp; the last dot ends at 21 dp, inside the 24 dp
            // intrinsic width.
            val cx = i * (dotDiameter + dotGap) + dotRadius
            val cy = dotRadius
            canvas.drawCircle(cx, cy, dotRadius, paint)
        }
        // Schedules the next frame, so the animation runs for as long as the drawable keeps being
        // drawn.
        invalidateSelf()
    }

    /**
     * Calculates the sine factor for a given time frame.
     * This makes sure the 3 dots are animated and for the rest of the animation cycle the dots stop and stay visible.
     * It does this by calculating the sine of the current time frame, repeating every animation cycle and with the given
     * max wanted time frame.
     */
    private fun calculateSineFactor(
        dotAlgorithmAfterStart: Int,
        animationDuration: Long,
        maxTimminesFrame: Long,
    ): Float {

        // Calculate the current time frame in the algorithm
        val currentTimeframe = (System.currentTimeMillis() + dotAlgorithmAfterStart) % animationDuration

        // Calculate the value outside the max time frame
        if (currentTimeframe > maxTimminesFrame) {
            // The last 300 ms of each 800 ms cycle return 0, holding all dots still.
            return 0f
        }

        val sineFactor = sin(PI * currentTimeframe / maxTimminesFrame).toFloat()

        // Retrieve absolute value to create a bond curve (for an even alpha animation)
        return abs(sineFactor)
    }

    override fun setAlpha(alpha: Int) {
        // stub
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // stub
    }

    override fun getIntrinsicWidth(): Int = intrinsicWidthPx

    override fun getIntrinsicHeight(): Int = intrinsicHeightPx

    override fun getOpacity(): Int = PixelFormat.UNKNOWN
}
