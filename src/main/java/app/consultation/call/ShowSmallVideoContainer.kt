/*
 * Shows the small video container and hides its placeholder. The status text is hidden here too,
 * as it is on the placeholder path.
 */
package app.consultation.call

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ShowSmallVideoContainer(
    private val activity: ConsultationCallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity.viewBinding) {
            smallCameraPlaceholderImageView.isVisible = false
            // Setting VISIBLE clears the INVISIBLE state that the small placeholder path leaves on
            // this container.
            smallVideoContainerFrameLayout.isVisible = true
            smallVideoContainerStatusTextView.isVisible = false
        }
    }
}
