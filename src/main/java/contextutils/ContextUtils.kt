package contextutils

import android.content.res.Resources

object ContextUtils {

    /**
     * Density-independent pixels to whole pixels at the system density.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /**
     * Density-independent pixels to pixels at the system density, keeping the fraction.
     */
    fun dpToPxPrecise(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
