package app.ui.layout

import android.content.Context
import app.request.SizeRequest
import kotlin.math.max

/** A [SizeProvider] whose width and height both equal the larger side of the display. */
class ScreenSizeProvider(private val context: Context) : SizeProvider {

    override fun createSize(request: SizeRequest): Any {
        val metrics = context.resources.displayMetrics
        // Both sides take the larger display side, so the size holds in either orientation;
        // 1080x2400 gives 2400x2400.
        val dimensionSize = MaxSizeRequest(max(metrics.widthPixels, metrics.heightPixels))
        return Size(dimensionSize, dimensionSize)
    }

    /**
     * Providers built on the same context compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || other is ScreenSizeProvider && context == other.context
    }

    override fun hashCode() = context.hashCode()
}
