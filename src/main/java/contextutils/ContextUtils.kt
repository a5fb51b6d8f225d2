package contextutils

import android.content.res.Resources

object ContextUtils {

    /**
     * Density-independent pixels to whole pixels at the system density.
     */
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
