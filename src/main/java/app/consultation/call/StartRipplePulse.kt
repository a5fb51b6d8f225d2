/*
 * Starts the ripple pulse on the call screen's ripple view, using the view's animating flag so
 * that repeated starts do nothing.
 */
package app.consultation.call

import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import ph.com.bellano.doctor.ui.communication.call.ConsultationCallActivity

class StartRipplePulse(
    private val activity: ConsultationCallActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prpv = activity.viewBinding.rippleView
        // The guard keeps a second call from restarting the animator set while a pulse is already
        // running.
        if (!prpv.animating) {
            prpv.rippleView?.isVisible = true
            prpv.animatorSet?.start()
            prpv.animating = true
        }
    }
}
