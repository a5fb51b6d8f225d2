/*
 * Shows whether the camera is enabled: the camera button's selected state follows the flag, and
 * the switch-camera button appears only while the camera is on.
 */
package app.consultation.call

import androidx.core.view.isInvisible
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class CameraSwitchUpdate(
    private val activity: ConsultationCallActivity,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewBinding.cameraControlImageView.isSelected = enabled
        // isInvisible keeps the button's layout space, so the neighbouring controls stay put.
        activity.viewBinding.switchCameraImageView.isInvisible = !enabled
    }
}
