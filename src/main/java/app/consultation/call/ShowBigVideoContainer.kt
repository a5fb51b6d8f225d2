/*
 * Undoes the big placeholder: hides the placeholder image, shows the large video container and
 * resets the main camera card to white.
 */
package app.consultation.call

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ShowBigVideoContainer(
    private val activity: ConsultationCallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity.viewBinding) {
            bigCameraPlaceholderImageView.isVisible = false
            // Setting VISIBLE clears the INVISIBLE state that the placeholder path leaves on this
            // container.
            bigVideoContainerFrameLayout.isVisible = true
            // White is used whether or not picture-in-picture is active, unlike the placeholder's
            // two colours.
            mainCameraCardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white))
        }
    }
}
