package app.util2

import io.getstream.photoview.dialog.viewer.view.ImageViewerView

class SwipeMoveHandler(
    private val receiver: ImageViewerView
) : (Float, Int) -> Unit {

    // Fades the views as the swipe moves further from the start.
    override fun invoke(translation: Float, limit: Int) {
        // Alpha drops by 1 for every 4 * limit of travel in either direction. With limit 100, ±200
        // gives 0.5 and ±400 gives 0.
        val alpha = 1.0F - Math.abs(translation) * (1.0F / limit / 4.0F)
        receiver.h.alpha = alpha
        val overlay = receiver.f
        if (overlay != null) {
            overlay.alpha = alpha
        }
    }
}
