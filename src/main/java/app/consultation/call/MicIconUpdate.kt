/*
 * Sets the microphone control's icon from the enabled flag: the active drawable when the mic is
 * on, the inactive one otherwise. The flag is fixed at construction, so a new mic state needs a
 * new instance.
 */
package app.consultation.call

import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.R
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class MicIconUpdate(
    private val activity: ConsultationCallActivity,
    private val enabled: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val iconResId = if (enabled) {
            R.drawable.ic_mic_active_0_button
        } else {
            R.drawable.ic_mic_inactive_button
        }
        activity.viewBinding.micControlImageView.setImageResource(iconResId)
    }
}
