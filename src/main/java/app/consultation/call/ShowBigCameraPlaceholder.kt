/*
 * Hides the large video container behind its placeholder image and recolours the main camera card
 * to match.
 */
package app.consultation.call

import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ShowBigCameraPlaceholder(
    private val activity: ConsultationCallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity.viewBinding) {
            bigCameraPlaceholderImageView.isVisible = true
            // isInvisible hides the container but keeps its space in the layout, so the card does
            // not resize.
            bigVideoContainerFrameLayout.isInvisible = true
            // The colour follows picture-in-picture mode as it is when this runs, so entering or
            // leaving that mode does not change the card by itself.
            mainCameraCardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    if (activity.isInPictureInPictureMode) R.color.primary_8ff else R.color.primary_9CD
                )
            )
        }
    }
}
