/*
 * Stops the ripple pulse by ending its animator set and hiding the ripple, guarded by the same
 * animating flag that the start action sets.
 */
package app.consultation.call

import androidx.core.view.isInvisible
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class StopRipplePulse(
    private val activity: ConsultationCallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prpv = activity.viewBinding.rippleView
        // A stop when no pulse is running does nothing.
        if (prpv.animating) {
            prpv.animatorSet?.end()
            prpv.rippleView?.isInvisible = true
            // Clearing the flag lets StartRipplePulse start the animation again on its next call.
            prpv.animating = false
        }
    }
}
