/*
 * Shows the small camera placeholder in place of the small video container and hides the status
 * text that sits over it.
 */
package app.consultation.call

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class ShowSmallCameraPlaceholder(
    private val activity: ConsultationCallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(activity.viewBinding) {
            smallCameraPlaceholderImageView.isVisible = true
            // INVISIBLE rather than GONE keeps the container's layout space, so the surrounding
            // views do not reflow when the two are swapped.
            smallVideoContainerFrameLayout.isInvisible = true
            smallVideoContainerStatusTextView.isVisible = false
        }
    }
}
